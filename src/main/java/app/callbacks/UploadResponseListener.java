/*
 * Ends the upload wait in the Duzenle editor: the heart animation is hidden once the reply
 * arrives, whether durum is 0, any other number, or the reply cannot be parsed, so the outcome is
 * not shown to the user.
 */
package app.callbacks;

import android.view.View;
import com.allador.app.Duzenle;

import org.json.JSONObject;

public final class UploadResponseListener implements com.android.volley.Response.Listener {
   public final Duzenle activity;

   @Override
   public final void onResponse(Object response) {
      String text = (String) response;

      try {
         JSONObject result = new JSONObject(text);
         if (result.getInt("durum") == 0) {
            this.activity.heartAnimation.setVisibility(View.GONE);
         } else {
            this.activity.heartAnimation.setVisibility(View.GONE);
         }
      } catch (Exception e) {
         e.printStackTrace();
         this.activity.heartAnimation.setVisibility(View.GONE);
      }

   }

   public UploadResponseListener(Duzenle activity) {
      this.activity = activity;
   }
}
