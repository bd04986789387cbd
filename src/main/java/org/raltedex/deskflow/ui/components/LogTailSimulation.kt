/*
 * Feeds synthetic log records into a preview app state, one every 200 ms, up to 1000 records. Each
 * level is picked by a random index from levelRange into levels.
 */
package org.raltedex.deskflow.ui.components

import io.github.oshai.kotlinlogging.Level

import kotlin.enums.EnumEntries
import kotlin.ranges.IntRange

import kotlinx.coroutines.delay

import org.raltedex.deskflow.logging.LogRecordEvent
import org.raltedex.deskflow.ui.components.preview.PreviewAppState

internal suspend fun simulateLogTail(
    appState: IAppState,
    levels: EnumEntries<Level>,
    levelRange: IntRange
) {
    // Any other app state is left untouched.
    if (appState !is PreviewAppState) return
    repeat(1000) {
        delay(200L)
        appState.addLogRecord(
            LogRecordEvent(
                tag = "LogTailViewPreview",
                level = levels[levelRange.random()],
                message = "Log message #$it",
                timestamp = System.currentTimeMillis(),
            )
        )
    }
}
