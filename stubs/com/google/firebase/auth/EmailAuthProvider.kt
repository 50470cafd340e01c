// Stand-in for Firebase Auth's e-mail credential factory.
package com.google.firebase.auth

object EmailAuthProvider {
    fun getCredential(email: String, password: String): AuthCredential = AuthCredential(email, password)
}
