/*
 * Wires the library into Koin: one FirebaseAuthProvider over the default Firebase instance, a
 * repository over that provider, and the reset-password view model. The repository takes an
 * app-registered LoginLibraryConfig when one exists, through getOrNull, and otherwise a default
 * one.
 */
package com.galbevel.baselogin.di

import com.galbevel.baselogin.data.AuthRepositoryImpl
import com.galbevel.baselogin.data.firebase.FirebaseAuthProvider
import com.galbevel.baselogin.domain.AuthProvider
import com.galbevel.baselogin.domain.AuthRepository
import com.galbevel.baselogin.presentation.screens.resetpassword.ResetPasswordViewModel
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The library's Koin module. An app may also register a [LoginLibraryConfig] and a
 * GoogleSignInConfig; without them the defaults hold.
 */
val loginLibraryModule = module {
    single<AuthProvider> { FirebaseAuthProvider(Firebase.auth) }
    single<AuthRepository> { AuthRepositoryImpl(get(), getOrNull() ?: LoginLibraryConfig()) }
    viewModel { ResetPasswordViewModel(get()) }
}
