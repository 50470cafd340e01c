/*
 * Process-wide slot for the current activity, which phone verification reads through
 * requireActivity. Setting replaces any activity already held. Clearing compares identity, so
 * tearing down an old activity cannot remove a newer one that was set first.
 */
package com.galbevel.baselogin.platform

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Holds the current activity weakly, so it is never kept alive past its life.
 */
object ActivityHolder {
    private var ref: WeakReference<Activity>? = null

    fun setActivity(activity: Activity) {
        ref = WeakReference(activity)
    }

    /** Clears only when [activity] is the one held. */
    fun clearActivity(activity: Activity) {
        if (ref?.get() === activity) ref = null
    }

    fun requireActivity(): Activity =
        ref?.get() ?: throw IllegalStateException("No activity attached; call BaseLoginAndroid.attachActivity")
}
