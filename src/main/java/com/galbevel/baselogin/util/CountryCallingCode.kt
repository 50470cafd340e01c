package com.galbevel.baselogin.util

/**
 * A country's telephone calling code, for displaying a dial-code selector
 * next to a phone-number field.
 *
 * [flag] is the country's regional-indicator emoji flag.
 */
data class CountryCallingCode(
    val flag: String,
    val name: String,
    /** E.164 calling code including the leading "+", e.g. "+1", "+44", "+34". */
    val dialCode: String,
) {
    /** Short label suited to a compact dial-code prefix, e.g. "🇪🇸 +34". */
    val displayLabel: String get() = "$flag $dialCode"
}
