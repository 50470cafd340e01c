/*
 * Exercises AuthRepository end to end against Firebase.auth, which here records sent codes and
 * links in auth.messages. Before each test, Koin starts with loginLibraryModule, the repository is
 * fetched from it and any user is signed out. After each test, Koin is stopped. Codes read from
 * auth.messages let tests finish resets, verifications, phone sign-in and magic-link sign-in.
 * loadKoinModules calls inside a test replace config part way through, so steps within a method
 * depend on their order.
 */
package com.galbevel.baselogin.data

import android.app.Activity
import com.galbevel.baselogin.BaseLoginAndroid
import com.galbevel.baselogin.config.GoogleSignInConfig
import com.galbevel.baselogin.data.firebase.FirebaseAuthFailure
import com.galbevel.baselogin.di.LoginLibraryConfig
import com.galbevel.baselogin.di.PhoneAuthConfig
import com.galbevel.baselogin.di.loginLibraryModule
import com.galbevel.baselogin.domain.AuthRepository
import com.galbevel.baselogin.domain.model.*
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth.MessageKind
import com.google.firebase.auth.auth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    /**
     * Each test uses its own email addresses on this one shared instance.
     */
    private val auth = Firebase.auth
    private lateinit var repository: AuthRepository

    @Before
    fun start() {
        // Koin must be started before get, and signOut clears any user left over from an earlier
        // test.
        repository = startKoin { modules(loginLibraryModule) }.koin.get()
        auth.signOut()
    }

    @After
    fun stop() = stopKoin()

    /**
     * Returns the newest message of the given kind sent to the given address. last throws when
     * none exists, so calling it without using the result still asserts that a message was sent.
     */
    private fun code(kind: MessageKind, to: String) = auth.messages.last { it.kind == kind && it.to == to }.code

    /**
     * Signs up with the fixed password secret1 and the name Ann, which leaves the new user signed
     * in, and returns that session.
     */
    private suspend fun account(email: String): UserSession {
        repository.signUp(SignUpData(email, "secret1", "Ann"))
        return repository.getCurrentSession()
    }

    /**
     * Casts to Failure, so any other result throws and fails the test.
     */
    private fun failure(result: AuthResult) = (result as AuthResult.Failure).error

    @Test
    fun authStateFollowsSignInAndOut() = runBlocking {
        val session = account("state@example.com")
        repository.signOut()
        // Dispatchers.Unconfined starts collecting at once, so the collector subscribes before
        // signIn runs. take(4) ends the flow after Loading, Unauthenticated, Authenticated and
        // Unauthenticated.
        val states = async(Dispatchers.Unconfined) { repository.observeAuthState().take(4).toList() }
        repository.signIn(Credentials.EmailPassword("state@example.com", "secret1"))
        repository.signOut()
        // Authenticated must carry a session equal to the one from sign-up.
        assertEquals(listOf(AuthState.Loading, AuthState.Unauthenticated, AuthState.Authenticated(session), AuthState.Unauthenticated), states.await())
    }

    @Test
    fun signUpAndEmailSignIn() = runBlocking {
        val email = "new@example.com"
        // A new email/password account returns RequiresEmailVerification instead of Success, yet
        // it is signed in with the given name.
        assertEquals(AuthResult.RequiresEmailVerification, repository.signUp(SignUpData(email, "secret1", "Ann")))
        assertEquals("Ann", repository.getCurrentSession().displayName)
        // The result is unused; the call only fails the test if no verification email was
        // recorded.
        code(MessageKind.EMAIL_VERIFICATION, email)
        repository.signOut()
        assertEquals(email, (repository.signIn(Credentials.EmailPassword(email, "secret1")) as AuthResult.Success).session.email)
        assertTrue(failure(repository.signIn(Credentials.EmailPassword(email, "wrong1"))) is AuthError.InvalidCredentials)
        assertTrue(failure(repository.signUp(SignUpData(email, "secret1", "B"))) is AuthError.EmailAlreadyInUse)
        // A 3-character password is refused as WeakPassword.
        assertTrue(failure(repository.signUp(SignUpData("weak@example.com", "123", "B"))) is AuthError.WeakPassword)
    }

    @Test
    fun socialSignIn() = runBlocking {
        val github = Credentials.OAuthToken(IdentityProvider.GITHUB)
        BaseLoginAndroid.attachActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        auth.webSignInAccount = null
        // With no web account set, the web flow fails as cancelled.
        assertTrue(failure(repository.signIn(github)).message.contains("cancelled"))
        auth.webSignInAccount = "social@example.com"
        assertEquals("social@example.com", (repository.signIn(github) as AuthResult.Success).session.email)
        val google = Credentials.OAuthToken(IdentityProvider.GOOGLE)
        auth.webSignInAccount = "google@example.com"
        // Google sign-in needs a GoogleSignInConfig bound in Koin, and until the next line adds
        // one it fails as not configured.
        assertTrue(failure(repository.signIn(google)).message.contains("not configured"))
        loadKoinModules(module { single { GoogleSignInConfig() } })
        assertTrue(repository.signIn(google) is AuthResult.Success)
        // Rebinding LoginLibraryConfig with APPLE as the only provider makes GitHub fail as not
        // enabled, even with an activity and a web account present.
        loadKoinModules(module { single { LoginLibraryConfig(providers = listOf(IdentityProvider.APPLE)) } })
        assertTrue(failure(repository.signIn(github)).message.contains("not enabled"))
    }

    @Test
    fun sessionAndToken() = runBlocking {
        // With nobody signed in, the session is UserSession.NONE, not null.
        assertEquals(UserSession.NONE, repository.getCurrentSession())
        assertFalse(repository.isSignedIn())
        val session = account("token@example.com")
        assertTrue(repository.isSignedIn())
        val token = repository.getIdToken()
        // refreshSession keeps the same session but issues a different ID token.
        assertEquals(AuthResult.Success(session), repository.refreshSession())
        assertTrue(token != repository.getIdToken())
        repository.signOut()
        // RefreshToken is given the user id and restores the same session after sign-out.
        assertEquals(AuthResult.Success(session), repository.signIn(Credentials.RefreshToken(session.userId)))
    }

    @Test
    fun passwordResetByEmailCode() = runBlocking {
        account("reset@example.com")
        assertEquals(AuthResult.PasswordResetSent, repository.sendPasswordResetEmail("reset@example.com"))
        val code = code(MessageKind.PASSWORD_RESET, "reset@example.com")
        assertEquals(AuthResult.PasswordResetSuccess, repository.confirmPasswordReset(PasswordResetData(code, "newpass1")))
        // A reset code works only once; reusing it gives InvalidActionCode.
        assertTrue(failure(repository.confirmPasswordReset(PasswordResetData(code, "newpass2"))) is AuthError.InvalidActionCode)
        assertTrue(repository.signIn(Credentials.EmailPassword("reset@example.com", "newpass1")) is AuthResult.Success)
    }

    @Test
    fun accountChanges() = runBlocking {
        account("change@example.com")
        assertTrue(repository.updateDisplayName("Bea").isSuccess)
        assertTrue(repository.updateEmail("changed@example.com").isSuccess)
        assertTrue(repository.updatePassword("changed1").isSuccess)
        assertTrue(repository.sendEmailVerification().isSuccess)
        code(MessageKind.EMAIL_VERIFICATION, "changed@example.com")
        val session = repository.getCurrentSession()
        assertEquals("Bea", session.displayName)
        assertEquals(AuthResult.Success(session), repository.reauthenticate(Credentials.EmailPassword("changed@example.com", "changed1")))
        // updatePassword returns a Result whose exception is a FirebaseAuthFailure carrying the
        // raw error code.
        assertEquals("ERROR_WEAK_PASSWORD", (repository.updatePassword("1").exceptionOrNull() as FirebaseAuthFailure).code)
        assertTrue(repository.deleteAccount().isSuccess)
        assertFalse(repository.isSignedIn())
        // After deleteAccount, signing in with that email reports UserNotFound.
        assertTrue(failure(repository.signIn(Credentials.EmailPassword("changed@example.com", "changed1"))) is AuthError.UserNotFound)
    }

    @Test
    fun phoneCodeThenVerify() = runBlocking {
        val sent = repository.sendPhoneOtp("+15550001111") as PhoneAuthResult.CodeSent
        val code = code(MessageKind.SMS, "+15550001111")
        // A wrong code fails first, and the real code then still works with the same
        // verificationId.
        assertTrue(failure(repository.verifyPhoneOtp(sent.verificationId, "000000")) is AuthError.InvalidVerificationCode)
        assertEquals("+15550001111", (repository.verifyPhoneOtp(sent.verificationId, code) as AuthResult.Success).session.phoneNumber)
        // With an auto-retrieved code set for a number, sendPhoneOtp signs in directly and returns
        // AutoSignedIn instead of CodeSent.
        auth.firebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber("+15550002222", "123456")
        assertTrue(repository.sendPhoneOtp("+15550002222") is PhoneAuthResult.AutoSignedIn)
    }

    @Test
    fun magicLinkThenSignIn() = runBlocking {
        assertEquals(AuthResult.MagicLinkSent, repository.sendMagicLink("link@example.com"))
        val link = code(MessageKind.SIGN_IN_LINK, "link@example.com")
        // The sent link must begin with the default config's magicLinkContinueUrl.
        assertTrue(link.startsWith(LoginLibraryConfig().magicLinkContinueUrl))
        assertTrue((repository.signInWithMagicLink("link@example.com", link) as AuthResult.Success).session.isEmailVerified)
        // A magic link signs in once and marks the email verified; using it again gives
        // InvalidActionCode.
        assertTrue(failure(repository.signInWithMagicLink("link@example.com", link)) is AuthError.InvalidActionCode)
    }

    @Test
    fun providersAndPhoneTimeoutComeFromConfig() = runBlocking {
        // Under the default config, every IdentityProvider entry is offered, in declaration order.
        assertEquals(IdentityProvider.entries, repository.getAvailableProviders())
        // Stops the Koin started in the Before method so that a differently configured one can
        // start.
        stopKoin()
        val config = LoginLibraryConfig(listOf(IdentityProvider.APPLE), phoneAuth = PhoneAuthConfig(timeoutSeconds = 600))
        // The second module supplies the LoginLibraryConfig the repository is built with.
        val configured = startKoin { modules(loginLibraryModule, module { single { config } }) }.koin.get<AuthRepository>()
        assertEquals(listOf(IdentityProvider.APPLE), configured.getAvailableProviders())
        val refused = configured.sendPhoneOtp("+15550003333") as PhoneAuthResult.Failure
        // A 600-second timeout is refused when sending, with a message naming the allowed 0-2
        // minutes range.
        assertTrue(refused.error.message.contains("0-2 minutes"))
    }
}
