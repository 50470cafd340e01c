/*
 * Serializable singleton carrying no data, so only its type identifies it.
 */
package com.galbevel.baselogin.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ForgotPasswordRoute
