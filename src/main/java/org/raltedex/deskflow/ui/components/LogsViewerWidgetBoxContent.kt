/*
 * Wraps a log tail view as a composable function of a BoxWithConstraintsScope, so it can be passed
 * wherever such a content lambda is expected.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import io.github.oshai.kotlinlogging.Level

/**
 * The two states come from the caller, and this class only reads them.
 */
internal class LogsViewerWidgetBoxContent(
    private val style: DeskflowCardStyle,
    private val selectedLevel: MutableState<Level>,
    private val autoScrollEnabled: MutableState<Boolean>
) : (@Composable (BoxWithConstraintsScope) -> Unit) {
    /**
     * Reading each state's value here makes changes to the level or auto-scroll recompose the
     * view. The view is sized to the box's maximum height and width.
     */
    @Composable
    override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) =
        LogTailView(
            level = selectedLevel.value,
            autoScrollEnabled = autoScrollEnabled.value,
            modifier = style.contentModifier.height(boxWithConstraintsScope.maxHeight)
                .width(boxWithConstraintsScope.maxWidth)
        )
}
