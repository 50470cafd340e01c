/*
 * Declares each common string as a lazily built StringResource that points at a byte range of one
 * shared strings.commonMain.cvr file, and registers them all by key in a map. The opt-in permits
 * ResourceItem and the other internal resource API used here. Every property goes through the same
 * string helper, so entries differ only in key, offset and size.
 * _collectCommonMainString0Resources fills a map the caller passes in, and reading each property
 * there forces its lazy value.
 */
@file:OptIn(InternalResourceApi::class)

package login.baselogin.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each string is one line of the .cvr file, found by the line's byte offset and length.
 */
private const val MD: String = "composeResources/login.baselogin.generated.resources/"

/**
 * Prefixes the id with "string:" but keeps the bare key as the name. It gives a single
 * ResourceItem with no qualifiers, so each string here has one variant, read from MD plus
 * values/strings.commonMain.cvr.
 */
private fun string(key: String, offset: Long, size: Long) = StringResource(
    "string:$key", key, setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", offset, size)),
)

/**
 * Keys are in alphabetical order, which is also their order in the file. Each entry starts one
 * byte past the end of the previous one: 0 + 90 + 1 = 91 for the next key, then 91 + 93 + 1 = 185.
 * Changing one string's length therefore shifts the offset of every later entry. by lazy creates
 * the StringResource on first access, then reuses it, and is synchronized by default.
 */
internal val Res.string.error_email_already_in_use by lazy { string("error_email_already_in_use", 0, 90) }
internal val Res.string.error_invalid_action_code by lazy { string("error_invalid_action_code", 91, 93) }
internal val Res.string.error_invalid_credentials by lazy { string("error_invalid_credentials", 185, 69) }
internal val Res.string.error_invalid_email by lazy { string("error_invalid_email", 255, 67) }
internal val Res.string.error_invalid_verification_code by lazy { string("error_invalid_verification_code", 323, 87) }
internal val Res.string.error_network by lazy { string("error_network", 411, 69) }
internal val Res.string.error_too_many_requests by lazy { string("error_too_many_requests", 481, 79) }
internal val Res.string.error_unknown by lazy { string("error_unknown", 561, 73) }
internal val Res.string.error_user_not_found by lazy { string("error_user_not_found", 635, 72) }
internal val Res.string.error_weak_password by lazy { string("error_weak_password", 708, 59) }
/**
 * The phone_auth group follows straight on from error_weak_password: 708 + 59 + 1 = 768.
 */
internal val Res.string.phone_auth_description by lazy { string("phone_auth_description", 768, 82) }
internal val Res.string.phone_auth_otp_description by lazy { string("phone_auth_otp_description", 851, 66) }
internal val Res.string.phone_auth_otp_label by lazy { string("phone_auth_otp_label", 918, 52) }
internal val Res.string.phone_auth_otp_title by lazy { string("phone_auth_otp_title", 971, 48) }
internal val Res.string.phone_auth_phone_label by lazy { string("phone_auth_phone_label", 1020, 46) }
internal val Res.string.phone_auth_title by lazy { string("phone_auth_title", 1067, 48) }
internal val Res.string.reauth_description by lazy { string("reauth_description", 1116, 62) }
internal val Res.string.reauth_title by lazy { string("reauth_title", 1179, 44) }
/**
 * The reset_password_screen group starts right after reauth_title: 1179 + 44 + 1 = 1224.
 */
internal val Res.string.reset_password_screen_back_to_login by lazy { string("reset_password_screen_back_to_login", 1224, 63) }
internal val Res.string.reset_password_screen_confirm_password by lazy { string("reset_password_screen_confirm_password", 1288, 70) }
internal val Res.string.reset_password_screen_description by lazy { string("reset_password_screen_description", 1359, 89) }
internal val Res.string.reset_password_screen_new_password by lazy { string("reset_password_screen_new_password", 1449, 58) }
internal val Res.string.reset_password_screen_reset_button by lazy { string("reset_password_screen_reset_button", 1508, 62) }
internal val Res.string.reset_password_screen_success by lazy { string("reset_password_screen_success", 1571, 77) }
internal val Res.string.reset_password_screen_title by lazy { string("reset_password_screen_title", 1649, 59) }
/**
 * The validation group follows reset_password_screen_title: 1649 + 59 + 1 = 1709.
 */
