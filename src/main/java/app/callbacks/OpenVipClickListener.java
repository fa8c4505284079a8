/*
 * Opens the Vip activity from UyeDetay on a click, with UyeDetay as the Intent's context; the
 * clicked view is ignored.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.UyeDetay;
import com.allador.app.Vip;

public final class OpenVipClickListener implements View.OnClickListener {
    public final UyeDetay activity;

    public OpenVipClickListener(UyeDetay uyeDetay) {
        this.activity = uyeDetay;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, Vip.class));
    }
}
