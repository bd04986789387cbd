/*
 * Draws one log entry as a single row for a lazy list: the formatted time, a colored level badge,
 * a fixed-width tag and the message. The class holds the backing list and a date formatter. The
 * row function extends LazyItemScope, so it is called from inside a lazy list item block with that
 * item's index.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import io.github.oshai.kotlinlogging.Level

import java.text.SimpleDateFormat

import org.raltedex.deskflow.logging.LogRecordEvent
import org.raltedex.deskflow.ui.theme.LocalDeskflowExtendedColorScheme

/**
 * items is untyped, but every entry that LogRowItem reads must be a LogRecordEvent; one timeFormat
 * is shared by every row drawn.
 */
class LogRowContent(private val items: List<Any?>, private val timeFormat: SimpleDateFormat) {
    @Composable
    fun LazyItemScope.LogRowItem(index: Int) {
        // The unchecked cast fails if the entry at index is not a LogRecordEvent, including null.
        val logEvent = items[index] as LogRecordEvent
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // timestamp holds epoch milliseconds in the preview feed, which
            // SimpleDateFormat.format accepts as a Number.
            Text(
                text = timeFormat.format(logEvent.timestamp),
                modifier = Modifier.padding(4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // Both the badge fill and the text color are picked from the same level, so each fill
            // is paired with its matching on-color; the fixed 50.dp width keeps the badges lined
            // up across rows.
            Text(
                text = logEvent.level.name,
                modifier = Modifier
                    .background(
                        color = when (logEvent.level) {
                            Level.TRACE -> MaterialTheme.colorScheme.tertiary
                            Level.DEBUG -> MaterialTheme.colorScheme.secondary
                            Level.INFO -> MaterialTheme.colorScheme.primary
                            // Warning colors come from the extended scheme, read through its
                            // composition local rather than from MaterialTheme.
                            Level.WARN -> LocalDeskflowExtendedColorScheme.current.warning
                            Level.ERROR -> MaterialTheme.colorScheme.error
                            else -> Color.Black
                        },
                        RoundedCornerShape(4.dp)
                    )
                    .width(50.dp)
                    .padding(4.dp),
                color = when (logEvent.level) {
                    // Levels not matched above get white text on the black fill.
                    Level.TRACE -> MaterialTheme.colorScheme.onTertiary
                    Level.DEBUG -> MaterialTheme.colorScheme.onSecondary
                    Level.INFO -> MaterialTheme.colorScheme.onPrimary
                    Level.WARN -> LocalDeskflowExtendedColorScheme.current.onWarning
                    Level.ERROR -> MaterialTheme.colorScheme.onError
                    else -> Color.White
                },
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )
            // The tag is kept to one line within 100.dp; StartEllipsis cuts the start of a long
            // tag so that its end stays visible.
            Text(
                text = logEvent.tag,
                modifier = Modifier
                    .padding(4.dp)
                    .width(100.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                overflow = TextOverflow.StartEllipsis,
                maxLines = 1
            )
            // The message has no width or line limit, so it takes the remaining space and wraps.
            Text(
                text = logEvent.message,
                modifier = Modifier.padding(4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
