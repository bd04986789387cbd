package org.raltedex.deskflow.services.keyboard.actions

import kotlinx.serialization.Serializable

/**
 * The editor actions the virtual keyboard offers.
 */
@Serializable
enum class VirtualKeyboardAction { COPY, CUT, PASTE, SELECT_ALL }
