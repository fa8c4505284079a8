/*
 * Handles the like reply for UyeDetay: a durum of 1 shows the kiss animation and schedules
 * LikeDelayRunnable to undo it after 3000 ms, while any other value or an unparsable reply changes
 * nothing on screen.
 */
package app.callbacks;

import android.view.View;
import android.os.Handler;

import com.allador.app.UyeDetay;

import org.json.JSONObject;

public final class LikeResponseListener implements com.android.volley.Response.Listener {
   public final UyeDetay activity;

   @Override
   public final void onResponse(Object response) {
      String text = (String) response;

      try {
         if (new JSONObject(text).getInt("durum") == 1) {
            this.activity.kissAnimation.setVisibility(View.VISIBLE);
            (new Handler()).postDelayed(new LikeDelayRunnable(this), 3000L);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public LikeResponseListener(UyeDetay activity) {
      this.activity = activity;
   }
}
