/*
 * Declares the authentication operations offered to callers as one interface with no state of its
 * own, so every input, such as a phone verificationId, arrives as a parameter. Its members mirror
 * AuthProvider's, but it adds currentProviderId and getAvailableProviders, and its sendMagicLink
 * takes only an email, with no continue URL or iOS bundle ID. Outcomes come back as AuthResult,
 * PhoneAuthResult or Result<Unit>.
 */
package com.galbevel.baselogin.domain

import com.galbevel.baselogin.domain.model.AuthResult
import com.galbevel.baselogin.domain.model.AuthState
import com.galbevel.baselogin.domain.model.Credentials
import com.galbevel.baselogin.domain.model.IdentityProvider
import com.galbevel.baselogin.domain.model.PasswordResetData
import com.galbevel.baselogin.domain.model.PhoneAuthResult
import com.galbevel.baselogin.domain.model.SignUpData
import com.galbevel.baselogin.domain.model.UserSession
import kotlinx.coroutines.flow.Flow

/**
 * Abstraction layer for authentication operations.
 */
public interface AuthRepository {

    public val currentProviderId: String

    public fun observeAuthState(): Flow<AuthState>

    public suspend fun getCurrentSession(): UserSession

    public suspend fun signIn(credentials: Credentials): AuthResult

    public suspend fun signUp(data: SignUpData): AuthResult

    public suspend fun signOut(): Result<Unit>

    public suspend fun sendPasswordResetEmail(email: String): AuthResult

    /**
     * Takes the reset inputs bundled in one PasswordResetData, whereas
     * AuthProvider.confirmPasswordReset takes the code and new password as separate strings.
     */
    public suspend fun confirmPasswordReset(
        data: PasswordResetData,
    ): AuthResult

    public suspend fun refreshSession(): AuthResult

    public suspend fun isSignedIn(): Boolean

    /**
     * A call with no argument passes false, the same default AuthProvider.getIdToken declares.
     */
    public suspend fun getIdToken(forceRefresh: Boolean = false): String

    // ─── Account Management ───

    public suspend fun deleteAccount(): Result<Unit>

    public suspend fun updateDisplayName(displayName: String): Result<Unit>

    public suspend fun updateEmail(newEmail: String): Result<Unit>

    public suspend fun updatePassword(newPassword: String): Result<Unit>

    public suspend fun sendEmailVerification(): Result<Unit>

    public suspend fun reauthenticate(credentials: Credentials): AuthResult

    /**
     * Not suspending, unlike most members here, so it can be called outside a coroutine.
     */
    public fun getAvailableProviders(): List<IdentityProvider>

    // ─── Phone/SMS Auth ───

    public suspend fun sendPhoneOtp(phoneNumber: String): PhoneAuthResult

    public suspend fun verifyPhoneOtp(verificationId: String, otpCode: String): AuthResult

    // ─── Magic Link Auth ───

    /** Send a magic link (passwordless email login). */
    public suspend fun sendMagicLink(email: String): AuthResult

    /** Sign in with a magic link. */
    public suspend fun signInWithMagicLink(email: String, link: String): AuthResult
}
