package com.galbevel.baselogin.presentation.util

import com.galbevel.baselogin.domain.model.AuthError
import login.baselogin.generated.resources.Res
import login.baselogin.generated.resources.error_email_already_in_use
import login.baselogin.generated.resources.error_invalid_action_code
import login.baselogin.generated.resources.error_invalid_credentials
import login.baselogin.generated.resources.error_invalid_email
import login.baselogin.generated.resources.error_invalid_verification_code
import login.baselogin.generated.resources.error_network
import login.baselogin.generated.resources.error_too_many_requests
import login.baselogin.generated.resources.error_unknown
import login.baselogin.generated.resources.error_user_not_found
import login.baselogin.generated.resources.error_weak_password
import org.jetbrains.compose.resources.StringResource

/** Maps an [AuthError] to its localized message. */
fun AuthError.toStringRes(): StringResource = when (this) {
    is AuthError.InvalidEmail -> Res.string.error_invalid_email
    is AuthError.UserNotFound -> Res.string.error_user_not_found
    is AuthError.InvalidCredentials -> Res.string.error_invalid_credentials
    is AuthError.EmailAlreadyInUse -> Res.string.error_email_already_in_use
    is AuthError.WeakPassword -> Res.string.error_weak_password
    is AuthError.InvalidActionCode -> Res.string.error_invalid_action_code
    is AuthError.InvalidVerificationCode -> Res.string.error_invalid_verification_code
    is AuthError.Network -> Res.string.error_network
    is AuthError.TooManyRequests -> Res.string.error_too_many_requests
    is AuthError.Unknown -> Res.string.error_unknown
}
