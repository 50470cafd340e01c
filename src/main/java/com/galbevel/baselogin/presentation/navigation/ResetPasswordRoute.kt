/*
 * Serializable value whose single reset code string is serialized along with it.
 */
package com.galbevel.baselogin.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRoute(
    val resetCode: String
)
