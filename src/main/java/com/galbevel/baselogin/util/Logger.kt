/*
 * Writes warnings to standard error as "W/tag: message" lines.
 */
package com.galbevel.baselogin.util

/**
 * Plain JVM logger, so common code that logs runs off Android too.
 */
object Logger {
    fun w(tag: String, message: String) {
        System.err.println("W/$tag: $message")
    }
}
