/*
 * Volley listener for the block request made from the Mesaj chat screen. It parses the JSON reply,
 * and when the server reports success it relabels the block button as "remove block", sets the
 * screen's blockStatus to 1 and shows a short toast.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allador.app.Mesaj;
import com.allador.app.R;

import org.json.JSONObject;

public final class BlockResponseListener implements com.android.volley.Response.Listener {
    public final Mesaj mesaj;

    public BlockResponseListener(Mesaj mesaj) {
        this.mesaj = mesaj;
    }

    @Override
    public final void onResponse(Object result) {
        // The cast sits outside the try, so a non-String response is not handled by the catch
        // below.
        String response = (String) result;
        try {
            JSONObject json = new JSONObject(response);
            int blockJson = json.getInt("durum");
            // Only durum == 1 changes anything; any other value leaves the button and blockStatus
            // as they were.
            if (blockJson == 1) {
                mesaj.blockButton.setText(mesaj.getString(R.string.engeli_kaldir));
                mesaj.blockStatus = 1;
                Toast.makeText(
                        mesaj,
                        mesaj.getString(R.string.engel_uyari),
                        Toast.LENGTH_SHORT
                ).show();
                Log.d("asd", String.valueOf(mesaj.blockStatus));
            }
        } catch (Exception e) {
            // Malformed JSON or a missing durum key lands here and hides the heart animation.
            e.printStackTrace();
            mesaj.heartAnimation.setVisibility(View.GONE);
        }
    }
}
