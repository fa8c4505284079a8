package websocket

import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.Sink
import okio.Timeout

import java.io.IOException
import java.util.Random

/** okhttp3.internal.ws.WebSocketProtocol.toggleMask, which okhttp 3.12 declares package-private. */
private val toggleMask = Class.forName("okhttp3.internal.ws.WebSocketProtocol")
    .getDeclaredMethod("toggleMask", Buffer.UnsafeCursor::class.java, ByteArray::class.java)
    .apply { isAccessible = true }

/**
 * Writes RFC 6455 frames to sink. A client masks every frame with a fresh 4-byte key; a server
 * never masks.
 */
class WebSocketWriter(
  val isClient: Boolean,
  val sink: BufferedSink,
  /**
   * The [Random] instance used to generate the mask key for a client's frames.
   */
  val random: Random
) {
    /**
     * Whether this writer has been closed, and should accept no further operations.
     */
    var closed = false

    /**
     * Data is written into [sinkBuffer] by this instance. When writing a frame, this buffer
     * holds the masked values and is written into [sink].
     */
    val sinkBuffer: Buffer = sink.buffer()

    /**
     * A buffer that is later written as a frame into [sinkBuffer]. Applications write to [messageBuffer]
     * indirectly via [frameSink].
     */
    val messageBuffer = Buffer()

    /**
     * Whether a message frame is currently being written.
     */
    var messageWriting = false

    val frameSink = FrameSink()

    /**
     * When a web socket writer is a client, it needs a mask to send to the server. This is set for
     * each frame.
     */
    val maskKey = if (isClient) ByteArray(4) else null
    val maskCursor = if (isClient) Buffer.UnsafeCursor() else null

    /** Sends an unprocessed control frame. */
    @Throws(IOException::class)
    fun writeControlFrame(opcode: Int, payload: ByteString) {
        if (closed) throw IOException("closed")

        val length = payload.size()
        // RFC 6455 caps control payloads at 125 bytes, so the length always fits the 7-bit field
        // of the second header byte.
        require(length <= 125L) { "Payload size must be less than or equal to 125" }

        // 0x80 sets FIN, because control frames are never fragmented.
        val b0 = 0x80 or opcode
        sinkBuffer.writeByte(b0)

        if (isClient) {
            // A length of 125 or less leaves the high bit free, and that bit is the mask flag.
            sinkBuffer.writeByte(length or 0x80) // set mask bit
            val maskKey = maskKey ?: throw NullPointerException()
            // A new key is drawn for each frame, so no two frames share a mask.
            random.nextBytes(maskKey)
            sinkBuffer.write(maskKey)
            if (length > 0L) {
                // Taken before the payload is appended, so masking starts at the payload. The
                // header and key are sent unmasked, as RFC 6455 requires.
                val start = sinkBuffer.size()
                sinkBuffer.write(payload)

                val maskCursor = maskCursor ?: throw NullPointerException()
                sinkBuffer.readAndWriteUnsafe(maskCursor)
                maskCursor.seek(start)
                toggleMask.invoke(null, maskCursor, maskKey)
                maskCursor.close()
            }
        } else {
            // The high bit stays clear because a server never masks its frames.
            sinkBuffer.writeByte(length) // unset mask bit
            sinkBuffer.write(payload)
        }

        // Control frames are flushed at once rather than waiting behind buffered message data.
        sink.flush()
    }

    /**
     * Writes [byteCount] bytes of [messageBuffer] as a frame to [sinkBuffer]. The [formatOpcode]
     * identifies the type of data in [messageBuffer]
     */
    fun writeMessageFrame(
      formatOpcode: Int,
      byteCount: Long,
      isFirstFrame: Boolean,
      isFinal: Boolean
    ) {
        if (closed) throw IOException("closed")

        var b0 = 0
        if (isFirstFrame) {
            // Only the first frame carries the opcode. Later frames go out with opcode 0, which
            // marks a continuation.
            b0 = b0 or formatOpcode
        }
        if (isFinal) {
            // FIN is set only on the last frame of a message.
            b0 = b0 or 0b1000_0000
        }
        sinkBuffer.writeByte(b0)

        var b1 = 0
        if (isClient) {
            b1 = b1 or 0b1000_0000
        }
        when {
            // Lengths up to 125 go directly in the second byte.
            byteCount <= 125L -> {
                b1 = b1 or byteCount.toInt()
                sinkBuffer.writeByte(b1)
            }
            // 126 means a 16-bit length follows. For example, 300 bytes gives 126 followed by
            // 0x012C.
            byteCount <= 0xffffL -> {
                b1 = b1 or 126
                sinkBuffer.writeByte(b1)
                sinkBuffer.writeShort(byteCount.toInt())
            }
            else -> {
                // 127 means a 64-bit length follows.
                b1 = b1 or 127
                sinkBuffer.writeByte(b1)
                sinkBuffer.writeLong(byteCount)
            }
        }

        if (isClient) {
            val maskKey = maskKey ?: throw NullPointerException()
            random.nextBytes(maskKey)
            sinkBuffer.write(maskKey)

            // An empty frame still gets a key, but there are no bytes to mask.
            if (byteCount > 0L) {
                val start = sinkBuffer.size()
                sinkBuffer.write(messageBuffer, byteCount)

                val maskCursor = maskCursor ?: throw NullPointerException()
                sinkBuffer.readAndWriteUnsafe(maskCursor)
                maskCursor.seek(start)
                toggleMask.invoke(null, maskCursor, maskKey)
                maskCursor.close()
            }
        } else {
            sinkBuffer.write(messageBuffer, byteCount)
        }

        sink.emit()
    }

    inner class FrameSink : Sink {
        var formatOpcode = 0
        var contentLength = 0L // -1L means unknown.
        var isFirstFrame = false
        var closed = false

        override fun write(source: Buffer, byteCount: Long) {
            if (closed) throw IOException("closed")

            messageBuffer.write(source, byteCount)

            // Hold back the write while the buffer is near the declared length of the first frame.
            val deferWrite = isFirstFrame && contentLength != -1L && messageBuffer.size() > contentLength - 8192L

            val emitCount = messageBuffer.completeSegmentByteCount()
            if (emitCount > 0L && !deferWrite) {
              writeMessageFrame(formatOpcode, emitCount, isFirstFrame, false)
              // Once the first frame is written, every later frame of this message is a
              // continuation.
              isFirstFrame = false
            }
        }

        override fun timeout(): Timeout {
          return sink.timeout()
        }

        override fun flush() {
            if (closed) throw IOException("closed")

          // The whole buffer is sent as a non-final frame, even when it is empty.
          val emitCount = messageBuffer.size()
          writeMessageFrame(formatOpcode, emitCount, isFirstFrame, false)
          isFirstFrame = false
        }

        override fun close() {
            if (closed) throw IOException("closed")
            // FIN is set only here, so a message ends only when this sink is closed.
            writeMessageFrame(formatOpcode, messageBuffer.size(), isFirstFrame, true)
            closed = true
            // Clearing this allows the next message to begin. A second close throws.
            messageWriting = false
        }
    }
}
