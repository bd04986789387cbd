/*
 * Checks the wire framing of protocol messages byte for byte: each message is written through
 * writeMessage, its frame is compared with a hex layout, and then all frames are read back in
 * order from one stream by MessageHeader.readMessage. The tests also cover strings that arrive a
 * byte at a time, frames with an unknown code that are skipped, frames too short to read,
 * clipboard data markers, readExpectedString mismatches and the byte layout of ClipboardData.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.HexFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.raltedex.deskflow.client.io.readExpectedString
import org.raltedex.deskflow.client.io.writeMessage
import org.raltedex.deskflow.client.models.ClipboardData
import org.raltedex.deskflow.client.models.ClipboardData.Format
import org.raltedex.deskflow.client.models.ClipboardData.Variant
import org.raltedex.deskflow.client.models.ClipboardDataMarker

class MessageFramingTest {
    /**
     * HexFormat.of() formats lowercase hex with no delimiter, so the expected layouts are written
     * in lowercase and only need their spaces removed.
     */
    private val hex = HexFormat.of()

    private fun input(layout: String) = DataInputStream(ByteArrayInputStream(hex.parseHex(layout.replace(" ", ""))))

    /**
     * Reduces each message to the values under test, so the round trip compares contents rather
     * than instances. The data is turned into a list because a ByteArray compares by reference
     * inside a List. Types not listed here, such as KeepAliveMessage, map to an empty list, so
     * only their class is checked.
     */
    private fun fields(m: Message): List<Any?> = when (m) {
        is HelloMessage -> listOf(m.majorVersion, m.minorVersion)
        is HelloBackMessage -> listOf(m.majorVersion, m.minorVersion, m.name)
        is MouseMoveMessage -> listOf(m.x, m.y)
        is MouseRelMoveMessage -> listOf(m.x, m.y)
        is KeyUpMessage -> listOf(m.id, m.mask, m.button)
        is MouseUpMessage -> listOf(m.buttonId)
        is ClipboardMessage -> listOf(m.id, m.sequenceNumber)
        is ClipboardDataMessage -> listOf(m.id, m.sequenceNumber, m.data.toList(), m.marker)
        is ScreenSaverMessage -> listOf(m.screenSaverOnFlag)
        is IncompatibleMessage -> listOf(m.code1, m.code2)
        else -> emptyList()
    }

    @Test
    fun messagesRoundTripThroughTheFramingInTheProtocolLayout() {
        // Frame: 4-byte big-endian length of what follows, the code, then the payload.
        val sent = listOf(
            HelloMessage(1, 6) to "0000000b 53796e65726779 0001 0006",
            // The name is length-prefixed by its UTF-8 byte count: "pé" is 3 bytes.
            HelloBackMessage(1, 6, "pé") to "00000012 53796e65726779 0001 0006 00000003 70c3a9",
            MouseMoveMessage(-2, 300) to "00000008 444d4d56 fffe 012c",
            MouseRelMoveMessage(-1, 5) to "00000008 444d524d ffff 0005",
            KeyUpMessage(0xffffu, 0x8000u, 1u) to "0000000a 444b5550 ffff 8000 0001",
            MouseUpMessage(200u) to "00000005 444d5550 c8",
            ClipboardMessage(2, 7) to "00000009 43434c50 02 00000007",
            // Data starts with its marker byte (1, Start).
            ClipboardDataMessage(2, 7, byteArrayOf(1, 0x68, 0x69)) to "0000000c 44434c50 02 00000007 016869",
            ScreenSaverMessage(1) to "00000005 43534543 01",
            IncompatibleMessage(1, 8) to "00000008 45494356 0001 0008",
            KeepAliveMessage() to "00000004 43414c56",
        )
        val out = ByteArrayOutputStream()
        for ((message, layout) in sent) {
            // Each frame is appended to the same buffer, so start marks where this message's bytes
            // begin, and formatHex slices out just that frame.
            val start = out.size()
            DataOutputStream(out).writeMessage(message)
            assertEquals("$message", layout.replace(" ", ""), hex.formatHex(out.toByteArray(), start, out.size()))
        }

        // All frames are read back from one stream, so every read must consume exactly its frame's
        // length or the next message is misaligned.
        val input = DataInputStream(ByteArrayInputStream(out.toByteArray()))
        for ((message, _) in sent) {
            val read = MessageHeader.readMessage(input)!!
            assertEquals(message::class, read::class)
            assertEquals(fields(message), fields(read))
        }
        // -1 shows that no bytes were left unread after the last frame.
        assertEquals(-1, input.read())
    }

    @Test
    fun stringsAreReadWholeWhenTheSocketHandsThemOverAByteAtATime() {
        // Hands out at most one byte per read call, so readMessage passes only if it keeps reading
        // until the 3-byte name is complete.
        val trickle = object : java.io.FilterInputStream(input("00000012 53796e65726779 0001 0006 00000003 70c3a9")) {
            override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 1))
        }
        val read = MessageHeader.readMessage(DataInputStream(trickle)) as HelloBackMessage
        assertEquals(listOf(1, 6, "pé"), fields(read))
    }

    @Test
    fun frameWithUnknownCodeIsSkippedAndTheNextFrameRead() {
        // Length 7 covers the 4-byte unknown code plus 3 payload bytes; those must be skipped for
        // the next read to land on the 4-byte keep-alive frame.
        val input = input("00000007 5a5a5a5a 010203 00000004 43414c56")
        assertNull(MessageHeader.readMessage(input))
        assertTrue(MessageHeader.readMessage(input) is KeepAliveMessage)
    }

    @Test
    fun unreadableFramesThrow() {
        // Length shorter than a code.
        assertThrows(InvalidMessageException::class.java) { MessageHeader.readMessage(input("00000002 4344")) }
        // Clipboard data too short for its id and sequence number.
        assertThrows(InvalidMessageException::class.java) {
            // Length 6 leaves 2 payload bytes after the 4-byte code, while the id and sequence
            // number need 5.
            MessageHeader.readMessage(input("00000006 44434c50 01 00000000"))
        }
    }

    @Test
    fun clipboardDataMarkerIsUnknownForEmptyDataOrAnUnknownCode() {
        // The marker comes from the first data byte: 3 gives End, 9 matches nothing and gives
        // Unknown, and the default empty data also gives Unknown.
        assertEquals(ClipboardDataMarker.End, ClipboardDataMessage(data = byteArrayOf(3)).marker)
        assertEquals(ClipboardDataMarker.Unknown, ClipboardDataMessage(data = byteArrayOf(9)).marker)
        assertEquals(ClipboardDataMarker.Unknown, ClipboardDataMessage().marker)
    }

    @Test
    fun readExpectedStringThrowsOnMismatch() {
        // Four bytes are read, one for each character of the expected string, and the message
        // reports both strings.
        val e = assertThrows(IllegalArgumentException::class.java) { input("43425945").readExpectedString("CNOP") }
        assertEquals("Expected string CNOP not found.  Found: CBYE", e.message)
    }

    @Test
    fun clipboardDataBytesAreTheVariantCountThenEachFormatLengthAndData() {
        val data = ClipboardData(
            1,
            variants = mapOf(
                Format.Text to Variant(Format.Text, "hi".toByteArray()),
                Format.Html to Variant(Format.Html, "<b>".toByteArray()),
            ),
        )
        // Count 2, then Text as format 0 with length 2 and "hi", then Html as format 1 with length
        // 3. The variants follow mapOf's insertion order, and the leading 1 passed to
        // ClipboardData does not appear in these bytes.
        assertEquals("00000002 00000000 00000002 6869 00000001 00000003 3c623e".replace(" ", ""), hex.formatHex(data.toByteArray()))
    }
}
