// Stand-in for Glide's ParcelFileDescriptorRewinder: seeks a file descriptor back to its start before each read.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

public final class ParcelFileDescriptorRewinder {
    private final ParcelFileDescriptor parcelFileDescriptor;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor parcelFileDescriptor) {
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    public ParcelFileDescriptor rewindAndGet() throws IOException {
        // lseek(fd, 0, SEEK_SET) through the channel of a stream that does not own the descriptor
        new FileInputStream(parcelFileDescriptor.getFileDescriptor()).getChannel().position(0);
        // a duplicate (same file offset), so that a reader closing its stream leaves this descriptor open, as on Android
        return parcelFileDescriptor.dup();
    }
}
