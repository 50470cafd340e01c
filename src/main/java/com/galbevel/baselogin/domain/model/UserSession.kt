/*
 * Snapshot built from FirebaseAuthUser. getCurrentSession returns NONE instead of null when nobody
 * is signed in, and only userId has no default.
 */
package com.galbevel.baselogin.domain.model

/**
 * Snapshot of the signed-in user. [NONE] (an empty userId) stands for no one signed in.
 */
data class UserSession(
    val userId: String,
    val email: String? = null,
    val displayName: String? = null,
    val phoneNumber: String? = null,
    val isEmailVerified: Boolean = false,
) {
    companion object {
        val NONE = UserSession(userId = "")
    }
}
