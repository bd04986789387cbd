/*
 * Checks the home screen through MainActivity in three ways: the cards appear and the playground
 * field takes input, focusing the playground reaches AppState, and night mode paints the dark
 * background. The focus test replaces the activity's content with the playground widget alone, so
 * the AppState it builds can be inspected afterwards.
 */
package org.raltedex.deskflow

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.raltedex.deskflow.data.appPrefsStore
import org.raltedex.deskflow.services.ConnectionServiceClient
import org.raltedex.deskflow.ui.components.AppState
import org.raltedex.deskflow.ui.components.EditorPlaygroundWidget
import org.raltedex.deskflow.ui.theme.backgroundDark
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeShowsCardsAndPlaygroundTakesText() {
        // The permissions dialog is up at launch here, and Dismiss must be clicked before the
        // cards behind it can be reached.
        compose.onNodeWithText("Dismiss").performClick()
        compose.onNodeWithText("Editor playground").assertExists()
        // performScrollTo brings cards below the fold into view first, because assertIsDisplayed
        // fails for nodes outside the viewport.
        compose.onNodeWithText("Logs").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("Shortcuts").performScrollTo().assertIsDisplayed()
        val field = compose.onNodeWithText("Text").performScrollTo()
        field.performClick().assertIsFocused()
        field.performTextInput("hello")
        // assertTextEquals checks the field's label and its edited text together, so the field
        // must show both "Text" and "hello".
        field.assertTextEquals("Text", "hello")
    }

    @Test
    fun focusingPlaygroundReachesAppState() {
        // The state is assigned inside composition. remember keeps one AppState across
        // recompositions, so the instance read after the click is the one the widget used.
        lateinit var state: AppState
        val activity = compose.activity
        compose.runOnUiThread {
            activity.setContent {
                val navController = rememberNavController()
                // A real ConnectionServiceClient, built from the activity's prefs store and
                // lifecycle scope, backs the state.
                state = remember { AppState(ConnectionServiceClient(activity.appPrefsStore, activity.lifecycleScope), navController) }
                EditorPlaygroundWidget(state)
            }
        }
        compose.onNodeWithText("Text").performClick()
        assertTrue(state.isEditorPlaygroundFocused)
    }

    /**
     * The night qualifier makes isSystemInDarkTheme true, so DeskflowTheme picks the dark schemes.
     * NATIVE graphics mode makes draw produce real pixels to compare.
     */
    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nightModeDrawsTheDarkBackground() {
        compose.onNodeWithText("Editor playground").assertExists()
        compose.runOnUiThread {
            val root = compose.activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Left of the first card, below the 72dp toolbar: the Scaffold's background.
            val density = root.resources.displayMetrics.density
            // Worked example: at density 2.625 the probed pixel is (10, 210), since 4 × 2.625 =
            // 10.5 truncates to 10 and 80 × 2.625 = 210. The pixel must equal backgroundDark
            // exactly, so any overlay or tint at that spot fails the test.
            assertEquals(backgroundDark.toArgb(), bitmap.getPixel((4 * density).toInt(), (80 * density).toInt()))
        }
    }
}
