/*
 * Reads an image's orientation from a file descriptor for ImageHeaderParserUtils. getOrientation
 * rewinds the descriptor, wraps a FileInputStream on it in a stream with a pooled buffer and hands
 * that stream to the parser. The finally block closes the stream and rewinds again, whether the
 * parser returns or throws, so other readers sharing the rewinder start from the front.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileDescriptorOrientationReader implements ImageHeaderParserUtils.OrientationReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool byteArrayPool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        try {
            // Rewinding before opening is needed because an earlier reader may have left the
            // descriptor's position past the header.
            stream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
            return imageHeaderParser.getOrientation(stream, this.byteArrayPool);
        } finally {
            if (stream != null) {
                try {
                    // A close failure is swallowed so it cannot replace the parser's result or its
                    // exception.
                    stream.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
            // Rewind the descriptor again for the next reader.
            this.rewinder.rewindAndGet();
        }
    }
}
