/*
 * Bundles the replaceable pieces of the reset-password UI: the column's vertical arrangement,
 * header and description, the new and confirm password fields, the submit button and the content
 * shown after success. Each piece has a default built from the shared Auth* components and
 * localized strings. Whoever holds an instance calls each slot and passes in the current values
 * and callbacks, so the slots keep no state of their own. Because this is a data class, a caller
 * can replace one piece with copy() and keep every other default.
 */
package com.galbevel.baselogin.presentation.slots

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.galbevel.baselogin.presentation.screens.components.DefaultAuthContainer
import login.baselogin.generated.resources.Res
import login.baselogin.generated.resources.reset_password_screen_back_to_login
import login.baselogin.generated.resources.reset_password_screen_confirm_password
import login.baselogin.generated.resources.reset_password_screen_description
import login.baselogin.generated.resources.reset_password_screen_new_password
import login.baselogin.generated.resources.reset_password_screen_success
import login.baselogin.generated.resources.reset_password_screen_title
import org.jetbrains.compose.resources.stringResource

/**
 * Customizable composition slots for ResetPasswordScreen. The field and button slots are called
 * with named arguments, so they are fun interfaces rather than function types.
 *
 * @property successContent Shown once the password is reset. Parameter: the callback its button calls.
 */
public data class ResetPasswordScreenSlots(
    val layoutVerticalArrangement: Arrangement.Vertical = Arrangement.Center,
    val header: @Composable () -> Unit = { AuthTitle(stringResource(Res.string.reset_password_screen_title)) },
    val description: @Composable () -> Unit = { Text(stringResource(Res.string.reset_password_screen_description)) },
    val passwordField: PasswordField = PasswordField { password, onPasswordChange, errorMessage, enabled ->
        AuthTextField(password, onPasswordChange, stringResource(Res.string.reset_password_screen_new_password), errorMessage, enabled, KeyboardType.Password)
    },
    val confirmPasswordField: ConfirmPasswordField = ConfirmPasswordField { confirmPassword, onConfirmPasswordChange, errorMessage, enabled ->
        AuthTextField(confirmPassword, onConfirmPasswordChange, stringResource(Res.string.reset_password_screen_confirm_password), errorMessage, enabled, KeyboardType.Password)
    },
    val submitButton: SubmitButton = SubmitButton { onClick, isLoading, enabled, label -> AuthSubmitButton(null, enabled, isLoading, label, onClick) },
    val successContent: @Composable (onNavigateBack: () -> Unit) -> Unit = { onNavigateBack ->
        DefaultAuthContainer {
            AuthTitle(stringResource(Res.string.reset_password_screen_success))
            Spacer(Modifier.height(32.dp))
            // Passes null first, true for enabled and false for loading, in the same argument
            // order the default submitButton uses. The back-to-login button is therefore always
            // clickable and never shows progress, and a click runs the onNavigateBack callback
            // given to this slot.
            AuthSubmitButton(null, true, false, stringResource(Res.string.reset_password_screen_back_to_login), onNavigateBack)
        }
    },
) {
    // Gets the new password, its change callback, a nullable error message and whether input is
    // allowed. The default forwards all four to AuthTextField with a password keyboard.
    fun interface PasswordField {
        /**
         * Marking invoke as a composable operator lets an implementation emit UI and lets the
         * caller invoke the slot like a function.
         */
        @Composable
        operator fun invoke(password: String, onPasswordChange: (String) -> Unit, errorMessage: String?, enabled: Boolean)
    }

    // Has the same shape as PasswordField but is a separate type, so a value of one cannot be
    // passed where the other is expected.
    fun interface ConfirmPasswordField {
        @Composable
        operator fun invoke(confirmPassword: String, onConfirmPasswordChange: (String) -> Unit, errorMessage: String?, enabled: Boolean)
    }

    // The label arrives as a parameter, so the caller picks the text. The default forwards enabled
    // and isLoading to AuthSubmitButton with null as its first argument.
    fun interface SubmitButton {
        @Composable
        operator fun invoke(onClick: () -> Unit, isLoading: Boolean, enabled: Boolean, label: String)
    }
}
