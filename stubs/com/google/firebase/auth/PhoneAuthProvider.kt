// Stand-in for Firebase Auth's phone provider.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

class PhoneAuthProvider private constructor() {
    /**
     * Lacks onCodeAutoRetrievalTimeOut, which Firebase's callbacks class also has.
     */
    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(exception: FirebaseException)

        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    class ForceResendingToken internal constructor()

    companion object {
        fun verifyPhoneNumber(options: PhoneAuthOptions) = options.auth.verifyPhoneNumber(options)

        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential = PhoneAuthCredential(verificationId, smsCode)
    }
}
