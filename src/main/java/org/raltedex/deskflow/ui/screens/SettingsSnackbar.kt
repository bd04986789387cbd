/*
 * Shows the app_prefs_updated string in a snackbar. The call suspends until the snackbar is
 * dismissed, so the caller resumes only after it is gone.
 */
package org.raltedex.deskflow.ui.screens

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import org.raltedex.deskflow.R

suspend fun SnackbarHostState.showUpdateSnackbarMessage(context: Context) {
    showSnackbar(context.getString(R.string.app_prefs_updated))
}
