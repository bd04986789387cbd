/*
 * Each round of the loop advances real time and the main looper together, a tenth of a second at a
 * time, so delayed work on the main thread gets to run. Only then are the semantics texts dumped
 * and the decor view captured, so both reflect the settled screen. The fixed 411x891dp qualifiers
 * give every run the same screen size. NATIVE graphics mode makes drawing produce real pixels.
 */
package org.raltedex.deskflow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric: keeps MainActivity running for -Dlauncher.seconds (5), then
 * prints the text on screen and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppLauncher {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // Worked example: the default "5" gives 50 rounds. Each round sleeps 100 ms and idles the
        // main looper for 100 ms, about 5 s of both wall time and looper time. A non-integer
        // property throws NumberFormatException before anything runs.
        repeat(System.getProperty("launcher.seconds", "5").toInt() * 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
        }
        println("Text on screen:")
        // Starting at every root with useUnmergedTree also prints texts of nodes that merging
        // would fold into their parents, such as a button's label. Dialogs have roots of their
        // own.
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::printTexts)

        // A relative path resolves against the working directory. The parent directory must exist,
        // or outputStream throws.
        val file = File(System.getProperty("launcher.screenshot", "target/screenshot.png")).absoluteFile
        // Drawing runs on the UI thread, where views may be touched. PNG is lossless, so the
        // quality value of 100 has no effect.
        compose.runOnUiThread {
            val root = compose.activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: $file")
    }

    private fun printTexts(node: SemanticsNode) {
        // Text holds a list of strings and EditableText a single value, hence forEach in one case
        // and let in the other. Nodes with neither print nothing.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  $it") }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  $it") }
        node.children.forEach { printTexts(it) }
    }
}
