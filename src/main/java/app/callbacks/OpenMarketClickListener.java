/*
 * Opens the Market activity from UyeDetay on a click, using UyeDetay as the context of the
 * explicit Intent; the clicked view itself is not read.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Market;
import com.allador.app.UyeDetay;

public final class OpenMarketClickListener implements View.OnClickListener {
    public final UyeDetay activity;

    public OpenMarketClickListener(UyeDetay uyeDetay) {
        this.activity = uyeDetay;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, Market.class));
    }
}
