// Stand-in for Glide's ArrayPool: hands out and takes back arrays for reuse.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
