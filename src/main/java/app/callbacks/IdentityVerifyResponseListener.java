/*
 * Handles the server reply to an identity verification upload on KimlikDogrula, where the string
 * body is parsed as JSON and its durum code selects the outcome. Code 1 replaces the verify button
 * with the pending button and disables both image views. Codes 2 and 3 ask for the front or back
 * image, and any other code shows nothing. In every branch, and also when JSON parsing fails, the
 * loading animation is hidden and the verify button is enabled again.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.allador.app.KimlikDogrula;
import com.allador.app.R;

import org.json.JSONObject;

public final class IdentityVerifyResponseListener implements com.android.volley.Response.Listener {
   public final KimlikDogrula activity;

   @Override
   public final void onResponse(Object response) {
      String text = (String) response;

      try {
         JSONObject result = new JSONObject(text);
         if (result.getInt("durum") == 1) {
            this.activity.loadingAnimation.setVisibility(View.GONE);
            Toast.makeText(this.activity, this.activity.getString(R.string.kimlik_dogrulama_talebi), Toast.LENGTH_SHORT).show();
            this.activity.verifyButton.setVisibility(View.GONE);
            this.activity.pendingButton.setVisibility(View.VISIBLE);
            this.activity.verifyButton.setVisibility(View.GONE);
            this.activity.frontImage.setEnabled(false);
            this.activity.reverseImage.setEnabled(false);
         } else if (result.getInt("durum") == 2) {
            Toast.makeText(this.activity, this.activity.getString(R.string.lutfen_kimlik_on_yuz_sec), Toast.LENGTH_SHORT).show();
         } else if (result.getInt("durum") == 3) {
            Toast.makeText(this.activity, this.activity.getString(R.string.lutfen_kimlik_arka_yuz_sec), Toast.LENGTH_SHORT).show();
         }

         // This cleanup is shared by all the branches above. On code 1 it enables a button that
         // has just been hidden.
         this.activity.loadingAnimation.setVisibility(View.GONE);
         this.activity.verifyButton.setEnabled(true);
      } catch (Exception e) {
         e.printStackTrace();
         this.activity.loadingAnimation.setVisibility(View.GONE);
         this.activity.verifyButton.setEnabled(true);
      }

   }

   public IdentityVerifyResponseListener(KimlikDogrula activity) {
      this.activity = activity;
   }
}
