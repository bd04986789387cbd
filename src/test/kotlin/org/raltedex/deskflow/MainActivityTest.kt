/*
 * Checks that a launch with default settings shows the toolbar text for the screen name and
 * address, the Start button and the Disconnected status.
 */
package org.raltedex.deskflow

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.raltedex.deskflow.data.AppPrefsSerializer
import org.raltedex.deskflow.data.appPrefsStore
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeScreenShowsToolbarAndStatusBar() {
        // The store outlives each test in this process: start from the defaults.
        runBlocking { compose.activity.appPrefsStore.updateData { AppPrefsSerializer.defaultValue } }
        compose.waitUntil(5_000) {
            compose.onAllNodesWithText("Deskflow-Android\n0.0.0.0:24800").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Start").assertExists()
        compose.onNodeWithText("Disconnected").assertExists()
    }
}
