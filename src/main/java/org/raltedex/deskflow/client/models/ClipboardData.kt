/*
 * Models a clipboard snapshot as format-tagged byte payloads and serializes it big-endian through
 * DataOutputStream. The outer toByteArray writes the variant count, then appends each Variant's
 * own encoding (format code, length, bytes) in map iteration order. Variant overrides equals and
 * hashCode so that byte content, not array identity, decides equality.
 */
package org.raltedex.deskflow.client.models

import io.github.oshai.kotlinlogging.KLogger
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.Serializable
import org.raltedex.deskflow.client.util.logging.KLoggingManager

data class ClipboardData(val id: Int, val sequenceNumber: Int = 0, val variants: Map<Format, Variant> = mapOf()) :
    Serializable {
    companion object {
        const val VARIANT_BASE_SIZE = 4 + 4
        private val log: KLogger = KLoggingManager.logger(ClipboardData::class)
    }

    enum class Format(val code: Int) {
        Text(0),
        Html(1),
        Bitmap(2)
    }

    // Variant count followed by each serialized variant
    fun toByteArray(): ByteArray {
        // Each variant encodes itself and the results are concatenated; with two variants of 3 and
        // 5 bytes this gives 8+3 plus 8+5, 24 bytes, so the whole array is 28.
        val variantBytes = variants.values.flatMap { it.toByteArray().toList() }.toByteArray()
        val baos = ByteArrayOutputStream(variantBytes.size + 4)
        val dos = DataOutputStream(baos)
        dos.writeInt(variants.size)
        dos.write(variantBytes)
        return baos.toByteArray()
    }

    data class Variant(val format: Format, val data: ByteArray = byteArrayOf()) :
        Serializable {
        val size: Int
            get() = data.size

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Variant

            if (format != other.format) return false
            // contentEquals compares element by element, whereas the generated data-class equality
            // would compare array references.
            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = format.hashCode()
            result = 31 * result + data.contentHashCode()
            return result
        }

        fun toByteArray(): ByteArray {
            val baos = ByteArrayOutputStream(VARIANT_BASE_SIZE + data.size)
            val dos = DataOutputStream(baos)
            dos.writeInt(format.code)
            dos.writeInt(data.size)
            dos.write(data)
            return baos.toByteArray()
        }
    }
    // 4 format code + 4 length + data.size
}
