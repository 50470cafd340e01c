/*
 * Sealed set of credential shapes, one per provider family, so callers can match on them
 * exhaustively with when.
 */
package com.galbevel.baselogin.data.firebase

/**
 * Credential payload for Firebase auth providers.
 */
sealed interface FirebaseAuthCredential {
    data class EmailPassword(
        val email: String,
        val password: String,
    ) : FirebaseAuthCredential

    data class Google(
        val idToken: String,
        val accessToken: String? = null,
    ) : FirebaseAuthCredential

    /**
     * Generic provider identified by providerId, where both tokens and the nonce are optional.
     */
    data class OAuth(
        val providerId: String,
        val idToken: String? = null,
        val accessToken: String? = null,
        val rawNonce: String? = null,
    ) : FirebaseAuthCredential

    data class GitHub(
        val token: String,
    ) : FirebaseAuthCredential
}
