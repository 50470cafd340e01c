/*
 * Renders the default phone-auth and re-auth slot composables in one column and checks that their
 * texts appear and their callbacks fire. The phone slots get a masked number and a send callback
 * that sets a local flag. The re-auth social section gets two providers and a loading value that
 * its own callback writes.
 */
package com.galbevel.baselogin.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.galbevel.baselogin.domain.model.IdentityProvider
import com.galbevel.baselogin.presentation.slots.PhoneAuthScreenSlots
import com.galbevel.baselogin.presentation.slots.ReauthScreenSlots
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class SlotDefaultsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun phoneAndReauthDefaultsRender() {
        var sent = false
        // Compose state, so writing it from the click callback recomposes the social section.
        var loading by mutableStateOf<IdentityProvider?>(null)
        rule.setContent {
            Column {
                val phone = PhoneAuthScreenSlots()
                phone.phoneHeader()
                phone.otpDescription("+1 ••• 1234")
                phone.sendCodeButton({ sent = true }, true, false, "Send code")
                val reauth = ReauthScreenSlots()
                reauth.header()
                reauth.errorMessage("Wrong password")
                reauth.socialSection(listOf(IdentityProvider.GITHUB, IdentityProvider.APPLE), loading) { loading = it }
            }
        }
        rule.onNodeWithText("Sign in with phone").assertExists()
        rule.onNodeWithText("We sent a code to +1 ••• 1234").assertExists()
        rule.onNodeWithText("Send code").performClick()
        assertTrue(sent)
        rule.onNodeWithText("Confirm it's you").assertExists()
        rule.onNodeWithText("Wrong password").assertExists()
        rule.onNodeWithText("GitHub").performClick()
        // Loading now holds GITHUB, so the test expects that button to drop its label and Apple's
        // button to be disabled.
        rule.onNodeWithText("GitHub").assertDoesNotExist()
        rule.onNodeWithText("Apple").assertIsNotEnabled()
    }
}
