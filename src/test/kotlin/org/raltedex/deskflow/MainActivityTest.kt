package org.raltedex.deskflow

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeScreenShowsToolbarAndStatusBar() {
        compose.onNodeWithText("Deskflow-Android\n0.0.0.0:24800").assertExists()
        compose.onNodeWithText("Start").assertExists()
        compose.onNodeWithText("Disconnected").assertExists()
    }
}
