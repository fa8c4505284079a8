/*
 * Opens the VIP modal on the messages screen when its view is tapped.
 */
package com.allador.app;

import android.view.View;

public final class ShowVipPanelClickListener implements View.OnClickListener {

    public final Mesaj.MessageAdapter messagesPanel;

    public ShowVipPanelClickListener(Mesaj.MessageAdapter messagesPanel) {

        this.messagesPanel = messagesPanel;
    }

    @Override
    public final void onClick(View view) {

        // The content is made visible before the animation starts, so the popup's show animation
        // is drawn.
        messagesPanel.activity.modalContent.setVisibility(View.VISIBLE);
        messagesPanel.activity.modalPopup.startAnimation(messagesPanel.activity.showAnimation);

    }
}
