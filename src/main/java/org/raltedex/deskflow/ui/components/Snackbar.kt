/*
 * Shows a snackbar whose text comes from a string resource, in one of two ways. Plain code passes
 * in the host state, coroutine scope and context. Composable code gets the host from a composition
 * local, which an ancestor must provide.
 */
package org.raltedex.deskflow.ui.components

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reading this without an enclosing provider throws, so a screen root must supply the host state
 * before any composable snackbar call.
 */
val LocalSnackbarHostState =
    staticCompositionLocalOf<SnackbarHostState> {
        error("No SnackbarHostState provided")
    }

fun showSnackbar(
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    context: Context,
    @StringRes message: Int,
    onAction: ((SnackbarResult) -> Unit)? = null,
) {
    // Launched in the given scope because the host's show call suspends until the snackbar closes;
    // onAction then receives whether it was dismissed or its action was performed.
    scope.launch {
        val result = snackbarHostState.showSnackbar(context.resources.getString(message))
        onAction?.invoke(result)
    }
}

@Composable
fun showSnackbar(
    @StringRes message: Int,
    onAction: ((SnackbarResult) -> Unit)? = null,
) {
    val snackbarHostState = LocalSnackbarHostState.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on message, so the snackbar shows when this enters composition and again only when the
    // id changes, not on every recomposition.
    LaunchedEffect(message) {
        showSnackbar(snackbarHostState, scope, context, message, onAction)
    }
}
