/*
 * Handles the reply to a like sent from the ranking screen. The body is parsed as JSON; when its
 * "durum" field is 1, begeniAnim is made visible and HideRankingLikeAnimationRunnable is posted.
 * Parse errors are printed and nothing else changes.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import com.allador.app.Siralama;

import org.json.JSONObject;

public final class SiralamaLikeResponseListener implements com.android.volley.Response.Listener {
    public final Siralama screen;

    public SiralamaLikeResponseListener(Siralama screen) {
        this.screen = screen;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        try {
            try {
                int status = new JSONObject(response).getInt("durum");
                if (status == 1) {
                    screen.begeniAnim.setVisibility(View.VISIBLE);
                    // The delay is in milliseconds, so the runnable runs 3 seconds after the like
                    // succeeds.
                    new Handler().postDelayed(new HideRankingLikeAnimationRunnable(this), 3000L);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Throwable t) {
            throw t;
        }
    }
}
