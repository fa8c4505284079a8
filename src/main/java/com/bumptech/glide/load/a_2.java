package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import k3.w_2;

public final class a_2 implements ImageHeaderParserUtils.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final e3.b_2 b;

    public a_2(ParcelFileDescriptorRewinder rewinder, e3.b_2 byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        w_2 stream = null;
        try {
            stream = new w_2(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return imageHeaderParser.getType(stream);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
            // Rewind the descriptor again for the next reader.
            this.a.rewindAndGet();
        }
    }
}
