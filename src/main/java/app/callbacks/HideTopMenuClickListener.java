/*
 * Click handler that hides the top menu of the Mesaj screen, and View.GONE also frees the space
 * the menu took in the layout.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;

public final class HideTopMenuClickListener implements View.OnClickListener {
    public HideTopMenuClickListener(Mesaj messageScreen) {
        this.messageScreen = messageScreen;
    }

    @Override
    public final void onClick(View v) {
        messageScreen.topMenu.setVisibility(View.GONE);
    }

    public final Mesaj messageScreen;
}
