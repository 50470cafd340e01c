// Stand-in for Firebase Auth's credential.
package com.google.firebase.auth

open class AuthCredential internal constructor(
    internal val email: String? = null,
    internal val password: String? = null,
)
