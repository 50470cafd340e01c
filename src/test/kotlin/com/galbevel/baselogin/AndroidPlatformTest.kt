/*
 * Runs Android platform checks under Robolectric. The first test checks how
 * BaseLoginAndroid.initialize, attachActivity and detachActivity set the activity that
 * ActivityHolder returns. The second checks what WebOAuthProviderAndroid.signIn reports. Both act
 * on the shared Firebase.auth and the single ActivityHolder, so the second test first detaches any
 * activity left behind.
 */
package com.galbevel.baselogin

import android.app.Activity
import com.galbevel.baselogin.platform.ActivityHolder
import com.galbevel.baselogin.provider.WebOAuthProviderAndroid
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidPlatformTest {
    /**
     * Each call builds a new Activity that Robolectric has taken through its setup lifecycle.
     */
    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun initializeKeepsContextAndAttachesOnlyTheGivenActivity() {
        val app = RuntimeEnvironment.getApplication()
        val first = activity()
        BaseLoginAndroid.initialize(app, first)
        assertSame(app.applicationContext, appContext)
        assertSame(first, ActivityHolder.requireActivity())
        // Calling initialize without an activity must leave the attached one in place.
        BaseLoginAndroid.initialize(app)
        assertSame(first, ActivityHolder.requireActivity())
        // Detaching an activity that is not the attached one is expected to change nothing.
        BaseLoginAndroid.detachActivity(activity())
        assertSame(first, ActivityHolder.requireActivity())
        BaseLoginAndroid.detachActivity(first)
        // Once nothing is attached, requireActivity is expected to throw, and runCatching turns
        // that into null.
        assertEquals(null, runCatching { ActivityHolder.requireActivity() }.getOrNull())
    }

    @Test
    fun webOAuthSignIn() = runBlocking {
        val auth = Firebase.auth
        auth.webSignInAccount = "web@example.com"
        runCatching { ActivityHolder.requireActivity() }.onSuccess { BaseLoginAndroid.detachActivity(it) }
        // With no activity attached, signIn returns null.
        assertNull(WebOAuthProviderAndroid.signIn("github.com"))
        BaseLoginAndroid.attachActivity(activity())
        // After PlatformHandled, the signed-in account shows up on auth.currentUser.
        assertEquals(SocialTokenResult.PlatformHandled, WebOAuthProviderAndroid.signIn("github.com"))
        assertEquals("web@example.com", auth.currentUser?.email)
        // For google.com the result is a Failed value carrying the raw error code and a message
        // prefixed "Firebase Auth:".
        val failed = WebOAuthProviderAndroid.signIn("google.com") as SocialTokenResult.Failed
        assertEquals("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL", failed.code)
        assertEquals("Firebase Auth: account exists with different credential", failed.message)
        // With webSignInAccount cleared, signIn returns null even though an activity is attached.
        auth.webSignInAccount = null
        assertNull(WebOAuthProviderAndroid.signIn("github.com"))
    }
}
