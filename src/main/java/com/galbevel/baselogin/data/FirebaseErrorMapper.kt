package com.galbevel.baselogin.data

import com.galbevel.baselogin.domain.model.AuthError

/**
 * Maps a Firebase error code to an [AuthError]; an unknown or missing code gives [AuthError.Unknown].
 */
internal fun mapFirebaseError(code: String?, message: String, cause: Throwable?): AuthError =
    when (code) {
        "ERROR_INVALID_EMAIL" -> AuthError.InvalidEmail(message, cause)
        "ERROR_USER_NOT_FOUND" -> AuthError.UserNotFound(message, cause)
        "ERROR_WRONG_PASSWORD", "ERROR_INVALID_CREDENTIAL" -> AuthError.InvalidCredentials(message, cause)
        "ERROR_EMAIL_ALREADY_IN_USE" -> AuthError.EmailAlreadyInUse(message, cause)
        "ERROR_WEAK_PASSWORD" -> AuthError.WeakPassword(message, cause)
        "ERROR_INVALID_ACTION_CODE", "ERROR_EXPIRED_ACTION_CODE" -> AuthError.InvalidActionCode(message, cause)
        "ERROR_INVALID_VERIFICATION_CODE" -> AuthError.InvalidVerificationCode(message, cause)
        "ERROR_NETWORK_REQUEST_FAILED" -> AuthError.Network(message, cause)
        "ERROR_TOO_MANY_REQUESTS" -> AuthError.TooManyRequests(message, cause)
        else -> AuthError.Unknown(message, cause)
    }
