package com.galbevel.baselogin.presentation.slots

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable

/**
 * Customizable composition slots for [PhoneAuthScreen].
 *
 * @property layoutVerticalArrangement Arrangement used for the Column that hosts the slots.
 * @property phoneHeader Header shown above the phone input.
 * @property phoneDescription Text block above the phone input.
 * @property phoneField The phone-number input. Parameters: phone value, on-change callback,
 *   error message, isLoading, the country code and its change callback.
 * @property sendCodeButton Parameters: onClick handler, enabled flag, isLoading, text.
 * @property otpHeader Header shown above the OTP input.
 * @property otpDescription Phrase shown after OTP dispatch. Parameter: target phone number.
 * @property otpField The OTP code input.
 * @property verifyButton Parameters: onClick handler, enabled flag, isLoading, text.
 */
public data class PhoneAuthScreenSlots(
    val layoutVerticalArrangement: Arrangement.Vertical = Arrangement.Center,
    val phoneHeader: @Composable () -> Unit = { PhoneAuthScreenDefaults.PhoneHeader() },
    val phoneDescription: @Composable () -> Unit = { PhoneAuthScreenDefaults.PhoneDescription() },
    val phoneField: @Composable (phoneNumber: String, onPhoneNumberChange: (String) -> Unit, errorMessage: String, isLoading: Boolean, countryCode: String, onCountryCodeChange: (String) -> Unit) -> Unit = { p, oc, e, i, cc, occ -> PhoneAuthScreenDefaults.PhoneField(p, oc, e, i, cc, occ) },
    val sendCodeButton: @Composable (onSendCode: () -> Unit, enabled: Boolean, isLoading: Boolean, text: String) -> Unit = { oc, en, il, t -> PhoneAuthScreenDefaults.SendCodeButton(oc, en, il, t) },
    val otpHeader: @Composable () -> Unit = { PhoneAuthScreenDefaults.OtpHeader() },
    val otpDescription: @Composable (phoneNumberHidden: String) -> Unit = { PhoneAuthScreenDefaults.OtpDescription(it) },
    val otpField: @Composable (codeText: String, onCodeChange: (String) -> Unit, errorMessage: String, isLoading: Boolean) -> Unit = { c, oc, e, il -> PhoneAuthScreenDefaults.OtpField(c, oc, e, il) },
    val verifyButton: @Composable (onVerifyCode: () -> Unit, enabled: Boolean, isLoading: Boolean, text: String) -> Unit = { oc, en, il, t -> PhoneAuthScreenDefaults.VerifyButton(oc, en, il, t) },
)
