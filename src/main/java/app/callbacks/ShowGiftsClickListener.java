/*
 * Opens the gift panel of the Mesaj screen. loadGifts runs first, then giftContent is made visible
 * and giftBox plays slideUpAnimation so the box slides in.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;

public final class ShowGiftsClickListener implements View.OnClickListener {
    public final Mesaj mesaj;

    @Override
    public final void onClick(View view) {
        this.mesaj.loadGifts();
        this.mesaj.giftContent.setVisibility(View.VISIBLE);
        this.mesaj.giftBox.startAnimation(this.mesaj.slideUpAnimation);
    }

    public ShowGiftsClickListener(Mesaj mesaj) {
        this.mesaj = mesaj;
    }
}
