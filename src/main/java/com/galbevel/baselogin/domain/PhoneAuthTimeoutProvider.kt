package com.galbevel.baselogin.domain

import com.galbevel.baselogin.domain.model.PhoneAuthResult

/**
 * Optional capability providing phone auth with a custom timeout.
 */
public interface PhoneAuthTimeoutProvider {

    /** Send a phone verification code (SMS OTP) with a custom [timeoutSeconds]. */
    public suspend fun sendPhoneOtp(phoneNumber: String, timeoutSeconds: Long = 60): PhoneAuthResult
}
