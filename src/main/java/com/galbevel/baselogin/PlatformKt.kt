@file:JvmName("PlatformKt")

package com.galbevel.baselogin

/**
 * Signal value marking an auth flow that the platform has already completed.
 */
internal const val PLATFORM_AUTH_HANDLED = "___PLATFORM_AUTH_COMPLETE___"
