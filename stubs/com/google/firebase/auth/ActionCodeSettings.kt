// Stand-in for Firebase Auth's e-mail action settings.
package com.google.firebase.auth

class ActionCodeSettings private constructor(
    val url: String,
    val canHandleCodeInApp: Boolean,
) {
    class Builder internal constructor() {
        private var url = ""
        private var handleCodeInApp = false

        fun setUrl(url: String): Builder = apply { this.url = url }

        fun setHandleCodeInApp(status: Boolean): Builder = apply { handleCodeInApp = status }

        /**
         * Ignored here; Firebase keeps the iOS bundle id for opening links on iOS.
         */
        fun setIOSBundleId(iOSBundleId: String): Builder = this

        fun build(): ActionCodeSettings = ActionCodeSettings(url, handleCodeInApp)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}
