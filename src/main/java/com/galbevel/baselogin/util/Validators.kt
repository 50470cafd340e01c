package com.galbevel.baselogin.util

object Validators {

    /** Validates an email address and returns true if it matches the expected format ([emailRegex]). */
    fun isValidEmail(email: String): Boolean = emailRegex.matches(email)

    /**
     * Validates a password against the strength requirements passed in by the caller:
     *  - Is not empty
     *  - Satisfies the minimum length requirement
     *
     * @param password The password string to validate.
     * @param minLength Minimum required length. Defaults to 6.
     * @param rejectBlank If `true` (default) blank (whitespace-only) passwords are rejected.
     * @return `true` if the password meets all criteria, `false` otherwise.
     */
    fun isValidPassword(password: String, minLength: Int = 6, rejectBlank: Boolean = true): Boolean {
        // A minLength of zero or less becomes 1, so an empty password always fails, even with
        // rejectBlank false.
        val effectiveMinLength = minLength.coerceAtLeast(1)
        val isLongEnough = password.length >= effectiveMinLength
        // With rejectBlank false, six spaces pass at the default length.
        val isNotBlank = if (rejectBlank) password.isNotBlank() else true
        return isLongEnough && isNotBlank
    }

    /**
     * Anchored with exactly one "@" and no dot required after it: "a@b" matches, "a@b@c" and "a
     * b@c" do not.
     */
    private val emailRegex = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")
}
