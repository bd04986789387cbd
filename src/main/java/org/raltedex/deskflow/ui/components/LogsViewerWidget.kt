/*
 * Shows the app's log records in a card whose toolbar controls the filter level and auto-scroll,
 * and lists the matching records with the newest kept in view. LogsViewerWidget owns three pieces
 * of UI state and passes the same MutableState objects to both the toolbar and the list content,
 * so a toolbar change reaches the list. LogTailView collects the record flow, keeps records at or
 * above a minimum level and formats them row by row. The preview feeds a themed preview state with
 * simulated records.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import io.github.oshai.kotlinlogging.Level

import java.text.SimpleDateFormat

import org.raltedex.deskflow.ui.annotations.PreviewAll
import org.raltedex.deskflow.ui.components.preview.PreviewDeskflowThemedRoot

@Composable
fun LogsViewerWidget(
    state: IAppState = LocalAppState.current,
    style: DeskflowCardStyle = deskflowCardWidgetStyleDefaults(),
) {
    // The holders are passed as MutableState rather than values so writes from the toolbar
    // recompose the list content; remember resets them to closed, INFO and on whenever the widget
    // leaves composition.
    val isFilterOpen = remember { mutableStateOf(false) }
    val selectedLevel = remember { mutableStateOf(Level.INFO) }
    val isAutoScroll = remember { mutableStateOf(true) }

    DeskflowCardWidget(
        headerActions = {
            Toolbar {
                LogsViewerToolbarContent(
                    state = state,
                    isAutoScroll = isAutoScroll,
                    isFilterOpen = isFilterOpen,
                    selectedLevel = selectedLevel
                )
            }
        },
        style = style
    ) { cardStyle ->
        BoxWithConstraints {
            // The call returns a block that is then invoked with the BoxWithConstraints scope as
            // its receiver.
            LogsViewerWidgetBoxContent(
                style = cardStyle,
                selectedLevel = selectedLevel,
                autoScrollEnabled = isAutoScroll
            )(this)
        }
    }
}

@Composable
fun LogTailView(
    level: Level,
    autoScrollEnabled: Boolean,
    state: IAppState = LocalAppState.current,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    val logMessages by state.logRecordsFlow.collectAsStateWithLifecycle()
    // Enum comparison keeps records at or above the level, so INFO drops TRACE and DEBUG; the
    // result is recomputed only when the list or the level changes.
    val filteredRecords = remember(logMessages, level) {
        logMessages.filter { it.level >= level }
    }
    val listState = rememberLazyListState()
    // Scroll to the newest record whenever the list grows and auto-scroll is on.
    LaunchedEffect(filteredRecords.size, autoScrollEnabled) {
        if (autoScrollEnabled) {
            // For an empty list the index becomes 0 rather than -1; five records scroll to index
            // 4.
            listState.animateScrollToItem(filteredRecords.size.coerceAtLeast(1) - 1)
        }
    }
    ScrollableVerticalBox(listState) {
        LazyColumn(
            modifier = modifier.fillMaxHeight(),
            state = listState,
            verticalArrangement = if (filteredRecords.isEmpty()) Arrangement.Center else Arrangement.Top
        ) {
            if (filteredRecords.isEmpty()) {
                item { LogsEmptyMessage() }
            } else {
                // One formatter (24-hour time with milliseconds) is shared by every row through
                // LogRowContent.
                val simpleDateFormat = SimpleDateFormat("HH:mm:ss.SSS")
                val rowContent = LogRowContent(filteredRecords, simpleDateFormat)
                items(filteredRecords.size) { index ->
                    with(rowContent) { LogRowItem(index) }
                }
            }
        }
    }
}

@PreviewAll
@Composable
fun LogTailViewPreview() {
    val levels = Level.entries
    val levelIndices = levels.indices
    PreviewDeskflowThemedRoot { state ->
        LaunchedEffect(Unit) {
            // Keyed on Unit, the simulation starts once per preview composition.
            simulateLogTail(state, levels, levelIndices)
        }
        LogsViewerWidget(state = state)
    }
}
