/*
 * Provides one DataStore of AppPrefs on any Context, kept in app_prefs.pb and encoded by
 * AppPrefsSerializer.
 */
package org.raltedex.deskflow.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import org.raltedex.deskflow.data.models.AppPrefs

val Context.appPrefsStore: DataStore<AppPrefs> by dataStore(
    fileName = "app_prefs.pb",
    serializer = AppPrefsSerializer
)
