/*
 * Checks the platform-neutral code without Android: validator rules, how validation and auth
 * errors become English text, how Firebase error codes map to AuthError, the generated resources,
 * the country table and route serialization. The suspending getString calls run inside
 * runBlocking. The expected strings are the default-language texts.
 */
package com.galbevel.baselogin

import com.galbevel.baselogin.data.mapFirebaseError
import com.galbevel.baselogin.domain.model.AuthError
import com.galbevel.baselogin.presentation.util.toStringRes
import com.galbevel.baselogin.presentation.navigation.LoginRoute
import com.galbevel.baselogin.presentation.navigation.ResetPasswordRoute
import com.galbevel.baselogin.util.COMMON_COUNTRIES
import com.galbevel.baselogin.util.ValidationError
import com.galbevel.baselogin.util.Validators
import com.galbevel.baselogin.util.toStringRes
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import login.baselogin.generated.resources.Res
import login.baselogin.generated.resources.allDrawableResources
import login.baselogin.generated.resources.allStringResources
import login.baselogin.generated.resources.reauth_title
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CommonCodeTest {
    @Test
    fun validatorsRules() {
        // A single @ is accepted even with no dot in the domain, and a second @ is rejected.
        assertTrue(Validators.isValidEmail("a@b"))
        assertFalse(Validators.isValidEmail("a@b@c"))
        // "secret" (6 characters) passes and "short" (5 characters) fails, so the default minimum
        // length is 6.
        assertTrue(Validators.isValidPassword("secret"))
        assertFalse(Validators.isValidPassword("short"))
        // Six spaces meet the length but are refused as blank unless rejectBlank is false.
        assertFalse(Validators.isValidPassword("      "))
        assertTrue(Validators.isValidPassword("      ", rejectBlank = false))
        // An empty password still fails even with minLength 0 and blank input allowed.
        assertFalse(Validators.isValidPassword("", minLength = 0, rejectBlank = false))
    }

    @Test
    fun validationErrorsResolveToText() = runBlocking {
        assertEquals("Passwords do not match", getString(ValidationError.PasswordsDoNotMatch.toStringRes()))
        assertEquals("Verification code is required", getString(ValidationError.OtpEmpty.toStringRes()))
        assertEquals("Email is required", getString(ValidationError.EmailEmpty.toStringRes()))
    }

    @Test
    fun firebaseCodesMapToAuthErrorsAndText() = runBlocking {
        val cause = IllegalStateException()
        // ERROR_WRONG_PASSWORD and ERROR_INVALID_CREDENTIAL both map to InvalidCredentials and
        // keep the message and the cause.
        assertEquals(AuthError.InvalidCredentials("m", cause), mapFirebaseError("ERROR_WRONG_PASSWORD", "m", cause))
        assertEquals(AuthError.InvalidCredentials("m", null), mapFirebaseError("ERROR_INVALID_CREDENTIAL", "m", null))
        // An expired action code counts as InvalidActionCode.
        assertEquals(AuthError.InvalidActionCode("m", null), mapFirebaseError("ERROR_EXPIRED_ACTION_CODE", "m", null))
        assertEquals(AuthError.TooManyRequests("m", null), mapFirebaseError("ERROR_TOO_MANY_REQUESTS", "m", null))
        // A null code falls back to Unknown with the same message and cause.
        assertEquals(AuthError.Unknown("m", cause), mapFirebaseError(null, "m", cause))
        assertEquals("Incorrect email or password", getString(AuthError.InvalidCredentials("m").toStringRes()))
        assertEquals("Network error. Check your connection", getString(AuthError.Network("m").toStringRes()))
        assertEquals("Something went wrong. Please try again", getString(AuthError.Unknown("m").toStringRes()))
    }

    @Test
    fun resourcesResolve() = runBlocking {
        // Drawables can be read as raw bytes and also addressed by a URI that ends in the
        // package's resource path.
        assertTrue(Res.readBytes("drawable/google-icon.xml").decodeToString().contains("<vector"))
        assertTrue(Res.getUri("drawable/apple-icon.xml").endsWith("login.baselogin.generated.resources/drawable/apple-icon.xml"))
        // Exactly nine drawables must be generated.
        assertEquals(9, Res.allDrawableResources.size)
        // allStringResources is keyed by the bare resource name and holds the same object as the
        // property.
        assertEquals(Res.string.reauth_title, Res.allStringResources["reauth_title"])
        assertEquals("Confirm it's you", getString(Res.string.reauth_title))
        // Every registered string must resolve to text that is not blank.
        assertTrue(Res.allStringResources.values.all { getString(it).isNotBlank() })
    }

    @Test
    fun countriesAndRouteKeys() {
        // displayLabel is expected to be the escaped character sequence, a space, then the dialing
        // code +34.
        assertEquals("\uD83C\uDDEA\uD83C\uDDF8 +34", COMMON_COUNTRIES.first { it.name == "Spain" }.displayLabel)
        // ResetPasswordRoute serializes its code under resetCode, and LoginRoute is read back from
        // an empty JSON object.
        assertEquals("""{"resetCode":"c1"}""", Json.encodeToString(ResetPasswordRoute("c1")))
        assertEquals(LoginRoute, Json.decodeFromString<LoginRoute>("{}"))
    }
}
