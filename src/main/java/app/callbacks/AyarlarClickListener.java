/*
 * On a click, builds a CloseAccountRequest for the Ayarlar screen, with
 * CloseAccountResponseListener for the reply and SilentErrorListener for errors, and queues it on
 * Volley.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Ayarlar;

public final class AyarlarClickListener implements View.OnClickListener {
    public final Ayarlar ayarlar;

    public AyarlarClickListener(Ayarlar ayarlar) {
        this.ayarlar = ayarlar;
    }

    @Override
    public final void onClick(View it) {
        CloseAccountRequest closeAccountRequest = new CloseAccountRequest(ayarlar,
                new CloseAccountResponseListener(ayarlar),
                new SilentErrorListener());
        // Each click creates a new request queue, with Ayarlar as its Context.
        com.android.volley.toolbox.Volley.newRequestQueue(ayarlar).add(closeAccountRequest);
    }
}
