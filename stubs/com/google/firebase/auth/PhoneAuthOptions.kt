// Stand-in for Firebase Auth's phone verification options.
package com.google.firebase.auth

import android.app.Activity
import java.util.concurrent.TimeUnit

class PhoneAuthOptions private constructor(
    internal val auth: FirebaseAuth,
    internal val phoneNumber: String,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber = ""
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String): Builder = apply { this.phoneNumber = phoneNumber }

        /**
         * Checks the range as Firebase does but keeps no timeout, which Firebase uses as the
         * auto-retrieval wait.
         */
        fun setTimeout(timeout: Long, unit: TimeUnit): Builder = apply {
            require(unit.toSeconds(timeout) in 0..120) { "We only support 0-2 minutes for SMS-auto-retrieval timeout" }
        }

        fun setActivity(activity: Activity): Builder = this

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks): Builder = apply { this.callbacks = callbacks }

        fun build(): PhoneAuthOptions = PhoneAuthOptions(auth, phoneNumber, requireNotNull(callbacks) { "callbacks must be set" })
    }

    companion object {
        fun newBuilder(auth: FirebaseAuth): Builder = Builder(auth)
    }
}
