package app.callbacks;

import android.widget.Toast;

import com.allador.app.KimlikDogrula;
import com.allador.app.R;

import org.json.JSONObject;

public final class IdentityVerifyResponseListener2 implements com.android.volley.Response.Listener {
   public final KimlikDogrula activity;

   @Override
   public final void onResponse(Object response) {
      String text = (String) response;

      try {
         JSONObject result = new JSONObject(text);
         if (result.getInt("durum") == 1) {
            this.activity.loadingAnimation.setVisibility(8);
            Toast.makeText(this.activity, this.activity.getString(R.string.kimlik_dogrulama_talebi), 0).show();
            this.activity.verifyButton.setVisibility(8);
            this.activity.pendingButton.setVisibility(0);
            this.activity.verifyButton.setVisibility(8);
            this.activity.frontImage.setEnabled(false);
            this.activity.reverseImage.setEnabled(false);
         } else if (result.getInt("durum") == 2) {
            Toast.makeText(this.activity, this.activity.getString(R.string.lutfen_kimlik_on_yuz_sec), 0).show();
         } else if (result.getInt("durum") == 3) {
            Toast.makeText(this.activity, this.activity.getString(R.string.lutfen_kimlik_arka_yuz_sec), 0).show();
         }

         this.activity.loadingAnimation.setVisibility(8);
         this.activity.verifyButton.setEnabled(true);
      } catch (Exception e) {
         e.printStackTrace();
         this.activity.loadingAnimation.setVisibility(8);
         this.activity.verifyButton.setEnabled(true);
      }

   }

   public IdentityVerifyResponseListener2(KimlikDogrula activity) {
      this.activity = activity;
   }
}
