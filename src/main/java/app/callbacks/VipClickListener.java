/*
 * Click handler that starts the Vip activity, with the held main activity serving as both the
 * Intent's context and the launcher.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.Vip;

public final class VipClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        mainActivity.startActivity(new Intent(mainActivity, Vip.class));
    }

    public VipClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
