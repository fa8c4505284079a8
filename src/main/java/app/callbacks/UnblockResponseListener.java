/*
 * Handles the reply to an unblock request on the Mesaj screen. When "durum" is 1, the block
 * button's text switches back to R.string.engelle, blockStatus resets to 0 and a toast confirms
 * it. Any other value changes nothing. A parse error prints the trace and hides heartAnimation.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.allador.app.Mesaj;
import com.allador.app.R;

import org.json.JSONObject;

public final class UnblockResponseListener implements com.android.volley.Response.Listener {
    public final Mesaj blockActivity;

    @Override
    public final void onResponse(final Object o) {
        final String s = (String) o;
        try {
            if (new JSONObject(s).getInt("durum") == 1) {
                blockActivity.blockButton.setText(blockActivity.getString(R.string.engelle));
                blockActivity.blockStatus = 0;
                Toast.makeText(blockActivity, blockActivity.getString(R.string.engel_uyari2), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            blockActivity.heartAnimation.setVisibility(View.GONE);
        }
    }

    public UnblockResponseListener(final Mesaj blockActivity) {
        this.blockActivity = blockActivity;
    }
}
