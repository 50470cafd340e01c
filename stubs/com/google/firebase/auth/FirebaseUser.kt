// Stand-in for Firebase Auth's user: one in-memory account of the stand-in FirebaseAuth.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    internal val signInProvider: String,
) {
    var email: String? = null
        internal set
    var displayName: String? = null
        internal set
    var phoneNumber: String? = null
        internal set
    var isEmailVerified: Boolean = false
        internal set
    internal var password: String? = null
    private var tokenVersion = 0

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Task.of {
        // The token is the uid plus a counter that a forced refresh raises, not a signed JWT as
        // Firebase gives.
        if (forceRefresh) tokenVersion++
        GetTokenResult("$uid.$tokenVersion")
    }

    fun delete(): Task<Unit> = Task.of { auth.delete(this) }

    fun updateProfile(request: UserProfileChangeRequest): Task<Unit> = Task.of { displayName = request.displayName }

    /**
     * No recent-login check here, unlike Firebase.
     */
    fun updateEmail(email: String): Task<Unit> = Task.of {
        auth.checkEmail(email)
        if (auth.find(email) != null) fail("ERROR_EMAIL_ALREADY_IN_USE")
        this.email = email
        isEmailVerified = false
    }

    fun updatePassword(password: String): Task<Unit> = Task.of {
        auth.checkPassword(password)
        this.password = password
    }

    fun sendEmailVerification(): Task<Unit> = Task.of { auth.sendEmailVerification(this) }

    fun reauthenticate(credential: AuthCredential): Task<Unit> = Task.of {
        if (!credential.email.equals(email, ignoreCase = true)) fail("ERROR_USER_MISMATCH")
        if (credential.password != password) fail("ERROR_WRONG_PASSWORD")
    }
}