internal val Res.string.validation_confirm_password_empty by lazy { string("validation_confirm_password_empty", 1709, 81) }
internal val Res.string.validation_email_empty by lazy { string("validation_email_empty", 1791, 54) }
internal val Res.string.validation_email_invalid by lazy { string("validation_email_invalid", 1846, 68) }
internal val Res.string.validation_name_required by lazy { string("validation_name_required", 1915, 56) }
internal val Res.string.validation_otp_empty by lazy { string("validation_otp_empty", 1972, 68) }
internal val Res.string.validation_password_empty by lazy { string("validation_password_empty", 2041, 61) }
internal val Res.string.validation_password_too_short by lazy { string("validation_password_too_short", 2103, 89) }
internal val Res.string.validation_passwords_no_match by lazy { string("validation_passwords_no_match", 2193, 69) }
/**
 * The last entry ends at byte 2263 + 62 = 2325.
 */
internal val Res.string.validation_phone_empty by lazy { string("validation_phone_empty", 2263, 62) }

/**
 * The annotation makes callers take the same opt-in as this file. put overwrites a key that is
 * already in the map, so calling this twice leaves one pair per key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the lazy property, so this call builds every StringResource at once. Each map
  // key must equal the key passed to string() so that lookups by name work, as CommonCodeTest
  // checks for reauth_title.
  map.put("error_email_already_in_use", Res.string.error_email_already_in_use)
  map.put("error_invalid_action_code", Res.string.error_invalid_action_code)
  map.put("error_invalid_credentials", Res.string.error_invalid_credentials)
  map.put("error_invalid_email", Res.string.error_invalid_email)
  map.put("error_invalid_verification_code", Res.string.error_invalid_verification_code)
  map.put("error_network", Res.string.error_network)
  map.put("error_too_many_requests", Res.string.error_too_many_requests)
  map.put("error_unknown", Res.string.error_unknown)
  map.put("error_user_not_found", Res.string.error_user_not_found)
  map.put("error_weak_password", Res.string.error_weak_password)
  map.put("phone_auth_description", Res.string.phone_auth_description)
  map.put("phone_auth_otp_description", Res.string.phone_auth_otp_description)
  map.put("phone_auth_otp_label", Res.string.phone_auth_otp_label)
  map.put("phone_auth_otp_title", Res.string.phone_auth_otp_title)
  map.put("phone_auth_phone_label", Res.string.phone_auth_phone_label)
  map.put("phone_auth_title", Res.string.phone_auth_title)
  map.put("reauth_description", Res.string.reauth_description)
  map.put("reauth_title", Res.string.reauth_title)
  map.put("reset_password_screen_back_to_login", Res.string.reset_password_screen_back_to_login)
  map.put("reset_password_screen_confirm_password", Res.string.reset_password_screen_confirm_password)
  map.put("reset_password_screen_description", Res.string.reset_password_screen_description)
  map.put("reset_password_screen_new_password", Res.string.reset_password_screen_new_password)
  map.put("reset_password_screen_reset_button", Res.string.reset_password_screen_reset_button)
  map.put("reset_password_screen_success", Res.string.reset_password_screen_success)
  map.put("reset_password_screen_title", Res.string.reset_password_screen_title)
  map.put("validation_confirm_password_empty", Res.string.validation_confirm_password_empty)
  map.put("validation_email_empty", Res.string.validation_email_empty)
  map.put("validation_email_invalid", Res.string.validation_email_invalid)
  map.put("validation_name_required", Res.string.validation_name_required)
  map.put("validation_otp_empty", Res.string.validation_otp_empty)
  map.put("validation_password_empty", Res.string.validation_password_empty)
  map.put("validation_password_too_short", Res.string.validation_password_too_short)
  map.put("validation_passwords_no_match", Res.string.validation_passwords_no_match)
  // The map ends with one pair for each of the 34 properties above.
  map.put("validation_phone_empty", Res.string.validation_phone_empty)
}
