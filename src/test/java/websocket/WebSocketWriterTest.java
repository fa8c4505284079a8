/*
 * Tests the frames WebSocketWriter writes into an okio Buffer. Server frames go unmasked and
 * client frames carry a masking key drawn from the given Random. Lengths over 125 use the extended
 * field, and a closed writer or an oversized control payload is refused.
 */
package websocket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import okio.Buffer;
import okio.ByteString;

public class WebSocketWriterTest {
    private final Buffer out = new Buffer();

    @Test
    public void serverCloseFrameCarriesCodeAndReasonUnmasked() throws IOException {
        Buffer payload = new Buffer().writeShort(1000).writeUtf8("bye");
        new WebSocketWriter(false, out, new Random(1)).writeControlFrame(0x8, payload.readByteString());
        // 0x88 is FIN with opcode 8 (close). 0x05 is no mask bit and length 5, two code bytes plus
        // "bye". 03e8 is 1000.
        assertEquals("880503e8", out.readByteString(4).hex());
        assertEquals("bye", out.readUtf8());
    }

    @Test
    public void clientMessageIsMaskedWithItsKey() throws IOException {
        WebSocketWriter writer = new WebSocketWriter(true, out, new Random(1));
        WebSocketWriter.FrameSink sink = writer.getFrameSink();
        sink.setFormatOpcode(1);
        sink.setContentLength(-1L);
        sink.setFirstFrame(true);
        sink.write(new Buffer().writeUtf8("hi"), 2);
        sink.close();
        assertEquals(0x81, out.readByte() & 0xff);
        // 0x81 is FIN with text opcode 1, and 0x82 is the mask bit plus length 2.
        assertEquals(0x82, out.readByte() & 0xff);
        byte[] key = out.readByteArray(4);
        byte[] drawn = new byte[4];
        // A fresh Random(1) draws the same four bytes, so the key is the writer's first draw.
        new Random(1).nextBytes(drawn);
        assertArrayEquals(drawn, key);
        byte[] payload = out.readByteArray();
        for (int i = 0; i < payload.length; i++) {
            // Unmasking XORs byte i with key[i % 4].
            payload[i] ^= key[i % 4];
        }
        assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), payload);
    }

    @Test
    public void lengthsOver125UseTheExtendedField() throws IOException {
        WebSocketWriter writer = new WebSocketWriter(false, out, new Random(1));
        writer.getMessageBuffer().write(new byte[300]);
        writer.writeMessageFrame(2, 300, true, true);
        // 0x82 is FIN with binary opcode 2. 0x7e (126) says a 16-bit length follows, and 0x012c is
        // 300.
        assertEquals("827e012c", out.readByteString(4).hex());
        assertEquals(300, out.size());
    }

    @Test
    public void closedWriterRefusesFrames() {
        WebSocketWriter writer = new WebSocketWriter(false, out, new Random(1));
        writer.setClosed(true);
        assertThrows(IOException.class, () -> writer.writeControlFrame(0x9, ByteString.EMPTY));
        // A control payload of 126 bytes exceeds the 125 allowed, even on a writer that is not
        // closed.
        assertThrows(IllegalArgumentException.class,
                () -> new WebSocketWriter(false, out, new Random(1)).writeControlFrame(0x9, ByteString.of(new byte[126])));
    }
}
