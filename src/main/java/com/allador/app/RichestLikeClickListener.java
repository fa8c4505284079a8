package com.allador.app;

import android.os.Handler;
import android.view.View;

/**
 * Sends a like to the tapped grid entry's member, then briefly disables that cell's like icon.
 */
public final class RichestLikeClickListener
implements View.OnClickListener {
    public final Siralama.RichestAdapter holder;
    public final Siralama.RichestEntry profile;
    public final Siralama.RichestViewHolder header;

    public RichestLikeClickListener(Siralama.RichestAdapter popularAdapter, Siralama.RichestEntry popularEntry, Siralama.RichestViewHolder popularViewHolder) {
        this.holder = popularAdapter;
        this.profile = popularEntry;
        this.header = popularViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Siralama siralama = this.holder.siralama;
        siralama.prefs.getString("mail", null);
        siralama.sendLike(this.profile.memberId);
        // keep the button disabled for three seconds to avoid repeated taps
        this.header.likeIcon.setEnabled(false);
        // The runnable runs on the UI thread's looper after 3000 ms. If the holder is rebound in
        // the meantime, it re-enables whatever cell the holder now shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                RichestLikeClickListener.this.header.likeIcon.setEnabled(true);
            }
        }, 3000L);
    }
}
