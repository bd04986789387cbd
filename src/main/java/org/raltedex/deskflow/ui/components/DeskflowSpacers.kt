/*
 * Spacers that fill the leftover space in a Column or Row: the default modifier gives them weight
 * 1f, so they push their siblings apart.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passing your own modifier replaces the weight, so the spacer fills nothing unless that modifier
 * sets its own weight.
 */
@Composable
fun ColumnScope.DeskflowFillSpacer(
    modifier: Modifier = Modifier.weight(weight = 1f)
) = Spacer(modifier = modifier)

@Composable
fun RowScope.DeskflowFillSpacer(
    modifier: Modifier = Modifier.weight(weight = 1f)
) = Spacer(modifier = modifier)
