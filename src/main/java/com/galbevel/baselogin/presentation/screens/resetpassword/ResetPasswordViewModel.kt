/*
 * Drives the reset-password screen in one direction. The UI sends ResetPasswordAction values to
 * onAction, reads ResetPasswordUiState from uiState, and collects one-time ResetPasswordEffect
 * events from effect. The reset code must be supplied through setResetCode before submitting,
 * because actions only carry the password fields. Submitting calls confirmPasswordReset on the
 * repository and reports the outcome both in the state and as an effect.
 */
package com.galbevel.baselogin.presentation.screens.resetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galbevel.baselogin.domain.AuthRepository
import com.galbevel.baselogin.domain.model.AuthError
import com.galbevel.baselogin.domain.model.AuthResult
import com.galbevel.baselogin.domain.model.PasswordResetData
import com.galbevel.baselogin.util.ValidationError
import com.galbevel.baselogin.util.Validators
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class ResetPasswordUiState(
    val resetCode: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val passwordError: ValidationError? = null,
    val confirmPasswordError: ValidationError? = null,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
)

sealed interface ResetPasswordAction {
    data class NewPasswordChanged(val password: String) : ResetPasswordAction
    data class ConfirmPasswordChanged(val password: String) : ResetPasswordAction
    data object ResetPasswordClicked : ResetPasswordAction
}

sealed interface ResetPasswordEffect {
    data object NavigateToLogin : ResetPasswordEffect
    data class ShowError(val error: AuthError) : ResetPasswordEffect
}

class ResetPasswordViewModel(private val authRepository: AuthRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(ResetPasswordUiState())
    val uiState: StateFlow<ResetPasswordUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel rather than a StateFlow, so each effect is delivered once to a single
     * collector and is held until someone collects it.
     */
    private val _effect = Channel<ResetPasswordEffect>(Channel.BUFFERED)
    val effect: Flow<ResetPasswordEffect> = _effect.receiveAsFlow()

    fun setResetCode(code: String) = _uiState.update { it.copy(resetCode = code) }

    fun onAction(action: ResetPasswordAction) {
        when (action) {
            is ResetPasswordAction.NewPasswordChanged -> _uiState.update {
                it.copy(
                    newPassword = action.password,
                    passwordError = when {
                        action.password.isEmpty() -> ValidationError.PasswordEmpty
                        !Validators.isValidPassword(action.password) -> ValidationError.PasswordTooShort
                        else -> null
                    },
                    confirmPasswordError = mismatch(action.password, it.confirmPassword),
                )
            }
            is ResetPasswordAction.ConfirmPasswordChanged -> _uiState.update {
                it.copy(confirmPassword = action.password, confirmPasswordError = mismatch(it.newPassword, action.password))
            }
            ResetPasswordAction.ResetPasswordClicked -> resetPassword()
        }
    }

    /** An empty confirmation is not yet a mismatch. */
    private fun mismatch(password: String, confirmation: String) =
        if (confirmation.isNotEmpty() && confirmation != password) ValidationError.PasswordsDoNotMatch else null

    private fun resetPassword() {
        val state = _uiState.value
        // Clicks while a request is running are ignored. The code and password captured in state
        // here are the ones sent, even if the fields change during the request.
        if (state.isLoading) return
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = authRepository.confirmPasswordReset(PasswordResetData(state.resetCode, state.newPassword))
            // isLoading is cleared before the effect is sent, and isSuccess is true only for
            // PasswordResetSuccess.
            _uiState.update { it.copy(isLoading = false, isSuccess = result == AuthResult.PasswordResetSuccess) }
            when (result) {
                AuthResult.PasswordResetSuccess -> _effect.send(ResetPasswordEffect.NavigateToLogin)
                is AuthResult.Failure -> _effect.send(ResetPasswordEffect.ShowError(result.error))
                else -> Unit
            }
        }
    }
}
