package com.galbevel.baselogin.di

import com.galbevel.baselogin.domain.model.IdentityProvider

/**
 * Library settings an app may register in Koin; without one these defaults hold.
 */
data class LoginLibraryConfig(
    val providers: List<IdentityProvider> = IdentityProvider.entries,
    val magicLinkContinueUrl: String = "https://localhost/finishSignIn",
    val iosBundleId: String? = null,
    val phoneAuth: PhoneAuthConfig = PhoneAuthConfig(),
)
