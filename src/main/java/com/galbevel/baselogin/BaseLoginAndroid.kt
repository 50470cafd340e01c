package com.galbevel.baselogin

import android.app.Activity
import android.content.Context

import com.galbevel.baselogin.platform.ActivityHolder

/**
 * Helper object for Android initialization of BaseLogin Auth.
 *
 * Usage from your Application subclass:
 * ```kotlin
 * class MyApp : Application() {
 *     override fun onCreate() {
 *         super.onCreate()
 *         BaseLoginAndroid.initialize(this)
 *     }
 * }
 * ```
 */
object BaseLoginAndroid {

    /**
     * Manual initialization: stores the application context and, if given,
     * attaches the activity.
     *
     * @param context Application context.
     * @param activity Launch activity; omit when called from Application.onCreate()
     *                 (before any Activity has been created).
     */
    fun initialize(context: Context, activity: Activity? = null) {
        setApplicationContext(context)
        // A null activity is skipped, leaving ActivityHolder untouched when this runs from
        // Application.onCreate().
        activity?.let { attachActivity(it) }
    }

    /**
     * Sets the application context.
     */
    fun setApplicationContext(context: Context) {
        // Only the application context is passed on, so a context that is an Activity is never
        // held past its lifetime through this path.
        setAppContext(context.applicationContext)
    }

    /**
     * Attaches an [Activity] for interactive sign-in flows.
     */
    fun attachActivity(activity: Activity) {
        ActivityHolder.setActivity(activity)
    }

    /**
     * Asks [ActivityHolder] to clear its reference to [activity].
     */
    fun detachActivity(activity: Activity) {
        ActivityHolder.clearActivity(activity)
    }
}
