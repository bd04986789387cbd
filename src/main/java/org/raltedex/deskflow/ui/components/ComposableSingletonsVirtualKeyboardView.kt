/*
 * Preview content that renders VirtualKeyboardView for the given app state inside a column scope.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal val virtualKeyboardPreviewContent: @Composable ColumnScope.(appState: IAppState) -> Unit = { appState -> VirtualKeyboardView(appState) }
