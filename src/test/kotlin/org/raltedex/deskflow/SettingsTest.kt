/*
 * Covers the settings screen. Edits saved through the header show in the home toolbar, and the
 * port field ignores non-numeric input. Closing without saving keeps the stored values, and saved
 * values survive activity recreation. Every test starts from default prefs, dismisses the
 * permissions dialog and opens settings. The header buttons are found by elimination and addressed
 * by index: 1 saves and 0 closes.
 */
package org.raltedex.deskflow

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.raltedex.deskflow.data.AppPrefsSerializer
import org.raltedex.deskflow.data.appPrefsStore
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The getter runs on every access, so after recreate it reads through the new activity.
     */
    private val store get() = compose.activity.appPrefsStore

    // The header's Close and Check buttons: buttons with neither text nor a content description.
    private val headerButtons
        get() = compose.onAllNodes(
            SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        )

    @Before
    fun openSettings() {
        // The store is shared across tests in the process, so each test starts from defaults.
        // Waiting for the default toolbar text shows the reset has reached the UI before settings
        // open.
        runBlocking { store.updateData { AppPrefsSerializer.defaultValue } }
        waitForText("Deskflow-Android\n0.0.0.0:24800")
        compose.onNodeWithText("Dismiss").performClick()
        // Opens settings. The assertion below confirms the screen by its Screen Name field holding
        // the default name.
        compose.onNodeWithContentDescription("").performClick()
        compose.onNodeWithText("Screen Name").assertTextEquals("Screen Name", "Deskflow-Android")
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun savedSettingsShowInToolbar() {
        compose.onNodeWithText("Screen Name").performTextReplacement("Pixel")
        compose.onNodeWithText("Server Address").performTextReplacement("10.0.0.2")
        compose.onNodeWithText("Port").performTextReplacement("4242")
        // onNode needs exactly one toggleable node here. It is the switch that adds " TLS" to the
        // toolbar text.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        headerButtons[1].performClick()
        // Waits for the save confirmation before pressing Close.
        waitForText("Settings saved")
        headerButtons[0].performClick()
        compose.onNodeWithText("Editor playground").assertExists()
        compose.onNodeWithText("Dismiss").assertDoesNotExist()
        waitForText("Pixel\n10.0.0.2:4242 TLS")
    }

    @Test
    fun portIgnoresEntriesThatAreNotANumber() {
        val port = compose.onNodeWithText("Port")
        port.performTextReplacement("80x")
        // Both "80x" and "" are rejected, so the field keeps the earlier value, 24800.
        port.assertTextEquals("Port", "24800")
        port.performTextReplacement("")
        port.assertTextEquals("Port", "24800")
    }

    @Test
    fun closeLeavesSavedValues() {
        compose.onNodeWithText("Screen Name").performTextReplacement("Pixel")
        // Closing without saving must leave the stored name at the default. waitForIdle lets
        // pending work settle before the store is read.
        headerButtons[0].performClick()
        compose.waitForIdle()
        assertEquals("Deskflow-Android", runBlocking { store.data.first() }.screen.name)
        compose.onNodeWithContentDescription("").performClick()
        compose.onNodeWithText("Screen Name").assertTextEquals("Screen Name", "Deskflow-Android")
    }

    @Test
    fun savedValuesAreReadBackAfterRecreate() {
        compose.onNodeWithText("Screen Name").performTextReplacement("Pixel")
        headerButtons[1].performClick()
        waitForText("Pixel\n0.0.0.0:24800")
        // Recreate destroys and rebuilds the activity. The toolbar and the field must then show
        // Pixel again, read back from the store.
        compose.activityRule.scenario.recreate()
        waitForText("Pixel\n0.0.0.0:24800")
        compose.onNodeWithText("Screen Name").assertTextEquals("Screen Name", "Pixel")
    }
}
