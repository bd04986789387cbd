/*
 * A serializable id and label pair for JSON decoding.
 */
package org.raltedex.deskflow.ext

import kotlinx.serialization.Serializable

@Serializable
data class DumpSystemAction(val id: Int, val label: String)
