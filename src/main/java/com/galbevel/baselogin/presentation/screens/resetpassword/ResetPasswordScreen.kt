/*
 * Renders a screen where the user enters and confirms a new password, driven by a view model's
 * state flow and a one-shot effect flow. ResetPasswordScreen wires the view model in: it passes a
 * non-blank reset code to it, collects effects to navigate to login or show an error snackbar, and
 * hosts the content inside a transparent Scaffold. ResetPasswordContent holds no state of its own;
 * it reads the UI state, forwards field edits and the submit click as ResetPasswordAction values
 * to onAction, and switches between the success slot and the form. Every visual piece comes from
 * ResetPasswordScreenSlots.
 */
package com.galbevel.baselogin.presentation.screens.resetpassword

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galbevel.baselogin.presentation.screens.components.CustomSnackBar
import com.galbevel.baselogin.presentation.screens.components.DefaultAuthContainer
import com.galbevel.baselogin.presentation.slots.ResetPasswordScreenSlots
import com.galbevel.baselogin.presentation.util.toStringRes
import com.galbevel.baselogin.util.toStringRes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import login.baselogin.generated.resources.Res
import login.baselogin.generated.resources.reset_password_screen_reset_button
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entrada de datos de nueva contraseña para resetear.
 *
 * @param resetCode Código de reseteo; se ignora si está vacío.
 * @param viewModel ViewModel (inyectado por Koin).
 * @param resetPasswordSlots Designated slots for customising the UI content of this screen.
 *   See [ResetPasswordScreenSlots] for the full list of customisation points.
 * @param onNavigateBack Navigate back callback.
 * @param onNavigateToLogin Navigate to login after success.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResetPasswordScreen(
    resetCode: String = "",
    viewModel: ResetPasswordViewModel = koinViewModel(),
    resetPasswordSlots: ResetPasswordScreenSlots = ResetPasswordScreenSlots(),
    onNavigateBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
) {
    // collectAsState recomposes the screen whenever the view model emits a new UI state, and the
    // content below reads only this snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps one SnackbarHostState across recompositions, so the effect collector and the
    // SnackbarHost share the same queue.
    val snackbarHostState = remember { SnackbarHostState() }

    // Configurar código de reseteo
    LaunchedEffect(resetCode) {
        // Because the effect is keyed on resetCode, it reruns when the code changes; a blank code
        // is skipped, so the view model keeps any code it already holds.
        if (resetCode.isNotBlank()) {
            viewModel.setResetCode(resetCode)
        }
    }

    // Observar efectos (navegación y errores) exactamente una vez
    LaunchedEffect(Unit) {
        // collectLatest cancels the block still running for an earlier effect when a new one
        // arrives, so a pending navigation delay or a visible snackbar is dropped in favour of the
        // newest effect.
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                is ResetPasswordEffect.NavigateToLogin -> {
                    // Waits 2000 ms (two seconds) before leaving, keeping this screen visible; if
                    // another effect arrives in that window, this navigation never happens.
                    delay(2000)
                    onNavigateToLogin()
                }
                is ResetPasswordEffect.ShowError -> {
                    // The error is mapped to a string resource and resolved with the suspending
                    // getString, which is allowed here because this runs in a coroutine rather
                    // than in composition.
                    val message = effect.error.toStringRes().let { getString(it) }
                    // showSnackbar suspends until the snackbar closes; the custom snackbar in the
                    // host below closes it through currentSnackbarData.
                    snackbarHostState.showSnackbar(message = message, withDismissAction = true)
                }
            }
        }
    }

    // The Scaffold applies no insets of its own; the content pads with and consumes the Scaffold padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                CustomSnackBar(
                    message = data.visuals.message,
                    onDismiss = { snackbarHostState.currentSnackbarData?.dismiss() },
                )
            }
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues: PaddingValues ->
        ResetPasswordContent(
            slots = resetPasswordSlots,
            state = uiState,
            modifier =
                Modifier
                    .padding(paddingValues)
                    // Consume the applied padding so nested layouts don't apply it again
                    .consumeWindowInsets(paddingValues),
            onAction = viewModel::onAction,
            onNavigateBack = onNavigateBack,
        )
    }
}

@Composable
private fun ResetPasswordContent(
    slots: ResetPasswordScreenSlots,
    state: ResetPasswordUiState,
    modifier: Modifier = Modifier,
    onAction: (ResetPasswordAction) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // AnimatedContent runs a transition only when isSuccess flips; edits to the passwords or
    // errors recompose the form in place.
    AnimatedContent(
        targetState = state.isSuccess,
        modifier = modifier,
    ) { isSuccess ->
        if (isSuccess) {
            // The success slot receives onNavigateBack, not onNavigateToLogin, so anything it
            // triggers leaves the screen the same way as the top bar arrow.
            slots.successContent(onNavigateBack)
        } else {
            DefaultAuthContainer(verticalArrangement = slots.layoutVerticalArrangement) {
                slots.header()

                Spacer(Modifier.height(16.dp))

                slots.description()

                Spacer(Modifier.height(32.dp))

                // A null error means no message; a non-null one is resolved with stringResource
                // during composition. Fields are disabled while loading, so the text cannot change
                // during a request.
                slots.passwordField(
                    password = state.newPassword,
                    onPasswordChange = { onAction(ResetPasswordAction.NewPasswordChanged(it)) },
                    errorMessage = state.passwordError?.let { stringResource(it.toStringRes()) },
                    enabled = !state.isLoading,
                )

                Spacer(Modifier.height(16.dp))

                slots.confirmPasswordField(
                    confirmPassword = state.confirmPassword,
                    onConfirmPasswordChange = { onAction(ResetPasswordAction.ConfirmPasswordChanged(it)) },
                    errorMessage = state.confirmPasswordError?.let { stringResource(it.toStringRes()) },
                    enabled = !state.isLoading,
                )

                Spacer(Modifier.height(16.dp))

                // Example: "abc" in both fields with both errors null enables the button; a blank
                // confirm field or any non-null error disables it. This check does not compare the
                // two passwords itself.
                val isButtonEnabled =
                    state.newPassword.isNotBlank() &&
                        state.confirmPassword.isNotBlank() &&
                        state.passwordError == null &&
                        state.confirmPasswordError == null

                // Enabled also requires isLoading to be false, which blocks repeat submissions
                // while a reset is in progress.
                slots.submitButton(
                    onClick = { onAction(ResetPasswordAction.ResetPasswordClicked) },
                    isLoading = state.isLoading,
                    enabled = isButtonEnabled && !state.isLoading,
                    label = stringResource(Res.string.reset_password_screen_reset_button),
                )
            }
        }
    }
}
