/*
 * A reset code paired with its chosen new password, serializable as one value.
 */
package com.galbevel.baselogin.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetData(
    val code: String,
    val newPassword: String
)
