/*
 * Launches MainActivity under Robolectric on a fixed 411×891 dp screen, writes records through a
 * KLoggingManager logger and checks what the logs card shows. The tests cover info rows with their
 * tag, level filtering at the default level and by the filter chips, and the clear button. Records
 * are held globally in KLoggingManager, so they are cleared before each test.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.raltedex.deskflow.MainActivity
import org.raltedex.deskflow.client.util.logging.KLoggingManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LogsCardTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val log = KLoggingManager.logger("SomeTag")

    @Before
    fun clearRecords() = KLoggingManager.clearRecords()

    @Test
    fun infoRecordShowsInTheLogsCardWithItsTag() {
        log.info { "Hello from the test" }
        compose.onNodeWithText("Hello from the test").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("SomeTag").assertIsDisplayed()
    }

    @Test
    fun debugRecordIsNotForwardedAtTheDefaultLevel() {
        // Runs pending UI work first. The record list is then expected to hold only the info line,
        // so the debug line must be dropped before it is recorded.
        compose.waitForIdle()
        log.debug { "debug line" }
        log.info { "info line" }
        assertEquals(listOf("info line"), KLoggingManager.records.value.map { it.message })
    }

    @Test
    fun warnFilterHidesAnInfoRow() {
        log.info { "info line" }
        log.warn { "warn line" }
        compose.onNodeWithText("info line").assertExists()
        // Matching on hasClickAction picks the level chip rather than the level text in a log row.
        // After INFO and then WARN are clicked, the warn row stays and the info row is gone.
        compose.onNode(hasText("INFO") and hasClickAction()).performScrollTo().performClick()
        compose.onNode(hasText("WARN") and hasClickAction()).performClick()
        compose.onNodeWithText("warn line").assertExists()
        compose.onNodeWithText("info line").assertDoesNotExist()
    }

    @Test
    fun clearEmptiesTheCard() {
        log.info { "info line" }
        compose.onNodeWithText("info line").assertExists()
        // The clear button is found by its content description. Afterwards the card shows its
        // empty text instead of the row.
        compose.onNodeWithContentDescription("Clear logs").performScrollTo().performClick()
        compose.onNodeWithText("info line").assertDoesNotExist()
        compose.onNodeWithText("No logs yet").assertExists()
    }
}
