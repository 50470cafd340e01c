/*
 * Shared Compose building blocks for the auth screens: titles, text fields, an error line, a
 * submit button and the list of social providers. Most public helpers are thin wrappers over the
 * internal AuthTextField and AuthSubmitButton, so a change there alters every screen. Strings and
 * provider icons come from the generated Compose resources.
 */
package com.galbevel.baselogin.presentation.slots

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.galbevel.baselogin.domain.model.IdentityProvider
import login.baselogin.generated.resources.Res
import login.baselogin.generated.resources.apple_icon
import login.baselogin.generated.resources.facebook_icon
import login.baselogin.generated.resources.github_icon
import login.baselogin.generated.resources.google_icon
import login.baselogin.generated.resources.microsoft_icon
import login.baselogin.generated.resources.reauth_description
import login.baselogin.generated.resources.reauth_title
import login.baselogin.generated.resources.twitter_icon
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Common headline style for screen titles, reused by the header helpers here and in
 * PhoneAuthScreenDefaults.
 */
@Composable
internal fun AuthTitle(text: String) = Text(text, style = MaterialTheme.typography.headlineSmall)

/** Single-line outlined field; a password keyboard hides the text, an [errorMessage] shows below it. */
@Composable
internal fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    errorMessage: String? = null,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
        supportingText = errorMessage?.let { { Text(it) } },
        isError = errorMessage != null,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        singleLine = true,
    )
}

/**
 * Shows the re-authentication title resource; AuthDescription below shows the matching
 * description.
 */
@Composable
fun AuthHeader() = AuthTitle(stringResource(Res.string.reauth_title))

@Composable
fun AuthDescription() = Text(stringResource(Res.string.reauth_description))

/** [keyboardActions] moves the keyboard on to the next field. */
@Composable
fun AuthEmailField(value: String, onValueChange: (String) -> Unit, label: String, keyboardActions: Boolean) =
    AuthTextField(value, onValueChange, label, keyboardType = KeyboardType.Email, imeAction = if (keyboardActions) ImeAction.Next else ImeAction.Default)

/** [keyboardActions] gives the keyboard a Done action. */
@Composable
fun AuthPasswordField(value: String, onValueChange: (String) -> Unit, label: String, keyboardActions: Boolean) =
    AuthTextField(value, onValueChange, label, keyboardType = KeyboardType.Password, imeAction = if (keyboardActions) ImeAction.Done else ImeAction.Default)

/** Shows [message] in the error colour; nothing when it is null. */
@Composable
fun AuthErrorMessage(message: String?) {
    if (message != null) Text(message, color = MaterialTheme.colorScheme.error)
}

/** Full-width button with an optional [icon]; while [isLoading] a progress indicator replaces its content. */
@Composable
fun AuthSubmitButton(icon: DrawableResource?, enabled: Boolean, isLoading: Boolean, label: String, onClick: () -> Unit) {
    // The 48 dp height is fixed, so swapping the label for the 20 dp progress indicator does not
    // change the button's size.
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().height(48.dp)) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            if (icon != null) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it with
                // the button's content colour, which multicoloured brand icons need.
                Icon(painterResource(icon), contentDescription = null, Modifier.size(20.dp), tint = Color.Unspecified)
                Spacer(Modifier.width(8.dp))
            }
            Text(label)
        }
    }
}

/** One button per provider; the loading provider shows progress and the others wait. */
@Composable
fun AuthSocialSection(
    providers: List<IdentityProvider>,
    socialLoadingProvider: IdentityProvider?,
    onSocialProviderClick: (IdentityProvider) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Buttons follow the order of the providers list. The when is exhaustive over the enum, so
        // a new IdentityProvider also needs an icon and a name here.
        providers.forEach { provider ->
            val (icon, name) = when (provider) {
                IdentityProvider.GOOGLE -> Res.drawable.google_icon to "Google"
                IdentityProvider.APPLE -> Res.drawable.apple_icon to "Apple"
                IdentityProvider.FACEBOOK -> Res.drawable.facebook_icon to "Facebook"
                IdentityProvider.GITHUB -> Res.drawable.github_icon to "GitHub"
                IdentityProvider.MICROSOFT -> Res.drawable.microsoft_icon to "Microsoft"
                IdentityProvider.TWITTER -> Res.drawable.twitter_icon to "Twitter"
            }
            // While any provider is loading, every button is disabled and only the loading one
            // shows progress. For example, with GOOGLE loading, the Apple button is disabled but
            // still shows its icon, while the Google button shows the spinner.
            AuthSubmitButton(icon, socialLoadingProvider == null, provider == socialLoadingProvider, name) {
                onSocialProviderClick(provider)
            }
        }
    }
}
