/*
 * Launches MainActivity with chosen overlay and notification permission states, then checks
 * whether the permissions dialog appears, what it names and where Open settings leads. The empty
 * compose rule starts no activity of its own. That lets launch set the shadow permission state
 * first and only then start the activity through ActivityScenario.
 */
package org.raltedex.deskflow

import android.Manifest
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionsDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun launch(overlay: Boolean, notifications: Boolean) {
        // Both permission states are applied before launching, so the first composition already
        // sees them.
        ShadowSettings.setCanDrawOverlays(overlay)
        // When notifications is false, nothing is granted and POST_NOTIFICATIONS stays denied.
        if (notifications) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() = scenario.close()

    @Test
    fun missingOverlayShowsDialogThatOpensOverlaySettingsUntilDismissed() {
        launch(overlay = false, notifications = true)
        compose.onNodeWithText("Permissions needed").assertExists()
        compose.onNodeWithText("Notifications", substring = true).assertDoesNotExist()
        // Robolectric records the started activity instead of running it, and nextStartedActivity
        // returns it for inspection. The dialog stays up afterwards, so Dismiss is still needed to
        // close it.
        compose.onNodeWithText("Open settings").performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        // The data is a package: URI naming the app's own package.
        assertEquals("package:org.raltedex.deskflow", intent.dataString)
        compose.onNodeWithText("Dismiss").performClick()
        compose.onNodeWithText("Permissions needed").assertDoesNotExist()
    }

    @Test
    fun missingNotificationsShowDialogNamingThem() {
        launch(overlay = true, notifications = false)
        compose.onNodeWithText("Notifications", substring = true).assertExists()
    }

    @Test
    fun noDialogWithBothPermissions() {
        launch(overlay = true, notifications = true)
        // With both permissions granted, the home content shows and the dialog is absent.
        compose.onNodeWithText("Editor playground").assertExists()
        compose.onNodeWithText("Permissions needed").assertDoesNotExist()
    }
}
