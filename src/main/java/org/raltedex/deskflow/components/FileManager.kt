/*
 * Reads a raw resource fully into a String as UTF-8, closing the stream afterwards.
 */
package org.raltedex.deskflow.components

import android.content.Context
import androidx.annotation.RawRes

class FileManager(private val context: Context) {
    fun readRawResource(@RawRes resId: Int): String =
        context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
}
