package com.allador.app;

import android.os.Handler;
import android.view.View;

/**
 * Requests the rank again for the tapped grid entry's member, then briefly disables that cell's
 * like icon.
 */
public final class GridRefreshClickListener
implements View.OnClickListener {
    public final Siralama.PopularAdapter holder;
    public final Siralama.PopularEntry profile;
    public final Siralama.PopularViewHolder header;

    public GridRefreshClickListener(Siralama.PopularAdapter popularAdapter, Siralama.PopularEntry popularEntry, Siralama.PopularViewHolder popularViewHolder) {
        this.holder = popularAdapter;
        this.profile = popularEntry;
        this.header = popularViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Siralama siralama = this.holder.siralama;
        String string = this.profile.memberId;
        siralama.prefs.getString("mail", null);
        siralama.fetchRank(string);
        // keep the button disabled for three seconds to avoid repeated taps
        this.header.likeIcon.setEnabled(false);
        // The runnable runs on the UI thread's looper after 3000 ms. If the holder is rebound in
        // the meantime, it re-enables whatever cell the holder now shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                GridRefreshClickListener.this.header.likeIcon.setEnabled(true);
            }
        }, 3000L);
    }
}
