package com.galbevel.baselogin.domain.model

/**
 * Represents the outcome of an authentication operation.
 */
sealed interface AuthResult {
    /**
     * Only outcome carrying a session; every other case ends without one.
     */
    data class Success(val session: UserSession) : AuthResult

    /**
     * Errors travel as a value here, not as a thrown exception.
     */
    data class Failure(val error: AuthError) : AuthResult

    /** Email ownership not yet verified. */
    data object RequiresEmailVerification : AuthResult

    /** Password-reset email sent. */
    data object PasswordResetSent : AuthResult

    /** Password successfully reset. */
    data object PasswordResetSuccess : AuthResult

    /** Magic link sent — no session yet. */
    data object MagicLinkSent : AuthResult
}
