package com.allador.app;

import android.graphics.Bitmap;

/**
 * Puts the loaded bitmap into rightImage. The other two callbacks are no-ops.
 */
public final class MesajImageCallbackG implements yb.b0_2 {

    public final Mesaj.MessageViewHolder holder;

    public  MesajImageCallbackG (Mesaj.MessageViewHolder holder) {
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
        holder.rightImage.setImageBitmap(bitmap);
    }

}
