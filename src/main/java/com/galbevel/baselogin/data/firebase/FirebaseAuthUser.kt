/*
 * Carries the fields read from a FirebaseUser so they can become a UserSession, copied one to one
 * with uid as the userId.
 */
package com.galbevel.baselogin.data.firebase

import com.galbevel.baselogin.domain.model.UserSession

/**
 * The Firebase user as the data layer sees it.
 */
internal data class FirebaseAuthUser(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val phoneNumber: String?,
    val isEmailVerified: Boolean,
) {
    fun toUserSession(): UserSession = UserSession(uid, email, displayName, phoneNumber, isEmailVerified)
}
