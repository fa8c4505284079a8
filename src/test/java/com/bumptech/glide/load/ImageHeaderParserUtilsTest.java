/*
 * Checks that Glide's ImageHeaderParserUtils gives each parser in a list the data from its start.
 * BlindParser runs first and eats three of the four header bytes, while JpegParser needs all four.
 * So JpegParser can report JPEG and orientation 6 only if the utils rewind between parsers. This
 * is tried on a stream that cannot mark and on a file descriptor, with a pool that hands out new
 * arrays.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    /**
     * JpegParser takes bytes 0 and 1 as its signature and byte 3, which is 6, as the orientation.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 6};

    /** Reads the whole header and knows only JPEG; its orientation is the header's fourth byte. */
    static final class JpegParser implements ImageHeaderParser {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            // readNBytes returns fewer bytes at the end of the stream. After BlindParser's 3 of 4
            // bytes, only 1 is left, so the type would be UNKNOWN.
            byte[] head = is.readNBytes(4);
            return head.length == 4 && head[0] == (byte) 0xFF && head[1] == (byte) 0xD8 ? ImageType.JPEG : ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
            // Reads the header again through getType, so a match here also needs all four bytes.
            return getType(is) == ImageType.JPEG ? JPEG[3] : -1;
        }
    }

    /** Consumes what it reads and recognises nothing, so the next parser sees the stream only if it was reset. */
    static final class BlindParser implements ImageHeaderParser {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            is.readNBytes(3);
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
            is.readNBytes(3);
            return -1;
        }
    }

    /**
     * Mark is unsupported, so the rewinding between parsers has to come from
     * ImageHeaderParserUtils rather than from the stream it is given.
     */
    private static InputStream unmarkable(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    /** A pool that makes a new array each time, as Glide's LruArrayPool does when it holds none. */
    private static ArrayPool pool() {
        return new ArrayPool() {
            @Override
            public <T> T get(int size, Class<T> arrayClass) {
                // Only byte-array requests work here: cast throws ClassCastException for any other
                // array class.
                return arrayClass.cast(new byte[size]);
            }

            @Override
            public <T> void put(T array) {
            }
        };
    }

    /**
     * BlindParser goes first, so JpegParser sees the stream after BlindParser has read it.
     */
    private final List<ImageHeaderParser> parsers = List.of(new BlindParser(), new JpegParser());

    @Test
    public void eachParserReadsTheStreamFromItsStart() throws IOException {
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, unmarkable(JPEG), pool()));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, unmarkable(JPEG), pool()));
        // A null stream gives UNKNOWN and -1.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null, pool()));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, null, pool()));
    }

    @Test
    public void fileDescriptorIsRewoundForEachParser() throws IOException {
        File file = File.createTempFile("header", ".jpg");
        Files.write(file.toPath(), JPEG);
        // The rewinder sets the descriptor back to the file's start before each parser reads it.
        ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, new FileDescriptorTypeReader(rewinder, pool())));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new FileDescriptorOrientationReader(rewinder, pool())));
    }
}
