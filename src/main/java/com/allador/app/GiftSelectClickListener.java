package com.allador.app;

import android.view.View;

/**
 * Records the tapped gift on Mesaj and toggles its highlight.
 */
public final class GiftSelectClickListener implements View.OnClickListener {
    public final Mesaj.GiftAdapter holder;
    public final Mesaj.Gift item;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Mesaj mesaj = holder.mesaj;
        Mesaj.Gift gift = item;
        // A tap that clears the highlight clears all three, so nothing is sent until another gift is picked.
        mesaj.selectedGiftGold = gift.gold;
        mesaj.selectedGiftSvga = gift.svgaUrl;
        mesaj.selectedGiftId = gift.id;
        // tapping the selected gift again clears the selection
        if (holder.selectedPosition == position) {
            holder.selectedPosition = -1;
            mesaj.selectedGiftGold = 0;
            mesaj.selectedGiftSvga = "";
            mesaj.selectedGiftId = 0;
            holder.notifyDataSetChanged();
        } else {
            holder.selectedPosition = position;
            holder.notifyDataSetChanged();
        }
    }

    public GiftSelectClickListener(Mesaj.GiftAdapter giftAdapter, Mesaj.Gift gift, int i) {
        this.holder = giftAdapter;
        this.item = gift;
        this.position = i;
    }
}
