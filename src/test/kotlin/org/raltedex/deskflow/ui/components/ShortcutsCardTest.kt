/*
 * Launches MainActivity under Robolectric and checks that the shortcuts card lists a global action
 * and an editor action, each with its key chip laid out beside its label. The list is scrolled to
 * each row before the row's bounds are measured.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.raltedex.deskflow.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShortcutsCardTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun assertRowShowsChip(label: String, chip: String) {
        // Works from bounds in root coordinates: the chip's vertical centre must fall within the
        // label's top and bottom, and the chip must start to the right of the label's right edge.
        val row = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot
        val key = compose.onNodeWithText(chip).fetchSemanticsNode().boundsInRoot
        assertTrue("$chip beside $label", key.center.y in row.top..row.bottom && key.left > row.right)
    }

    @Test
    fun shortcutsCardShowsGlobalAndEditorActionsFromTheirFiles() {
        // Finds the scrollable list whose sibling contains the "Shortcuts" heading, which tells it
        // apart from other scrollable lists on the screen.
        val list = compose.onNode(hasScrollToIndexAction() and hasAnySibling(hasAnyDescendant(hasText("Shortcuts"))))
        list.performScrollTo()
        assertRowShowsChip("Back", "Alt+Left")
        // The Ctrl+C row may not be composed until the list scrolls to it, so it is brought into
        // view before its bounds are read.
        list.performScrollToNode(hasText("Ctrl+C"))
        assertRowShowsChip("Copy", "Ctrl+C")
    }
}
