/*
 * Click handler that hands any click to the given Mesaj screen's back-press handling, the same
 * path as the system back key.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;

public final class BackClickListener implements View.OnClickListener {
    public final Mesaj activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(Mesaj mesaj) {
        this.activity = mesaj;
    }
}
