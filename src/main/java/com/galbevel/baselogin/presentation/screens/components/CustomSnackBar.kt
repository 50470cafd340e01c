/*
 * Renders a Material 3 snackbar, padded by 12 dp, with a close icon button as its dismiss action.
 * Tapping the icon only calls onDismiss, so whoever shows the snackbar must hide it. The message
 * is shown as plain Text, and the icon's content description is "Dismiss".
 */
package com.galbevel.baselogin.presentation.screens.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Snackbar showing [message] with a dismiss action. */
@Composable
fun CustomSnackBar(message: String, onDismiss: () -> Unit) {
    Snackbar(
        modifier = Modifier.padding(12.dp),
        dismissAction = {
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "Dismiss") }
        },
    ) {
        Text(message)
    }
}
