/*
 * Sealed set of failure kinds that mapFirebaseError picks from, so a when over AuthError can be
 * exhaustive. Every kind has the same shape: a message and an optional cause that defaults to
 * null. The cause is null when the failure came from a platform result rather than an exception.
 */
package com.galbevel.baselogin.domain.model

/**
 * Kinds of authentication failure, each keeping the original message and cause.
 */
sealed interface AuthError {
    /**
     * Every kind must supply a message, so UI code can show any error without matching on its
     * type.
     */
    val message: String
    val cause: Throwable?

    data class InvalidEmail(override val message: String, override val cause: Throwable? = null) : AuthError
    data class UserNotFound(override val message: String, override val cause: Throwable? = null) : AuthError
    data class InvalidCredentials(override val message: String, override val cause: Throwable? = null) : AuthError
    data class EmailAlreadyInUse(override val message: String, override val cause: Throwable? = null) : AuthError
    data class WeakPassword(override val message: String, override val cause: Throwable? = null) : AuthError
    data class InvalidActionCode(override val message: String, override val cause: Throwable? = null) : AuthError
    data class InvalidVerificationCode(override val message: String, override val cause: Throwable? = null) : AuthError
    data class Network(override val message: String, override val cause: Throwable? = null) : AuthError
    data class TooManyRequests(override val message: String, override val cause: Throwable? = null) : AuthError
    data class Unknown(override val message: String, override val cause: Throwable? = null) : AuthError
}
