/*
 * Handles the server's answer to a profile save in Duzenle. The durum code in the JSON string body
 * decides which toast appears, and every path through the handler, including a parse failure, sets
 * heartAnimation to GONE.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.allador.app.Duzenle;
import com.allador.app.R;

import org.json.JSONObject;

public final class ProfileUpdateResponseListener implements com.android.volley.Response.Listener {
    public final Duzenle activity;

    @Override
    public final void onResponse(Object obj) {
        // The cast sits before the try, so a non-String object fails here rather than reaching the
        // catch.
        String str = (String) obj;
        try {
            // A durum of 1 shows profiliniz_guncellendi, any other number sistem_uyarisi; both
            // hide heartAnimation. Only a parse failure skips the toast.
            if (new JSONObject(str).getInt("durum") == 1) {
                this.activity.heartAnimation.setVisibility(View.GONE);
                Toast.makeText(this.activity, this.activity.getString(R.string.profiliniz_guncellendi), Toast.LENGTH_SHORT).show();
                // Returning here keeps the sistem_uyarisi toast below from also showing after a
                // successful update.
                return;
            }
            this.activity.heartAnimation.setVisibility(View.GONE);
            Toast.makeText(this.activity, this.activity.getString(R.string.sistem_uyarisi), Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            exception.printStackTrace();
            this.activity.heartAnimation.setVisibility(View.GONE);
        }
    }

    public ProfileUpdateResponseListener(Duzenle activity) {
        this.activity = activity;
    }
}
