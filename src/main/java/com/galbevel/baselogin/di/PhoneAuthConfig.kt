/*
 * Holds phone sign-in settings: an on switch, default country prefix and timeout seconds.
 */
package com.galbevel.baselogin.di

data class PhoneAuthConfig(
    val enabled: Boolean = true,
    val defaultCountryCode: String = "+1",
    val timeoutSeconds: Long = 60,
)
