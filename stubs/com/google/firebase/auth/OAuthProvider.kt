// Stand-in for Firebase Auth's web OAuth provider: the stand-in's web page needs only its id.
package com.google.firebase.auth

class OAuthProvider private constructor(val providerId: String) {
    class Builder internal constructor(private val providerId: String) {
        var scopes: List<String> = emptyList()

        fun addCustomParameter(key: String, value: String): Builder = this

        fun build(): OAuthProvider = OAuthProvider(providerId)
    }

    companion object {
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}
