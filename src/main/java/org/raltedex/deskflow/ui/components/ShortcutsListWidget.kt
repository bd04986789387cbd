/*
 * Shows a card that lists keyboard shortcuts in two sections, global actions and then editor
 * actions, each read from a raw resource through GlobalKeyboardManager and FileManager. The two
 * maps are loaded once and kept across recompositions. Their values feed a LazyColumn inside a
 * ScrollableVerticalBox, and both share one list state. Two local LazyListScope helpers build the
 * list: one adds a section heading and a divider, the other adds one row per action with its key
 * chips.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.raltedex.deskflow.R
import org.raltedex.deskflow.components.FileManager
import org.raltedex.deskflow.components.GlobalKeyboardManager
import org.raltedex.deskflow.services.keyboard.actions.VirtualKeyboardAction
import org.raltedex.deskflow.types.EditorKeyboardAction
import org.raltedex.deskflow.types.GlobalKeyboardAction
import org.raltedex.deskflow.types.KeyboardAction
import org.raltedex.deskflow.ui.components.preview.PreviewDeskflowThemedRoot

@Composable
fun ShortcutsListWidget(
    state: IAppState = LocalAppState.current,
    style: DeskflowCardStyle = deskflowCardWidgetStyleDefaults(),
) {
    val context = LocalContext.current
    // The remember call has no keys, so the resource is parsed only on first composition and the
    // same map is reused on later recompositions. The explicit type argument fixes the map type
    // that the generic loader returns here: action ids as String keys.
    val globalActions = remember<Map<String, GlobalKeyboardAction>> {
        GlobalKeyboardManager.loadKeyboardActions(
            R.raw.global_actions_defaults, FileManager(context)
        )
    }
    // Same loading pattern as the global map, but the keys are VirtualKeyboardAction and the
    // values are EditorKeyboardAction. Only editor actions can carry the special key chip drawn
    // below.
    val editorActions = remember<Map<VirtualKeyboardAction, EditorKeyboardAction>> {
        GlobalKeyboardManager.loadKeyboardActions(
            R.raw.editor_actions_defaults, FileManager(context)
        )
    }

    DeskflowCardWidget(
        { Text(stringResource(R.string.shortcuts_list_widget_title)) },
        style = style,
    ) {
        // This one state object goes to both the box and the LazyColumn, so the two follow the
        // same scroll position. It lives inside the card content and is remembered there.
        val scrollState = rememberLazyListState()
        ScrollableVerticalBox(
            scrollState,
            Modifier.fillMaxSize(),
            true,
            true
        ) {
            LazyColumn(
                state = scrollState,
                modifier = Modifier.fillMaxSize()
            ) {
                // These helpers are local extension functions, so they can only run inside this
                // LazyColumn builder. Each call adds two lazy items, a heading and a divider. For
                // example, 5 global and 4 editor actions give 2 + 5 + 2 + 4 = 13 items in total.
                fun LazyListScope.sectionTitle(title: Int) {
                    item {
                        Text(
                            stringResource(title),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
                                .fillMaxWidth()
                        )
                    }
                    item {
                        HorizontalDivider()
                    }
                }

                fun LazyListScope.sectionItems(items: List<KeyboardAction<*>>) {
                    // Items are looked up by index into the list passed in. Row order therefore
                    // follows the iteration order of the map's values, copied by toList at the
                    // call site.
                    items(items.size) { index ->
                        val action = items[index]
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The label and the chip area each take weight .5f, so they split the
                            // row width evenly. A long label wraps within its half and does not
                            // push the chips aside.
                            Text(
                                text = action.label,
                                style = MaterialTheme.typography.labelLarge,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Start,
                                modifier = Modifier
                                    .weight(.5f)
                                    .padding(horizontal = 8.dp, vertical = 16.dp),
                                overflow = TextOverflow.Ellipsis
                            )
                            // FlowRow moves chips that do not fit in the right half onto further
                            // lines. The chips stay aligned to the end edge and centred
                            // vertically.
                            FlowRow(
                                modifier = Modifier
                                    .weight(.5f)
                                    .padding(8.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // The smart cast gives access to specialKey, which exists only on
                                // editor actions. A null specialKey adds no chip. When it is
                                // present, it is drawn before the default shortcut chips.
                                if (action is EditorKeyboardAction) {
                                    action.specialKey?.let { key ->
                                        Row(modifier = Modifier.padding(4.dp)) {
                                            Text(
                                                text = key.label,
                                                style = MaterialTheme.typography.labelLarge,
                                                color = Color.Black,
                                                textAlign = TextAlign.Center,
                                                maxLines = 1,
                                                modifier = Modifier
                                                    .background(
                                                        SolidColor(Color.LightGray),
                                                        RoundedCornerShape(4.dp)
                                                    )
                                                    .padding(horizontal = 8.dp, vertical = 8.dp)
                                            )
                                        }
                                    }
                                }
                                // Each default shortcut gets one grey chip, limited to a single
                                // line. An empty list leaves the right half blank, unless a
                                // special key chip was added above.
                                action.defaultShortcutKeys.forEach { shortcut ->
                                    Row(modifier = Modifier.padding(4.dp)) {
                                        Text(
                                            text = shortcut.label,
                                            style = MaterialTheme.typography.labelLarge,
                                            color = Color.Black,
                                            textAlign = TextAlign.Center,
                                            maxLines = 1,
                                            modifier = Modifier
                                                .background(
                                                    SolidColor(Color.LightGray),
                                                    RoundedCornerShape(4.dp)
                                                )
                                                .padding(horizontal = 8.dp, vertical = 8.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The call order sets the on-screen order: the global section comes first, then
                // the editor section.
                sectionTitle(R.string.shortcuts_list_widget_global_actions)
                sectionItems(globalActions.values.toList())
                sectionTitle(R.string.shortcuts_list_widget_editor_actions)
                sectionItems(editorActions.values.toList())
            }
        }
    }
}

@Preview
@Composable
fun ShortcutsListWidgetPreview() {
    // The content lambda is empty, so this preview shows only the themed root and not
    // ShortcutsListWidget itself.
    PreviewDeskflowThemedRoot {
    }
}
