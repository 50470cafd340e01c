/*
 * Drives ResetPasswordScreen through the Compose test rule with the real Koin module. Each test
 * types into the fields by their labels, checks validation messages and whether the button is
 * enabled, clicks reset and waits for the result that arrives later. Koin starts in a property
 * initializer, which JUnit runs once per test instance, and is stopped after each test.
 */
package com.galbevel.baselogin.presentation

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.galbevel.baselogin.di.loginLibraryModule
import com.galbevel.baselogin.domain.AuthRepository
import com.galbevel.baselogin.domain.model.AuthResult
import com.galbevel.baselogin.domain.model.Credentials
import com.galbevel.baselogin.domain.model.SignUpData
import com.galbevel.baselogin.presentation.screens.resetpassword.ResetPasswordScreen
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth.MessageKind
import com.google.firebase.auth.auth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class ResetPasswordScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val repository = startKoin { modules(loginLibraryModule) }.koin.get<AuthRepository>()

    @After
    fun stop() = stopKoin()

    /**
     * Passes no view model, so the screen uses its own default.
     */
    private fun showScreen(resetCode: String, onNavigateToLogin: () -> Unit = {}) =
        rule.setContent { ResetPasswordScreen(resetCode, onNavigateBack = {}, onNavigateToLogin = onNavigateToLogin) }

    /**
     * Polls for up to 5 seconds until a node with the text exists, because the reset finishes
     * asynchronously.
     */
    private fun waitForText(text: String) = rule.waitUntil(5_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun validPairResetsPasswordThenMovesToLogin() {
        val code = runBlocking {
            repository.signUp(SignUpData("screen@example.com", "secret1", "Ann"))
            repository.sendPasswordResetEmail("screen@example.com")
            Firebase.auth.messages.last { it.kind == MessageKind.PASSWORD_RESET }.code
        }
        var movedToLogin = false
        showScreen(code) { movedToLogin = true }
        // "abc" has 3 characters, so the length error shows.
        rule.onNodeWithText("New password").performTextInput("abc")
        rule.onNodeWithText("Password must be at least 6 characters").assertExists()
        // performTextInput appends, so the field now holds "abcdef1", which has 7 characters.
        rule.onNodeWithText("New password").performTextInput("def1")
        rule.onNodeWithText("Confirm password").performTextInput("abcdef2")
        rule.onNodeWithText("Passwords do not match").assertExists()
        // The button stays disabled while the two fields differ.
        rule.onNodeWithText("Reset password").assertIsNotEnabled()
        // Replacement swaps the whole confirm text, so both fields now equal "abcdef1".
        rule.onNodeWithText("Confirm password").performTextReplacement("abcdef1")
        rule.onNodeWithText("Reset password").assertIsEnabled().performClick()
        waitForText("Your password has been reset")
        // No button is clicked after success, so the screen is expected to call onNavigateToLogin
        // by itself.
        rule.waitUntil(5_000) { movedToLogin }
        // Signing in with "abcdef1" shows that the reset reached the repository.
        assertTrue(runBlocking { repository.signIn(Credentials.EmailPassword("screen@example.com", "abcdef1")) } is AuthResult.Success)
    }

    @Test
    fun wrongCodeShowsErrorAndKeepsForm() {
        // An unknown code is rejected only on submit; the form stays and the button is enabled
        // again for another try.
        showScreen("no-such-code")
        rule.onNodeWithText("New password").performTextInput("abcdef1")
        rule.onNodeWithText("Confirm password").performTextInput("abcdef1")
        rule.onNodeWithText("Reset password").performClick()
        waitForText("This link or code is invalid or has expired")
        rule.onNodeWithText("Reset password").assertIsEnabled()
    }
}
