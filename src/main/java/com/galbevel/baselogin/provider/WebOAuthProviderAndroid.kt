/*
 * Runs a web OAuth sign-in on Android as a suspending call that returns once Firebase's
 * activity-based flow finishes. It builds an OAuthProvider from the provider id, scopes and custom
 * parameters, then turns the resulting task's listeners into the result of a cancellable
 * coroutine. Success yields PlatformHandled, failure yields Failed with the Firebase error code,
 * and cancellation or a missing activity yields null.
 */
package com.galbevel.baselogin.provider

import com.galbevel.baselogin.SocialTokenResult
import com.galbevel.baselogin.data.firebase.firebaseErrorCode
import com.galbevel.baselogin.platform.ActivityHolder
import com.galbevel.baselogin.util.Logger
import com.google.firebase.Firebase
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.auth
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Android implementation of web OAuth sign-in via [OAuthProvider] and
 * Firebase's `startActivityForSignInWithProvider`.
 *
 * No UI is rendered here; [ActivityHolder] provides the activity context.
 * Returns `null` when no activity is available or the flow is cancelled.
 */
object WebOAuthProviderAndroid {

    suspend fun signIn(
        providerId: String,
        scopes: List<String> = emptyList(),
        customParams: Map<String, String> = emptyMap(),
    ): SocialTokenResult? {
        val activity = try {
            ActivityHolder.requireActivity()
        } catch (_: IllegalStateException) {
            Logger.w("WebOAuth", "Activity not available for $providerId OAuth flow.")
            return null
        }

        val builder = OAuthProvider.newBuilder(providerId)
        builder.scopes = scopes
        customParams.forEach { (key, value) -> builder.addCustomParameter(key, value) }
        val provider = builder.build()

        return suspendCancellableCoroutine { cont ->
            Firebase.auth
                .startActivityForSignInWithProvider(activity, provider)
                .addOnSuccessListener {
                    // Each listener checks isActive, so a callback arriving after the caller was
                    // cancelled skips the resume.
                    if (cont.isActive) cont.resume(SocialTokenResult.PlatformHandled)
                }
                .addOnFailureListener { e ->
                    val code = e.firebaseErrorCode()
                    Logger.w("WebOAuth", "$providerId sign-in failed: code=$code exception=${e::class.simpleName}")
                    if (cont.isActive) {
                        // When the exception has no message, the text falls back to "<providerId>
                        // sign-in failed".
                        cont.resume(SocialTokenResult.Failed(code = code, message = e.message ?: "$providerId sign-in failed"))
                    }
                }
                .addOnCanceledListener {
                    // Returns null, the same as a missing activity, so callers cannot tell these
                    // two cases apart.
                    if (cont.isActive) cont.resume(null)
                }
        }
    }
}
