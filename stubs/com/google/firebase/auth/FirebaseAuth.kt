// Stand-in for Firebase Auth: an in-memory account store that answers with Firebase's own error
// codes and sends nothing. Each out-of-band message it would send (reset codes, verification
// e-mails, sign-in links, SMS codes) is kept in [messages].
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

val Firebase.auth: FirebaseAuth get() = FirebaseAuth.getInstance()

class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    enum class MessageKind { PASSWORD_RESET, EMAIL_VERIFICATION, SIGN_IN_LINK, SMS }

    data class OutOfBandMessage(val kind: MessageKind, val to: String, val code: String)

    val messages: MutableList<OutOfBandMessage> = CopyOnWriteArrayList()

    /** The account (an e-mail) that a provider's web page returns; with none, the flow is cancelled. */
    var webSignInAccount: String? = null

    val firebaseAuthSettings = FirebaseAuthSettings()

    var currentUser: FirebaseUser? = null
        private set

    private val users = CopyOnWriteArrayList<FirebaseUser>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    private val resetCodes = mutableMapOf<String, String>()
    private val linkCodes = mutableMapOf<String, String>()
    private val smsCodes = mutableMapOf<String, Pair<String, String>>()

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = Task.of {
        checkEmail(email)
        if (find(email) != null) fail("ERROR_EMAIL_ALREADY_IN_USE")
        checkPassword(password)
        signInAs(newUser("password").also { it.email = email; it.password = password })
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = Task.of {
        checkEmail(email)
        val user = find(email) ?: fail("ERROR_USER_NOT_FOUND")
        if (user.password != password) fail("ERROR_WRONG_PASSWORD")
        signInAs(user)
    }

    /** Takes a token that names an existing account by its uid. */
    fun signInWithCustomToken(token: String): Task<AuthResult> = Task.of {
        // An unknown uid fails here, unlike Firebase, which creates the account the first time a
        // custom token names it.
        signInAs(users.find { it.uid == token } ?: fail("ERROR_INVALID_CUSTOM_TOKEN"))
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = Task.of {
        // Only phone credentials pass this cast; an e-mail credential fails the task with
        // ClassCastException, whereas Firebase signs in with it.
        val phone = checkSmsCode(credential as PhoneAuthCredential)
        signInAs(users.find { it.phoneNumber == phone } ?: newUser("phone").also { it.phoneNumber = phone })
    }

    // The activity is ignored and no web page opens, unlike Firebase, which shows the provider's
    // page in a browser tab.
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val email = webSignInAccount ?: return Task.canceled()
        return Task.of {
            val user = find(email)
            if (user != null && user.signInProvider != provider.providerId) {
                fail("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL")
            }
            signInAs(user ?: newUser(provider.providerId).also { it.email = email; it.isEmailVerified = true })
        }
    }

    fun sendPasswordResetEmail(email: String): Task<Unit> = Task.of {
        checkEmail(email)
        find(email) ?: fail("ERROR_USER_NOT_FOUND")
        resetCodes[send(MessageKind.PASSWORD_RESET, email)] = email
    }

    fun confirmPasswordReset(code: String, newPassword: String): Task<Unit> = Task.of {
        val email = resetCodes[code] ?: fail("ERROR_INVALID_ACTION_CODE")
        checkPassword(newPassword)
        resetCodes -= code
        find(email)?.password = newPassword
    }

    fun sendSignInLinkToEmail(email: String, actionCodeSettings: ActionCodeSettings): Task<Unit> = Task.of {
        checkEmail(email)
        if (!actionCodeSettings.canHandleCodeInApp) fail("ERROR_ARGUMENT_ERROR")
        val code = newCode()
        linkCodes[code] = email
        messages += OutOfBandMessage(MessageKind.SIGN_IN_LINK, email, "${actionCodeSettings.url}?mode=signIn&oobCode=$code")
    }

    fun signInWithEmailLink(email: String, emailLink: String): Task<AuthResult> = Task.of {
        val code = emailLink.substringAfter("oobCode=").substringBefore('&')
        if (linkCodes[code] != email) fail("ERROR_INVALID_ACTION_CODE")
        linkCodes -= code
        val user = find(email) ?: newUser("emailLink").also { it.email = email }
        user.isEmailVerified = true
        signInAs(user)
    }

    internal fun verifyPhoneNumber(options: PhoneAuthOptions) {
        val phone = options.phoneNumber
        if (!phone.matches(Regex("\\+[1-9]\\d{6,14}"))) {
            options.callbacks.onVerificationFailed(authException("ERROR_INVALID_PHONE_NUMBER"))
            return
        }
        val verificationId = newCode()
        val autoCode = firebaseAuthSettings.autoRetrievedCodes[phone]
        val code = autoCode ?: (100000..999999).random().toString()
        smsCodes[verificationId] = phone to code
        if (autoCode != null) {
            options.callbacks.onVerificationCompleted(PhoneAuthCredential(verificationId, code))
        } else {
            messages += OutOfBandMessage(MessageKind.SMS, phone, code)
            options.callbacks.onCodeSent(verificationId, PhoneAuthProvider.ForceResendingToken())
        }
    }

    internal fun checkSmsCode(credential: PhoneAuthCredential): String {
        val (phone, code) = smsCodes[credential.verificationId] ?: fail("ERROR_INVALID_VERIFICATION_ID")
        if (code != credential.smsCode) fail("ERROR_INVALID_VERIFICATION_CODE")
        return phone
    }

    internal fun sendEmailVerification(user: FirebaseUser) {
        send(MessageKind.EMAIL_VERIFICATION, user.email ?: fail("ERROR_INVALID_EMAIL"))
    }

    internal fun checkEmail(email: String) {
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) fail("ERROR_INVALID_EMAIL")
    }

    internal fun checkPassword(password: String) {
        if (password.length < 6) fail("ERROR_WEAK_PASSWORD")
    }

    internal fun find(email: String): FirebaseUser? = users.find { it.email.equals(email, ignoreCase = true) }

    internal fun delete(user: FirebaseUser) {
        users -= user
        if (currentUser === user) signOut()
    }

    // Listeners run synchronously on the calling thread, whereas Firebase calls them on the main
    // thread.
    private fun notifyListeners() = listeners.forEach { it.onAuthStateChanged(this) }

    private fun signInAs(user: FirebaseUser): AuthResult {
        currentUser = user
        notifyListeners()
        return AuthResult(user)
    }

    private fun newUser(signInProvider: String) = FirebaseUser(this, newCode(), signInProvider).also { users += it }

    private fun send(kind: MessageKind, to: String): String = newCode().also { messages += OutOfBandMessage(kind, to, it) }

    private fun newCode() = UUID.randomUUID().toString().replace("-", "")

    companion object {
        private val instance = FirebaseAuth()

        fun getInstance(): FirebaseAuth = instance
    }
}

/** A Firebase error code with a message made from it. */
internal fun authException(code: String) =
    FirebaseAuthException(code, "Firebase Auth: " + code.removePrefix("ERROR_").lowercase().replace('_', ' '))

internal fun fail(code: String): Nothing = throw authException(code)
