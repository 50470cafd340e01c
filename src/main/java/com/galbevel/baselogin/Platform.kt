/*
 * Holds platform-wide state: a marker string for auth the platform completed itself, and the
 * application context, which only setAppContext can write.
 */
package com.galbevel.baselogin

/**
 * Signal value marking an auth flow that the platform has already completed.
 */
internal const val PLATFORM_AUTH_HANDLED = "___PLATFORM_AUTH_COMPLETE___"

/** The application context, kept by [BaseLoginAndroid.setApplicationContext]. */
internal var appContext: android.content.Context? = null
    private set

internal fun setAppContext(context: android.content.Context) {
    appContext = context
}
