/*
 * Builds the card and toolbar pieces used by the home widgets. DeskflowCardWidget pads a
 * DeskflowCard and puts a header above the content; by default the header is a Toolbar holding the
 * title. It also passes its DeskflowCardStyle to the content, which can then apply
 * contentModifier. ScrollableVerticalBox overlays drawTopShadow edge shadows on a list, shown
 * according to its LazyListState.
 */
package org.raltedex.deskflow.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.raltedex.deskflow.ext.drawTopShadow
import org.raltedex.deskflow.ui.theme.LocalDeskflowDimens
import org.raltedex.deskflow.ui.theme.LocalDeskflowExtendedColorScheme

/**
 * containerModifier goes on the Card; contentModifier is only carried to the content lambda for it
 * to apply.
 */
data class DeskflowCardStyle(val containerModifier: Modifier, val contentModifier: Modifier = Modifier)

fun deskflowCardDefaultContainerModifier(): Modifier = Modifier.fillMaxWidth()

/**
 * Example: called with no argument, the style is full width with an empty contentModifier.
 */
fun deskflowCardStyleDefaults(
    containerModifier: Modifier = deskflowCardDefaultContainerModifier(),
): DeskflowCardStyle = DeskflowCardStyle(containerModifier)

/**
 * Home screen cards share one height, so each shows whole on a phone and the screen scrolls.
 */
fun deskflowCardWidgetStyleDefaults(): DeskflowCardStyle =
    deskflowCardStyleDefaults(deskflowCardDefaultContainerModifier().height(360.dp))

/**
 * Lays out, in order, the optional padded title, then titleContent, then content, all in the
 * card's column.
 */
@Composable
fun DeskflowCard(
    elevated: Boolean = true,
    outlined: Boolean = false,
    defaultCardStyling: DeskflowCardStyle = deskflowCardStyleDefaults(),
    title: (@Composable () -> Unit)? = null,
    titleContent: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = defaultCardStyling.containerModifier,
        elevation = if (elevated) CardDefaults.elevatedCardElevation() else CardDefaults.cardElevation(),
        border = if (outlined) BorderStroke(1.dp, MaterialTheme.colorScheme.outline) else null,
    ) {
        // A null title adds nothing, so no empty padded box takes up space.
        if (title != null) {
            Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // The title inherits titleLarge unless it sets its own style.
                ProvideTextStyle(MaterialTheme.typography.titleLarge, title)
            }
        }
        titleContent()
        content()
    }
}

/**
 * headerActions defaults to a Toolbar around title. Passing other headerActions drops that
 * toolbar, and title is then shown only if the new lambda calls it.
 */
@Composable
fun DeskflowCardWidget(
    title: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    elevated: Boolean = true,
    style: DeskflowCardStyle = deskflowCardWidgetStyleDefaults(),
    headerActions: @Composable () -> Unit = { Toolbar { title() } },
    content: @Composable ColumnScope.(DeskflowCardStyle) -> Unit,
) {
    // The padding sits outside the card, so it spaces cards apart instead of insetting their
    // content.
    Box(modifier.padding(LocalDeskflowDimens.current.paddingContainer)) {
        DeskflowCard(elevated = elevated, defaultCardStyling = style, titleContent = headerActions) {
            content(style)
        }
    }
}

@Composable
fun DeskflowCardSubtitle(@StringRes id: Int, modifier: Modifier = Modifier) {
    Text(stringResource(id), modifier, style = MaterialTheme.typography.bodyMedium)
}

@Composable
fun Toolbar(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    val colors = LocalDeskflowExtendedColorScheme.current
    // Icons and text inside take onToolbar as their colour unless they set one.
    CompositionLocalProvider(LocalContentColor provides colors.onToolbar) {
        Row(
            modifier
                .fillMaxWidth()
                .background(colors.toolbar)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

@Composable
fun DeskflowIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier, content = content)
}

/**
 * Shades the top edge while the list can scroll back, and the bottom edge while it can scroll on.
 */
@Composable
fun ScrollableVerticalBox(
    state: LazyListState,
    modifier: Modifier = Modifier,
    topShadow: Boolean = true,
    bottomShadow: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier) {
        // content is composed first so the shadows draw over it.
        content()
        val shadow = Modifier.fillMaxWidth().height(8.dp)
        // canScrollBackward is read from the state, so the shadow appears and disappears as the
        // list scrolls.
        if (topShadow && state.canScrollBackward) {
            Box(shadow.align(Alignment.TopCenter).drawTopShadow(8.dp))
        }
        if (bottomShadow && state.canScrollForward) {
            // Rotating the 8.dp strip by 180 degrees about its centre keeps it at the bottom edge
            // and puts the dark end of the gradient against that edge.
            Box(shadow.align(Alignment.BottomCenter).rotate(180f).drawTopShadow(8.dp))
        }
    }
}
