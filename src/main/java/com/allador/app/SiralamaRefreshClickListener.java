package com.allador.app;

import android.os.Handler;
import android.view.View;

/**
 * Requests the rank again for the tapped entry's member, then briefly disables that row's like
 * icon.
 */
public final class SiralamaRefreshClickListener
implements View.OnClickListener {
    public final Siralama.RankAdapter holder;
    public final Siralama.RankEntry profile;
    public final Siralama.RankViewHolder header;

    public SiralamaRefreshClickListener(Siralama.RankAdapter rankAdapter, Siralama.RankEntry rankEntry, Siralama.RankViewHolder rankViewHolder) {
        this.holder = rankAdapter;
        this.profile = rankEntry;
        this.header = rankViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Siralama siralama = this.holder.siralama;
        String string = this.profile.memberId;
        siralama.prefs.getString("mail", null);
        siralama.fetchRank(string);
        // keep the button disabled for three seconds to avoid repeated taps
        this.header.likeIcon.setEnabled(false);
        // new Handler() binds to the clicking thread's looper, here the UI thread. If the holder
        // is rebound within 3000 ms, the re-enable hits whatever row it then shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                SiralamaRefreshClickListener.this.header.likeIcon.setEnabled(true);
            }
        }, 3000L);
    }
}
