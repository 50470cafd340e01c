/*
 * Social sign-in outcome: signIn turns PlatformHandled into the current session and Failed into a
 * mapped AuthError.
 */
package com.galbevel.baselogin

/**
 * Outcome of a platform social sign-in.
 */
sealed interface SocialTokenResult {
    /** The platform has signed the user in already. */
    data object PlatformHandled : SocialTokenResult

    data class Failed(val code: String?, val message: String) : SocialTokenResult
}
