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
        CloseAccountRequest hesapApacaz = new CloseAccountRequest(ayarlar,
                new AyarlarLoginResponseListener(ayarlar),
                new QuietErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(ayarlar).add(hesapApacaz);
    }
}
