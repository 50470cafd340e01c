/*
 * Adapts Firebase Auth to the library's AuthProvider contract. Each suspending call waits on a
 * Play services Task through the private await extension. One of three wrappers turns thrown
 * exceptions into return values: authResult gives AuthResult, unitResult gives Result<Unit>, and a
 * try block in sendPhoneOtp gives PhoneAuthResult. Each wrapper rethrows cancellation so coroutine
 * cancellation still propagates, and getIdToken alone lets failures throw. User data reaches
 * callers as a UserSession built through FirebaseAuthUser, and the only shared state is the
 * FirebaseAuth instance, whose currentUser many calls need through requireUser.
 */
package com.galbevel.baselogin.data.firebase

import com.galbevel.baselogin.SocialTokenResult
import com.galbevel.baselogin.data.AuthStateLoadingStart
import com.galbevel.baselogin.data.AuthStateMappedFlow
import com.galbevel.baselogin.data.mapFirebaseError
import com.galbevel.baselogin.domain.AuthProvider
import com.galbevel.baselogin.domain.PhoneAuthTimeoutProvider
import com.galbevel.baselogin.domain.model.AuthError
import com.galbevel.baselogin.domain.model.AuthResult
import com.galbevel.baselogin.domain.model.AuthState
import com.galbevel.baselogin.domain.model.Credentials
import com.galbevel.baselogin.domain.model.PhoneAuthResult
import com.galbevel.baselogin.domain.model.SignUpData
import com.galbevel.baselogin.domain.model.UserSession
import com.galbevel.baselogin.platform.ActivityHolder
import com.galbevel.baselogin.platformSocialSignIn
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.firebase.auth.AuthResult as FirebaseAuthResult

/**
 * [AuthProvider] over Firebase Auth. Failures come back as values: AuthResult.Failure and
 * PhoneAuthResult.Failure through toAuthError, Result.failure with a [FirebaseAuthFailure].
 */
internal class FirebaseAuthProvider(private val auth: FirebaseAuth) : AuthProvider, PhoneAuthTimeoutProvider {
    /**
     * Reported by AuthRepositoryImpl as currentProviderId.
     */
    override val id: String = "firebase"

