package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;

public final class ShowAnimatedClickListener implements View.OnClickListener {
    public final Mesaj mesaj;

    @Override
    public final void onClick(View view) {
        this.mesaj.loadGifts();
        this.mesaj.giftContent.setVisibility(View.VISIBLE);
        this.mesaj.giftBox.startAnimation(this.mesaj.slideUpAnimation);
    }

    public ShowAnimatedClickListener(Mesaj mesaj) {
        this.mesaj = mesaj;
    }
}
