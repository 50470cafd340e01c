/*
 * Providers offered for social sign-in; LoginLibraryConfig offers all entries by default, and
 * AuthSocialSection shows one button each.
 */
package com.galbevel.baselogin.domain.model

/**
 * Third-party identity providers, each with its Firebase provider id.
 */
enum class IdentityProvider(val providerId: String) {
    GOOGLE("google.com"),
    APPLE("apple.com"),
    FACEBOOK("facebook.com"),
    GITHUB("github.com"),
    MICROSOFT("microsoft.com"),
    TWITTER("twitter.com"),
}
