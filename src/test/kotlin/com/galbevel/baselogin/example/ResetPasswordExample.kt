/*
 * Runs as a desktop program. It signs up a demo user and requests a reset inside runBlocking, then
 * takes the newest PASSWORD_RESET code from Firebase.auth.messages and shows the screen in a
 * Compose window. Moving on to login reads the new password from the view model, signs in with it,
 * prints the result and exits.
 */
package com.galbevel.baselogin.example

import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.galbevel.baselogin.di.loginLibraryModule
import com.galbevel.baselogin.domain.AuthRepository
import com.galbevel.baselogin.domain.model.Credentials
import com.galbevel.baselogin.domain.model.SignUpData
import com.galbevel.baselogin.presentation.screens.resetpassword.ResetPasswordScreen
import com.galbevel.baselogin.presentation.screens.resetpassword.ResetPasswordViewModel
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth.MessageKind
import com.google.firebase.auth.auth
import kotlinx.coroutines.runBlocking
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.startKoin

/** Creates an account, mails it a reset code and opens ResetPasswordScreen with that code. */
fun main() {
    // Koin has to be started before koinViewModel resolves the view model inside the window.
    val repository = startKoin { modules(loginLibraryModule) }.koin.get<AuthRepository>()
    val email = "demo@example.com"
    runBlocking {
        repository.signUp(SignUpData(email, "oldpass1", "Demo"))
        println("Reset e-mail: ${repository.sendPasswordResetEmail(email)}")
    }
    // last throws if no reset message was recorded, which ends the program before any window
    // opens.
    val resetCode = Firebase.auth.messages.last { it.kind == MessageKind.PASSWORD_RESET }.code
    application {
        Window(onCloseRequest = ::exitApplication, title = "Reset password") {
            val viewModel = koinViewModel<ResetPasswordViewModel>()
            // The same viewModel is handed to the screen and read in the callback, so uiState
            // holds the password the user typed.
            ResetPasswordScreen(resetCode, viewModel, onNavigateBack = ::exitApplication, onNavigateToLogin = {
                val password = viewModel.uiState.value.newPassword
                println("Sign-in with the new password: ${runBlocking { repository.signIn(Credentials.EmailPassword(email, password)) }}")
                exitApplication()
            })
        }
    }
}
