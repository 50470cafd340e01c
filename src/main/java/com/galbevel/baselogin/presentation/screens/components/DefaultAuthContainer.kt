/*
 * Layout wrapper for auth forms: it fills the screen, scrolls vertically so a tall form fits small
 * screens or an open keyboard, and centres its children horizontally. Vertical arrangement
 * defaults to Center; pass another arrangement to align to the top. Padding comes after
 * verticalScroll, so the 24 dp inset scrolls with the content instead of staying fixed.
 */
package com.galbevel.baselogin.presentation.screens.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Scrollable, centered column that hosts an auth screen's form. */
@Composable
fun DefaultAuthContainer(
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}
