/*
 * Picasso target that puts a downloaded bitmap into the left-hand gift image of a message row.
 */
package com.allador.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

public final class LeftGiftImageTarget implements com.squareup.picasso.Target {

    public final Mesaj.MessageViewHolder holder;

    public  LeftGiftImageTarget (Mesaj.MessageViewHolder holder) {
        this.holder = holder;
        // Picasso holds a Target only weakly: the row keeps it until the image is in
        holder.itemView.setTag(this);
    }

    /**
     * Nothing is shown while loading, so the view keeps whatever it showed before.
     */
    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    /**
     * On failure the gift image is left as it was.
     */
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        holder.leftGiftImage.setImageBitmap(bitmap);
    }

}
