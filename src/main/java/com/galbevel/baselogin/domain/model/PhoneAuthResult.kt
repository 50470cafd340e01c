/*
 * Outcomes of a phone sign-in attempt: a code was sent and its verification id is kept, a session
 * arrived without code entry, or an error occurred.
 */
package com.galbevel.baselogin.domain.model

sealed interface PhoneAuthResult {
    data class CodeSent(
        val verificationId: String
    ) : PhoneAuthResult
    data class AutoSignedIn(
        val session: UserSession
    ) : PhoneAuthResult
    data class Failure(
        val error: AuthError
    ) : PhoneAuthResult
}
