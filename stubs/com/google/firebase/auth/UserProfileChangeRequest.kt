// Stand-in for Firebase Auth's profile update.
package com.google.firebase.auth

/**
 * Holds only a display name, unlike Firebase's class, which can also set a photo URI.
 */
class UserProfileChangeRequest private constructor(val displayName: String?) {
    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?): Builder = apply { this.displayName = displayName }

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(displayName)
    }
}
