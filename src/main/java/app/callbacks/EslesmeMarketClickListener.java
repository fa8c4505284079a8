/*
 * Each click opens the Market activity from the Eslesme screen, with Eslesme as the Intent's
 * Context.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Eslesme;
import com.allador.app.Market;

public final class EslesmeMarketClickListener implements View.OnClickListener {
    public final Eslesme eslesme;

    public EslesmeMarketClickListener(Eslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(eslesme, Market.class);
        // Eslesme is not finished, so it stays below Market.
        eslesme.startActivity(i);
    }
}
