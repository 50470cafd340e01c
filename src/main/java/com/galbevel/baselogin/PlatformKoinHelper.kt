package com.galbevel.baselogin

import com.galbevel.baselogin.config.GoogleSignInConfig
import com.galbevel.baselogin.di.LoginLibraryConfig

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Helper para obtener la configuración desde Koin de forma perezosa.
 */
private object PlatformKoinHelper : KoinComponent {
    /**
     * Acceso manual a LoginLibraryConfig (usa defaults si no está configurado)
     */
    val loginConfig: LoginLibraryConfig by lazy {
        try {
            // This runs once, on first access. If Koin throws, the defaults are cached, so a
            // configuration registered later is never picked up.
            inject<LoginLibraryConfig>().value
        } catch (e: Exception) {
            // Fallback a configuración por defecto si no está registrada
            LoginLibraryConfig()
        }
    }

    /**
     * Acceso manual a GoogleSignInConfig (null si no está registrada)
     */
    val googleSignInConfig: GoogleSignInConfig? by lazy {
        try {
            inject<GoogleSignInConfig>().value
        } catch (e: Exception) {
            // A failed lookup is cached as null the same way.
            null
        }
    }
}
