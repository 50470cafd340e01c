package com.galbevel.baselogin.domain.model

/**
 * Domain-level representation of the credentials used to obtain a
 * [UserSession].
 */
sealed interface Credentials {

    /**
     * Email + password credentials.
     *
     * @property email The end-user's e-mail address.
     * @property password The end-user's plain-text password.
     */
    data class EmailPassword(val email: String, val password: String) : Credentials

    /**
     * Sign-in through a third-party identity provider.
     *
     * @property provider The identity provider to sign in with.
     */
    data class OAuthToken(val provider: IdentityProvider) : Credentials

    /**
     * A refresh token.
     *
     * @property token The opaque refresh token.
     */
    data class RefreshToken(val token: String) : Credentials
}
