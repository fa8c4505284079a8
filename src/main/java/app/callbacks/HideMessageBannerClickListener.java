package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;

public final class HideMessageBannerClickListener implements View.OnClickListener {
    public HideMessageBannerClickListener(Mesaj messageScreen) {
        this.messageScreen = messageScreen;
    }

    @Override
    public final void onClick(View v) {
        messageScreen.topMenu.setVisibility(View.GONE);
    }

    public final Mesaj messageScreen;
}
