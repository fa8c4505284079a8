package com.allador.app;

import android.graphics.Bitmap;

/**
 * Puts the loaded bitmap into rightGiftImage. The other two callbacks are no-ops.
 */
public final class MesajImageCallbackH implements yb.b0_2 {

    public final Mesaj.MessageViewHolder holder;

    public  MesajImageCallbackH (Mesaj.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {

    }

    @Override
    public final void c(Bitmap bitmap) {
        holder.rightGiftImage.setImageBitmap(bitmap);
    }

}
