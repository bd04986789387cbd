/*
 * Integer-coded clipboard data markers, with Unknown mapped to zero.
 */
package org.raltedex.deskflow.client.models

enum class ClipboardDataMarker(val code: Int) {
    Unknown(0),
    Start(1),
    Data(2),
    End(3);
}
