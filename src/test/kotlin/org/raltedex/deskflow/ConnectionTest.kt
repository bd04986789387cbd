/*
 * Drives Start and Stop against StubServer instances and checks the UI status texts and log
 * records for each way a connection ends. Each test writes a stub's port into the stored settings,
 * presses Start and then waits up to 10 s per step for texts or log records. The log is cleared
 * before each test, so records from one test cannot satisfy waits in another.
 */
package org.raltedex.deskflow

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.github.oshai.kotlinlogging.Level
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.raltedex.deskflow.client.io.msgs.KeepAliveMessage
import org.raltedex.deskflow.client.util.logging.KLoggingManager
import org.raltedex.deskflow.data.AppPrefsSerializer
import org.raltedex.deskflow.data.appPrefsStore
import org.raltedex.deskflow.data.models.AppPrefs
import org.raltedex.deskflow.stub.StubServer
import org.robolectric.RobolectricTestRunner

/** Start/Stop against the stand-in server (stubs/), which the app reaches through its settings. */
@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val stubs = mutableListOf<StubServer>()

    @Before
    fun clearLog() = KLoggingManager.clearRecords()

    /** Stops the stand-ins and puts the default settings back for the next test in this process. */
    @After
    fun stopStubs() {
        stubs.forEach { it.close() }
        runBlocking { compose.activity.appPrefsStore.updateData { AppPrefsSerializer.defaultValue } }
    }

    /**
     * Every stub is started and recorded, so stopStubs closes it even when an assertion fails
     * partway through.
     */
    private fun stub(busy: Boolean = false, byeAfterMillis: Long? = null) =
        StubServer(busy = busy, byeAfterMillis = byeAfterMillis).start().also { stubs += it }

    /** Saves the server as the settings screen would, then presses Start. */
    private fun start(port: Int) {
        runBlocking {
            compose.activity.appPrefsStore.updateData { prefs ->
                val server = AppPrefs.ScreenConfig.ServerConfig.newBuilder().setAddress("127.0.0.1").setPort(port)
                prefs.toBuilder().setScreen(prefs.screen.toBuilder().setName("phone").setServer(server)).build()
            }
        }
        compose.onNodeWithText("Start").performClick()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for a record at the level that contains part, then for the button back on Start. */
    private fun waitForEnd(level: Level, part: String) {
        // The record is checked first because a Start seen before the failure is logged could
        // still be the screen from before the connection began.
        compose.waitUntil(10_000) { KLoggingManager.records.value.any { it.level == level && part in it.message } }
        waitForText("Start")
        waitForText("Disconnected")
    }

    @Test
    fun startConnectsAndStopDisconnects() {
        val server = stub()
        start(server.port)
        waitForText("Connected")
        // poll waits up to 10 s and returns null on timeout, which fails the equality check.
        assertEquals("phone", server.names.poll(10, SECONDS))

        compose.onNodeWithText("Stop").performClick()
        waitForText("Disconnected")
        waitForText("Start")
    }

    @Test
    fun keepAliveIsAnswered() {
        val server = stub()
        start(server.port)
        // The first message the stub records within 10 s must be a KeepAliveMessage. A timeout
        // yields null and fails the is check.
        assertTrue(server.received.poll(10, SECONDS) is KeepAliveMessage)
    }

    @Test
    fun busyOrClosingServerEndsTheConnection() {
        // Two endings happen in one test. The busy stub ends the first attempt with an EBUSY
        // warning. Once Start is back, the same test starts again against a stub that ends the
        // session after 300 ms with a CCLOSE warning.
        start(stub(busy = true).port)
        waitForEnd(Level.WARN, "EBUSY")

        start(stub(byeAfterMillis = 300).port)
        waitForEnd(Level.WARN, "CCLOSE")
    }

    @Test
    fun closedOrUnreachableServerEndsTheConnection() {
        val server = stub()
        start(server.port)
        waitForText("Connected")
        // Closing while connected must produce the WARN record. The second start then targets a
        // port nothing listens on and must log an ERROR instead. stopStubs closes this server a
        // second time.
        server.close()
        waitForEnd(Level.WARN, "closed the connection")

        start(server.port)
        waitForEnd(Level.ERROR, "Connection failed")
    }
}
