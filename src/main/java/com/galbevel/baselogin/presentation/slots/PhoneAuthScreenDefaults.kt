/*
 * Default composables for the two steps of phone sign-in, entering a number and then the SMS code,
 * built from the shared AuthTitle, AuthTextField and AuthSubmitButton. Callers pass errors as
 * plain strings, which ifEmpty turns into null for AuthTextField. Every input is disabled while
 * isLoading, and each button takes its enabled state and label from the caller.
 */
package com.galbevel.baselogin.presentation.slots

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import login.baselogin.generated.resources.Res
import login.baselogin.generated.resources.phone_auth_description
import login.baselogin.generated.resources.phone_auth_otp_description
import login.baselogin.generated.resources.phone_auth_otp_label
import login.baselogin.generated.resources.phone_auth_otp_title
import login.baselogin.generated.resources.phone_auth_phone_label
import login.baselogin.generated.resources.phone_auth_title
import org.jetbrains.compose.resources.stringResource

/** Default parts of [PhoneAuthScreenSlots]; an empty error message shows no error. */
object PhoneAuthScreenDefaults {
    @Composable
    fun PhoneHeader() = AuthTitle(stringResource(Res.string.phone_auth_title))

    @Composable
    fun PhoneDescription() = Text(stringResource(Res.string.phone_auth_description))

    /** The dial code ([countryCode], changed through [onCountryCodeChange]) sits before the number. */
    @Composable
    fun PhoneField(
        phoneNumber: String,
        onPhoneNumberChange: (String) -> Unit,
        errorMessage: String,
        isLoading: Boolean,
        countryCode: String,
        onCountryCodeChange: (String) -> Unit,
    ) {
        Row {
            // The dial-code field has an empty label and never shows an error. It is fixed at 96
            // dp, while the number field takes the remaining width through weight.
            AuthTextField(countryCode, onCountryCodeChange, "", null, !isLoading, KeyboardType.Phone, modifier = Modifier.width(96.dp))
            Spacer(Modifier.width(8.dp))
            AuthTextField(
                phoneNumber, onPhoneNumberChange, stringResource(Res.string.phone_auth_phone_label),
                errorMessage.ifEmpty { null }, !isLoading, KeyboardType.Phone, modifier = Modifier.weight(1f),
            )
        }
    }

    @Composable
    fun SendCodeButton(onSendCode: () -> Unit, enabled: Boolean, isLoading: Boolean, text: String) =
        AuthSubmitButton(null, enabled, isLoading, text, onSendCode)

    @Composable
    fun OtpHeader() = AuthTitle(stringResource(Res.string.phone_auth_otp_title))

    @Composable
    fun OtpDescription(phoneNumberHidden: String) = Text(stringResource(Res.string.phone_auth_otp_description, phoneNumberHidden))

    @Composable
    fun OtpField(codeText: String, onCodeChange: (String) -> Unit, errorMessage: String, isLoading: Boolean) =
        AuthTextField(codeText, onCodeChange, stringResource(Res.string.phone_auth_otp_label), errorMessage.ifEmpty { null }, !isLoading, KeyboardType.NumberPassword)

    @Composable
    fun VerifyButton(onVerifyCode: () -> Unit, enabled: Boolean, isLoading: Boolean, text: String) =
        AuthSubmitButton(null, enabled, isLoading, text, onVerifyCode)
}
