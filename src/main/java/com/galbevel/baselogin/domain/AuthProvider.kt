package com.galbevel.baselogin.domain

import com.galbevel.baselogin.domain.model.AuthResult
import com.galbevel.baselogin.domain.model.AuthState
import com.galbevel.baselogin.domain.model.Credentials
import com.galbevel.baselogin.domain.model.PhoneAuthResult
import com.galbevel.baselogin.domain.model.SignUpData
import com.galbevel.baselogin.domain.model.UserSession
import kotlinx.coroutines.flow.Flow

/**
 * Contract for authentication providers.
 *
 * The domain layer only depends on this interface, keeping auth logic
 * provider-agnostic.
 */
public interface AuthProvider {

    /** Unique identifier for this provider. */
    public val id: String

    /** Authenticate a user with the given [credentials]. */
    public suspend fun signIn(credentials: Credentials): AuthResult

    /** Register a new user with the given [data]. */
    public suspend fun signUp(data: SignUpData): AuthResult

    /** Sign out the currently authenticated user. */
    public suspend fun signOut(): Result<Unit>

    /** Send a password reset email to the given [email]. */
    public suspend fun sendPasswordResetEmail(email: String): AuthResult

    /** Complete a password reset with the given [code] and [newPassword]. */
    public suspend fun confirmPasswordReset(code: String, newPassword: String): AuthResult

    /** Observe authentication state changes as a reactive stream. */
    public fun observeAuthState(): Flow<AuthState>

    /** Get the current session snapshot. */
    public suspend fun getCurrentSession(): UserSession

    /** Refresh the current session token. */
    public suspend fun refreshSession(): AuthResult

    /** Check if a user is currently signed in. */
    public suspend fun isSignedIn(): Boolean

    /** Get the current user's ID token. */
    public suspend fun getIdToken(forceRefresh: Boolean = false): String

    // ─── Account Management ───

    /** Delete the currently authenticated user's account permanently. */
    public suspend fun deleteAccount(): Result<Unit>

    /** Update the user's display name. */
    public suspend fun updateDisplayName(displayName: String): Result<Unit>

    /** Update the user's email address. */
    public suspend fun updateEmail(newEmail: String): Result<Unit>

    /** Update the user's password. */
    public suspend fun updatePassword(newPassword: String): Result<Unit>

    /** Send a verification email to the current user. */
    public suspend fun sendEmailVerification(): Result<Unit>

    /** Re-authenticate the user with the given [credentials]. */
    public suspend fun reauthenticate(credentials: Credentials): AuthResult

    // ─── Phone/SMS Auth ───

    /** Send a phone verification code (SMS OTP). */
    public suspend fun sendPhoneOtp(phoneNumber: String): PhoneAuthResult

    /** Verify a phone OTP code to complete sign-in. */
    public suspend fun verifyPhoneOtp(verificationId: String, otpCode: String): AuthResult

    // ─── Magic Link Auth ───

    /**
     * Send a magic link (passwordless email login) to the given [email].
     *
     * @param email The user's email address.
     * @param continueUrl URL to redirect after clicking the link.
     * @param iosBundleId iOS bundle ID for deep linking.
     */
    public suspend fun sendMagicLink(
        email: String,
        continueUrl: String,
        iosBundleId: String?,
    ): AuthResult

    /**
     * Sign in with a magic link.
     */
    public suspend fun signInWithMagicLink(email: String, link: String): AuthResult
}
