package com.galbevel.baselogin.config

/**
 * Registered by the app in Koin to enable Google sign-in; [scopes] are asked of the provider.
 */
data class GoogleSignInConfig(
    val scopes: List<String> = emptyList(),
)
