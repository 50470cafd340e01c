package com.galbevel.baselogin

import com.galbevel.baselogin.config.GoogleSignInConfig
import com.galbevel.baselogin.di.LoginLibraryConfig
import com.galbevel.baselogin.domain.model.IdentityProvider
import com.galbevel.baselogin.provider.WebOAuthProviderAndroid

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Helper para obtener la configuración desde Koin de forma perezosa.
 */
private object PlatformKoinHelper : KoinComponent {
    /**
     * Acceso manual a LoginLibraryConfig (usa defaults si no está configurado)
     */
    val loginConfig: LoginLibraryConfig
        get() = try {
            // Looked up on every access, so a configuration registered later is picked up.
            inject<LoginLibraryConfig>().value
        } catch (e: Exception) {
            // Fallback a configuración por defecto si no está registrada
            LoginLibraryConfig()
        }

    /**
     * Acceso manual a GoogleSignInConfig (null si no está registrada)
     */
    val googleSignInConfig: GoogleSignInConfig?
        get() = try {
            inject<GoogleSignInConfig>().value
        } catch (e: Exception) {
            // Not cached either: null only while none is registered.
            null
        }
}

/**
 * Android social sign-in: runs the web OAuth flow for a provider that loginConfig lists; Google
 * also needs a registered GoogleSignInConfig.
 */
internal suspend fun platformSocialSignIn(provider: IdentityProvider): SocialTokenResult? {
    if (provider !in PlatformKoinHelper.loginConfig.providers) {
        return SocialTokenResult.Failed(null, "$provider sign-in is not enabled in LoginLibraryConfig")
    }
    val scopes = if (provider == IdentityProvider.GOOGLE) {
        val google = PlatformKoinHelper.googleSignInConfig
            ?: return SocialTokenResult.Failed(null, "Google sign-in is not configured: register a GoogleSignInConfig")
        google.scopes
    } else {
        emptyList()
    }
    return WebOAuthProviderAndroid.signIn(provider.providerId, scopes)
}
