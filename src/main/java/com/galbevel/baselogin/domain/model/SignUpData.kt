/*
 * Input to signUp: the account credentials plus the display name set afterwards.
 */
package com.galbevel.baselogin.domain.model

data class SignUpData(
    val email: String,
    val password: String,
    val displayName: String,
)
