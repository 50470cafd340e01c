/*
 * Turns Firebase exceptions into the kit's AuthError by extracting a Firebase-style code, then
 * passing the code, message and throwable to mapFirebaseError.
 */
package com.galbevel.baselogin.data.firebase

import com.galbevel.baselogin.data.mapFirebaseError
import com.galbevel.baselogin.domain.model.AuthError
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException

/**
 * Network and rate-limit exceptions get fixed codes here, and any other throwable yields null.
 */
internal fun Throwable.firebaseErrorCode(): String? =
    when (this) {
        is FirebaseAuthException -> errorCode
        is FirebaseNetworkException -> "ERROR_NETWORK_REQUEST_FAILED"
        is FirebaseTooManyRequestsException -> "ERROR_TOO_MANY_REQUESTS"
        else -> null
    }

/**
 * The fallback message is used only when the throwable's own message is null.
 */
internal fun Throwable.toAuthError(fallbackMessage: String): AuthError = mapFirebaseError(firebaseErrorCode(), message ?: fallbackMessage, this)
