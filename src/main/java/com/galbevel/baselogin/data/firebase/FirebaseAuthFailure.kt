package com.galbevel.baselogin.data.firebase

/**
 * Failure payload carrying an optional Firebase-style code.
 */
class FirebaseAuthFailure(
    message: String,
    cause: Throwable?,
    val code: String?,
) : Exception(message, cause) {
    /**
     * For failures without a Firebase code: code is always null, and cause defaults to null.
     */
    constructor(message: String, cause: Throwable? = null) : this(message, cause, null)
}
