/*
 * Shows the no-logs string as a centered, muted message inside a lazy list item.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.raltedex.deskflow.R

@Composable
fun LazyItemScope.LogsEmptyMessage() {
    // fillMaxSize gives the text the item's full width, so TextAlign.Center centers it
    // horizontally, and the 16 dp padding keeps it off the edges.
    Text(
        stringResource(R.string.log_widget_no_logs),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    )
}
