/*
 * Implements the repository by passing almost every call unchanged to the one injected
 * AuthProvider, so results and errors are whatever that provider returns. The config supplies what
 * the provider cannot know by itself: which identity providers to offer, the magic link continue
 * URL and iOS bundle id, and the phone verification timeout. Sending a phone OTP is the one place
 * where the provider's capabilities are checked at runtime.
 */
package com.galbevel.baselogin.data

import com.galbevel.baselogin.di.LoginLibraryConfig
import com.galbevel.baselogin.domain.AuthProvider
import com.galbevel.baselogin.domain.AuthRepository
import com.galbevel.baselogin.domain.PhoneAuthTimeoutProvider
import com.galbevel.baselogin.domain.model.AuthResult
import com.galbevel.baselogin.domain.model.Credentials
import com.galbevel.baselogin.domain.model.IdentityProvider
import com.galbevel.baselogin.domain.model.PasswordResetData
import com.galbevel.baselogin.domain.model.PhoneAuthResult
import com.galbevel.baselogin.domain.model.SignUpData

/**
 * Hands each operation to its [AuthProvider], adding what [config] says.
 */
internal class AuthRepositoryImpl(
    private val provider: AuthProvider,
    private val config: LoginLibraryConfig,
) : AuthRepository {
    override val currentProviderId: String get() = provider.id

    override fun observeAuthState() = provider.observeAuthState()

    override suspend fun getCurrentSession() = provider.getCurrentSession()

    override suspend fun signIn(credentials: Credentials) = provider.signIn(credentials)

    override suspend fun signUp(data: SignUpData) = provider.signUp(data)

    override suspend fun signOut() = provider.signOut()

    override suspend fun sendPasswordResetEmail(email: String) = provider.sendPasswordResetEmail(email)

    /**
     * PasswordResetData is unpacked here, so the provider receives the code and the new password
     * as separate arguments.
     */
    override suspend fun confirmPasswordReset(data: PasswordResetData) = provider.confirmPasswordReset(data.code, data.newPassword)

    override suspend fun refreshSession() = provider.refreshSession()

    override suspend fun isSignedIn() = provider.isSignedIn()

    override suspend fun getIdToken(forceRefresh: Boolean) = provider.getIdToken(forceRefresh)

    override suspend fun deleteAccount() = provider.deleteAccount()

    override suspend fun updateDisplayName(displayName: String) = provider.updateDisplayName(displayName)

    override suspend fun updateEmail(newEmail: String) = provider.updateEmail(newEmail)

    override suspend fun updatePassword(newPassword: String) = provider.updatePassword(newPassword)

    override suspend fun sendEmailVerification() = provider.sendEmailVerification()

    override suspend fun reauthenticate(credentials: Credentials) = provider.reauthenticate(credentials)

    /**
     * Answers from config, not from the provider, so it lists whatever the app configured; by
     * default that is every IdentityProvider entry.
     */
    override fun getAvailableProviders(): List<IdentityProvider> = config.providers

    /**
     * Only providers that also implement PhoneAuthTimeoutProvider get the configured
     * timeoutSeconds; any other provider uses its own default through the one-argument overload.
     * FirebaseAuthProvider implements both, so with it the configured value applies.
     */
    override suspend fun sendPhoneOtp(phoneNumber: String): PhoneAuthResult =
        if (provider is PhoneAuthTimeoutProvider) {
            provider.sendPhoneOtp(phoneNumber, config.phoneAuth.timeoutSeconds)
        } else {
            provider.sendPhoneOtp(phoneNumber)
        }

    override suspend fun verifyPhoneOtp(verificationId: String, otpCode: String) = provider.verifyPhoneOtp(verificationId, otpCode)

    override suspend fun sendMagicLink(email: String): AuthResult = provider.sendMagicLink(email, config.magicLinkContinueUrl, config.iosBundleId)

    override suspend fun signInWithMagicLink(email: String, link: String) = provider.signInWithMagicLink(email, link)
}
