/*
 * Builds an app state for previews and provides it through LocalAppState, so composition-local
 * readers and the content lambda get the same instance.
 */
package org.raltedex.deskflow.ui.components.preview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.raltedex.deskflow.ui.components.IAppState
import org.raltedex.deskflow.ui.components.LocalAppState

@Composable
fun rememberPreviewAppState(
    controller: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
): IAppState {
    // Keyed only on controller, so a new context alone keeps the remembered state with its first
    // context.
    return remember(controller) {
        PreviewAppState(
            controller = controller,
            context = context,
        )
    }
}

@Composable
fun PreviewAppState(
    content: @Composable (PreviewAppState) -> Unit,
) {
    val previewAppState = rememberPreviewAppState()
    CompositionLocalProvider(LocalAppState provides previewAppState) {
        // The cast holds because rememberPreviewAppState builds a PreviewAppState, though it
        // declares IAppState.
        content(previewAppState as PreviewAppState)
    }
}
