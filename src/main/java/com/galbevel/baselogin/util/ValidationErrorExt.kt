/*
 * Maps each validation error to the localized string resource the UI shows for it. The result is a
 * StringResource key, not text, so it still has to be resolved, for example with Compose's
 * stringResource, to get the translated message.
 */
package com.galbevel.baselogin.util

import login.baselogin.generated.resources.Res
import login.baselogin.generated.resources.validation_confirm_password_empty
import login.baselogin.generated.resources.validation_email_empty
import login.baselogin.generated.resources.validation_email_invalid
import login.baselogin.generated.resources.validation_name_required
import login.baselogin.generated.resources.validation_otp_empty
import login.baselogin.generated.resources.validation_passwords_no_match
import login.baselogin.generated.resources.validation_password_empty
import login.baselogin.generated.resources.validation_password_too_short
import login.baselogin.generated.resources.validation_phone_empty
import org.jetbrains.compose.resources.StringResource

/** Mapea un [ValidationError] a su recurso de string localizado. */
fun ValidationError.toStringRes(): StringResource = when (this) {
    // This when has no else branch, so it must cover every ValidationError case to compile, and a
    // new error case fails the build until it gets a resource here.
    ValidationError.EmailEmpty -> Res.string.validation_email_empty
    ValidationError.EmailInvalid -> Res.string.validation_email_invalid
    ValidationError.PasswordEmpty -> Res.string.validation_password_empty
    ValidationError.PasswordTooShort -> Res.string.validation_password_too_short
    ValidationError.NameRequired -> Res.string.validation_name_required
    ValidationError.ConfirmPasswordEmpty -> Res.string.validation_confirm_password_empty
    // The resource key (passwords_no_match) differs from the case name, so search by the key when
    // renaming.
    ValidationError.PasswordsDoNotMatch -> Res.string.validation_passwords_no_match
    ValidationError.PhoneEmpty -> Res.string.validation_phone_empty
    ValidationError.OtpEmpty -> Res.string.validation_otp_empty
}
