/*
 * Combines phone, tablet and light/dark previews so one annotation renders all of them.
 */
package org.raltedex.deskflow.ui.annotations

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

@Preview(name = "Phone", device = "id:pixel_5")
@Preview(name = "Tablet", device = "id:pixel_tablet")
@PreviewLightDark
annotation class PreviewAll
