/*
 * Lists form-validation failures as singleton cases of a sealed interface, so a when over them is
 * exhaustive; tests turn each into text through toStringRes().
 */
package com.galbevel.baselogin.util

sealed interface ValidationError {
    data object EmailEmpty : ValidationError
    data object EmailInvalid : ValidationError
    data object PasswordEmpty : ValidationError
    data object PasswordTooShort : ValidationError
    data object NameRequired : ValidationError
    data object ConfirmPasswordEmpty : ValidationError
    data object PasswordsDoNotMatch : ValidationError
    data object PhoneEmpty : ValidationError
    data object OtpEmpty : ValidationError
}
