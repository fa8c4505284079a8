package com.allador.app;

import android.os.Handler;
import android.view.View;

/**
 * Sends a like to the tapped entry's member, then briefly disables that row's like icon.
 */
public final class PopularLikeClickListener
implements View.OnClickListener {
    public final Siralama.PopularAdapter holder;
    public final Siralama.PopularEntry profile;
    public final Siralama.PopularViewHolder header;

    public PopularLikeClickListener(Siralama.PopularAdapter popularAdapter, Siralama.PopularEntry rankEntry, Siralama.PopularViewHolder rankViewHolder) {
        this.holder = popularAdapter;
        this.profile = rankEntry;
        this.header = rankViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Siralama siralama = this.holder.siralama;
        siralama.prefs.getString("mail", null);
        siralama.sendLike(this.profile.memberId);
        // keep the button disabled for three seconds to avoid repeated taps
        this.header.likeIcon.setEnabled(false);
        // new Handler() binds to the clicking thread's looper, here the UI thread. If the holder
        // is rebound within 3000 ms, the re-enable hits whatever row it then shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                PopularLikeClickListener.this.header.likeIcon.setEnabled(true);
            }
        }, 3000L);
    }
}
