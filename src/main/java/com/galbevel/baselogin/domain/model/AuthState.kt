/*
 * Defines the four authentication states; only Authenticated carries a UserSession and only Error
 * carries an AuthError.
 */
package com.galbevel.baselogin.domain.model

/**
 * Authentication state of the application.
 */
sealed interface AuthState {
    data object Loading : AuthState

    data object Unauthenticated : AuthState

    data class Authenticated(val session: UserSession) : AuthState

    data class Error(val error: AuthError) : AuthState
}
