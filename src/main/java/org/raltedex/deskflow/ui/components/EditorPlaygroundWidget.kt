/*
 * Shows a card holding a free-text field whose text lives only in local composition state, while
 * each focus change is reported to the app state through setEditorPlaygroundFocused. The card body
 * is a Column with a subtitle and a TextField that fills the height left over. A preview function
 * renders the widget inside a themed root.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.raltedex.deskflow.R
import org.raltedex.deskflow.ui.components.preview.PreviewDeskflowThemedRoot

/**
 * Displays an editor playground card.
 */
@Composable
fun EditorPlaygroundWidget(
    state: IAppState = LocalAppState.current,
    style: DeskflowCardStyle = deskflowCardWidgetStyleDefaults(),
) {
    // Only the unfocused indicator is made transparent, so the underline shows only while the
    // field has focus; other colors keep the defaults.
    val textFieldColors = TextFieldDefaults.colors(
        unfocusedIndicatorColor = Color.Transparent,
    )
    // The text survives recomposition through remember, but it resets to empty whenever the widget
    // leaves composition.
    var editorTextFieldValue by remember { mutableStateOf("") }

    // The modifier, flag and style are passed by position, so check the DeskflowCardWidget
    // signature before reordering them.
    DeskflowCardWidget(
        { Text(stringResource(id = R.string.editor_playground_title)) },
        Modifier,
        false,
        style,
    ) {
        // The weight(1f) on the TextField needs this Column's scope, and it lets the field take
        // the height left after the subtitle and spacing.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        ) {
            // This bottom padding adds to the 16 dp column spacing, leaving 32 dp between the
            // subtitle and the field.
            DeskflowCardSubtitle(
                id = R.string.editor_playground_instructions,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
            )

            // Big multi-line text field
            TextField(
                label = {
                    Text(stringResource(R.string.editor_playground_text_field_label))
                },
                value = editorTextFieldValue,
                onValueChange = { editorTextFieldValue = it },
                modifier = Modifier
                    .background(Color.Transparent)
                    .onFocusChanged { focusState ->
                        state.setEditorPlaygroundFocused(focusState.isFocused)
                    }
                    .fillMaxWidth()
                    .weight(1f),
                placeholder = {
                    Text(stringResource(R.string.editor_playground_text_field_placeholder))
                },
                colors = textFieldColors,
            )
        }
    }
}

@Suppress("ModifierMissing")
@ThemePreviews
@Composable
fun EditorPlaygroundWidgetPreview() {
    PreviewDeskflowThemedRoot {
        // The state argument is left out, so the widget reads LocalAppState.current from inside
        // the preview root.
        EditorPlaygroundWidget(
            style = deskflowCardWidgetStyleDefaults(),
        )
    }
}
