// Stand-in for Firebase Auth's test settings.
package com.google.firebase.auth

class FirebaseAuthSettings internal constructor() {
    internal val autoRetrievedCodes = mutableMapOf<String, String>()

    /** The SDK then completes verification of [phoneNumber] by itself with [smsCode]. */
    fun setAutoRetrievedSmsCodeForPhoneNumber(phoneNumber: String, smsCode: String) {
        autoRetrievedCodes[phoneNumber] = smsCode
    }
}
