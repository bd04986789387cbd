/*
 * Turns AppPrefs into protobuf bytes for DataStore and back again. DataStore calls readFrom to
 * load the file and writeTo to save updates, and it uses defaultValue when no file exists yet. A
 * failed parse is rethrown as CorruptionException, so DataStore treats the stored file as corrupt.
 */
package org.raltedex.deskflow.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import org.raltedex.deskflow.client.models.SERVER_DEFAULT_ADDRESS
import org.raltedex.deskflow.client.models.SERVER_DEFAULT_PORT
import org.raltedex.deskflow.client.models.SERVER_DEFAULT_SCREEN_NAME
import org.raltedex.deskflow.data.models.AppPrefs
import org.raltedex.deskflow.data.models.AppPrefsKt
import org.raltedex.deskflow.data.models.copy

object AppPrefsSerializer : Serializer<AppPrefs> {
    /**
     * Built on the empty proto instance, so any field not set here keeps its protobuf default.
     */
    override val defaultValue: AppPrefs =
        AppPrefs.getDefaultInstance().copy {
            // Default values if the file does not exist
            logging = AppPrefsKt.loggingConfig {
                forwardingEnabled = true
                forwardingLevel = "INFO"
            }
            screen = AppPrefsKt.screenConfig {
                name = SERVER_DEFAULT_SCREEN_NAME
                server = AppPrefsKt.ScreenConfigKt.serverConfig {
                    address = SERVER_DEFAULT_ADDRESS
                    port = SERVER_DEFAULT_PORT
                    useTls = false
                }
            }
        }

    override suspend fun readFrom(input: InputStream): AppPrefs {
        try {
            return AppPrefs.parseFrom(input)
        } catch (exception: Exception) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the whole message with no length prefix, which is the form parseFrom reads back.
     */
    override suspend fun writeTo(t: AppPrefs, output: OutputStream) = t.writeTo(output)
}