    /**
     * Bridges Firebase's listener callback to a flow. Each auth change sends the mapped user, or
     * null once signed out, and awaitClose removes the listener when the collector stops.
     * AuthStateMappedFlow converts those values to AuthState, and onStart applies
     * AuthStateLoadingStart to the collector before the listener is registered.
     */
    override fun observeAuthState(): Flow<AuthState> =
        AuthStateMappedFlow(
            callbackFlow {
                val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser?.toAuthUser()) }
                auth.addAuthStateListener(listener)
                awaitClose { auth.removeAuthStateListener(listener) }
            },
        ).onStart { AuthStateLoadingStart()(this) }

    /**
     * Email/password and custom tokens go straight to Firebase. OAuth credentials are never passed
     * to Firebase here: platformSocialSignIn signs in by itself, so on PlatformHandled the session
     * is read back from currentUser.
     */
    override suspend fun signIn(credentials: Credentials) = authResult {
        when (credentials) {
            is Credentials.EmailPassword -> success(auth.signInWithEmailAndPassword(credentials.email, credentials.password).await())
            is Credentials.RefreshToken -> success(auth.signInWithCustomToken(credentials.token).await())
            is Credentials.OAuthToken -> when (val result = platformSocialSignIn(credentials.provider)) {
                SocialTokenResult.PlatformHandled -> AuthResult.Success(requireUser().toSession())
                is SocialTokenResult.Failed -> AuthResult.Failure(mapFirebaseError(result.code, result.message, null))
                // Names the enum constant in the message; for example, a null result for GOOGLE
                // gives "GOOGLE sign-in was cancelled or no activity is attached".
                null -> AuthResult.Failure(AuthError.Unknown("${credentials.provider} sign-in was cancelled or no activity is attached"))
            }
        }
    }

    /**
     * Creates the account, then sets the display name, then sends the verification email; the two
     * later calls need the new user, so the order is fixed. If a later step throws, the result is
     * Failure while the created account remains. On success no session is returned, only
     * RequiresEmailVerification.
     */
    override suspend fun signUp(data: SignUpData) = authResult {
        val user = checkNotNull(auth.createUserWithEmailAndPassword(data.email, data.password).await().user)
        user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(data.displayName).build()).await()
        user.sendEmailVerification().await()
        AuthResult.RequiresEmailVerification
    }

    /**
     * Firebase's signOut returns no Task, so there is nothing to await; unitResult still catches
     * anything it throws.
     */
    override suspend fun signOut() = unitResult { auth.signOut() }

    override suspend fun sendPasswordResetEmail(email: String) = authResult {
        auth.sendPasswordResetEmail(email).await()
        AuthResult.PasswordResetSent
    }

    override suspend fun confirmPasswordReset(code: String, newPassword: String) = authResult {
        auth.confirmPasswordReset(code, newPassword).await()
        AuthResult.PasswordResetSuccess
    }

    /**
     * Never null: with no current user it returns UserSession.NONE.
     */
    override suspend fun getCurrentSession(): UserSession = auth.currentUser?.toSession() ?: UserSession.NONE

    override suspend fun refreshSession() = authResult {
        val user = requireUser()
        // getIdToken(true) asks Firebase for a new token; if that fails the result is Failure and
        // no session is built.
        user.getIdToken(true).await()
        AuthResult.Success(user.toSession())
    }

    override suspend fun isSignedIn(): Boolean = auth.currentUser != null

    /**
     * Not wrapped like the other calls: with no user or a null token it throws
     * FirebaseAuthFailure, and Task failures propagate from await.
     */
    override suspend fun getIdToken(forceRefresh: Boolean): String =
        requireUser().getIdToken(forceRefresh).await().token ?: throw FirebaseAuthFailure("No ID token")

    override suspend fun deleteAccount() = unitResult { requireUser().delete().await() }

    override suspend fun updateDisplayName(displayName: String) = unitResult {
        requireUser().updateProfile(UserProfileChangeRequest.Builder().setDisplayName(displayName).build()).await()
    }

    override suspend fun updateEmail(newEmail: String) = unitResult { requireUser().updateEmail(newEmail).await() }

    override suspend fun updatePassword(newPassword: String) = unitResult { requireUser().updatePassword(newPassword).await() }

    override suspend fun sendEmailVerification() = unitResult { requireUser().sendEmailVerification().await() }

    override suspend fun reauthenticate(credentials: Credentials) = authResult {
        val user = requireUser()
        // requireUser runs first, so with no user the result is the requireUser failure whatever
        // the credential type; otherwise only email/password can re-authenticate.
        if (credentials !is Credentials.EmailPassword) {
            return@authResult AuthResult.Failure(AuthError.Unknown("Re-authentication takes an email and password"))
        }
        user.reauthenticate(EmailAuthProvider.getCredential(credentials.email, credentials.password)).await()
        AuthResult.Success(user.toSession())
    }

    /**
     * Callers using the plain AuthProvider overload get a 60-second timeout.
     */
    override suspend fun sendPhoneOtp(phoneNumber: String) = sendPhoneOtp(phoneNumber, 60)

    /** CodeSent once the SMS is out, or AutoSignedIn when Firebase completes the verification by itself. */
    override suspend fun sendPhoneOtp(phoneNumber: String, timeoutSeconds: Long) = try {
        // Resumes with whichever callback fires first: a PhoneAuthCredential for auto-verification
        // or a verification id String, hence the Any type. The isActive checks stop a later
        // callback, such as auto-verification after the code was sent, from resuming the
        // continuation a second time, which would throw.
        val outcome = suspendCancellableCoroutine<Any> { cont ->
            val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    if (cont.isActive) cont.resume(credential)
                }

                override fun onVerificationFailed(exception: FirebaseException) {
                    if (cont.isActive) cont.resumeWithException(exception)
                }

                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                    if (cont.isActive) cont.resume(verificationId)
                }
            }
            val options = PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .setCallbacks(callbacks)
            // The activity is optional: if none is attached, the exception from requireActivity is
            // swallowed and verification starts without one.
            runCatching { ActivityHolder.requireActivity() }.onSuccess { options.setActivity(it) }
            PhoneAuthProvider.verifyPhoneNumber(options.build())
        }
        // Auto-verification signs in at once and returns a session; otherwise the String is the
        // verification id that the caller later passes to verifyPhoneOtp.
        if (outcome is PhoneAuthCredential) {
            PhoneAuthResult.AutoSignedIn(checkNotNull(auth.signInWithCredential(outcome).await().user).toSession())
        } else {
            PhoneAuthResult.CodeSent(outcome as String)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        PhoneAuthResult.Failure(e.toAuthError(FALLBACK_MESSAGE))
    }

    override suspend fun verifyPhoneOtp(verificationId: String, otpCode: String) = authResult {
        success(auth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, otpCode)).await())
    }

    override suspend fun sendMagicLink(email: String, continueUrl: String, iosBundleId: String?) = authResult {
        // Email-link sign-in requires handleCodeInApp to be true. The continue URL and the
        // optional iOS bundle id come from LoginLibraryConfig through the repository.
        val settings = ActionCodeSettings.newBuilder().setUrl(continueUrl).setHandleCodeInApp(true)
        iosBundleId?.let { settings.setIOSBundleId(it) }
        auth.sendSignInLinkToEmail(email, settings.build()).await()
        AuthResult.MagicLinkSent
    }

    override suspend fun signInWithMagicLink(email: String, link: String) = authResult {
        success(auth.signInWithEmailLink(email, link).await())
    }

    /**
     * Throws FirebaseAuthFailure, which the wrappers turn into a Failure or Result.failure, and
     * which getIdToken lets escape.
     */
    private fun requireUser(): FirebaseUser = auth.currentUser ?: throw FirebaseAuthFailure("No user is signed in")

    private fun FirebaseUser.toAuthUser() = FirebaseAuthUser(uid, email, displayName, phoneNumber, isEmailVerified)

    private fun FirebaseUser.toSession() = toAuthUser().toUserSession()

    /**
     * A successful Firebase result should carry a user; if it does not, checkNotNull throws
     * IllegalStateException, which authResult reports as a failure.
     */
    private fun success(result: FirebaseAuthResult) = AuthResult.Success(checkNotNull(result.user).toSession())

    /**
     * CancellationException is caught and rethrown before the general catch, because treating it
     * as an ordinary Exception would swallow coroutine cancellation.
     */
    private suspend fun authResult(block: suspend () -> AuthResult): AuthResult = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AuthResult.Failure(e.toAuthError(FALLBACK_MESSAGE))
    }

    private suspend fun unitResult(block: suspend () -> Unit): Result<Unit> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Keeps the original exception as the cause along with its Firebase error code, and uses
        // FALLBACK_MESSAGE when the exception has no message.
        Result.failure(FirebaseAuthFailure(e.message ?: FALLBACK_MESSAGE, e, e.firebaseErrorCode()))
    }
}

private const val FALLBACK_MESSAGE = "Firebase Auth request failed"

/**
 * Turns a Task into a suspend call: success resumes with the Task's value, failure throws its
 * exception, and a cancelled Task cancels the coroutine.
 */
private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    addOnSuccessListener { cont.resume(it) }
    addOnFailureListener { cont.resumeWithException(it) }
    addOnCanceledListener { cont.cancel() }
}
