package com.galbevel.baselogin.presentation.slots

import androidx.compose.runtime.Composable
import com.galbevel.baselogin.domain.model.IdentityProvider

/**
 * Slot set for [com.galbevel.baselogin.presentation.auth.ReauthScreen].
 *
 * Slot contract:
 * - [errorMessage]: `null` when no error, otherwise the message to display.
 * - [submitButton]: display-only, pure UI contract (onClick, enabled, isLoading,
 *   label: String). Label is a resolved String.
 * - [socialSection]: receives the list of providers to display, the provider currently
 *   loading, and the click callback.
 */
data class ReauthScreenSlots(
    val header: @Composable () -> Unit = { AuthHeader() },
    val description: @Composable () -> Unit = { AuthDescription() },
    val emailField: @Composable (value: String, onValueChange: (String) -> Unit, label: String, keyboardActions: Boolean) -> Unit =
        { value, onValueChange, label, keyboardActions ->
            AuthEmailField(value, onValueChange, label, keyboardActions)
        },
    val passwordField: @Composable (value: String, onValueChange: (String) -> Unit, label: String, keyboardActions: Boolean) -> Unit =
        { value, onValueChange, label, keyboardActions ->
            AuthPasswordField(value, onValueChange, label, keyboardActions)
        },
    val errorMessage: @Composable (message: String?) -> Unit = { msg -> AuthErrorMessage(msg) },
    val submitButton: @Composable (onClick: () -> Unit, enabled: Boolean, isLoading: Boolean, label: String) -> Unit = { onClick, enabled, isLoading, label ->
        AuthSubmitButton(null, enabled, isLoading, label, onClick)
    },
    val socialSection: @Composable (
        providers: List<IdentityProvider>,
        socialLoadingProvider: IdentityProvider?,
        onSocialProviderClick: (IdentityProvider) -> Unit,
    ) -> Unit = { providers, socialLoadingProvider, onSocialProviderClick ->
        if (providers.isNotEmpty()) {
            // Only reached with a non-empty list, so an empty providers list draws nothing here,
            // not even the section's own layout. A replacement slot gets the list unchecked and
            // must handle the empty case itself. socialLoadingProvider and the click callback are
            // passed through unchanged, so which provider shows as loading is decided by the
            // caller.
            AuthSocialSection(providers, socialLoadingProvider, onSocialProviderClick)
        }
    },
)
