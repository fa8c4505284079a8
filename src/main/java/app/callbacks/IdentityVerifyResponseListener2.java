package app.callbacks;

import android.widget.Toast;

import com.allador.app.KimlikDogrula;
import com.allador.app.R;

import org.json.JSONObject;

public final class IdentityVerifyResponseListener2 implements x2.q_2.b_2 {
   public final KimlikDogrula activity;

   @Override
   public final void a(Object response) {
      String text = (String) response;

      try {
         JSONObject result = new JSONObject(text);
         if (result.getInt("durum") == 1) {
            this.activity.loadingView.setVisibility(8);
            Toast.makeText(this.activity, this.activity.getString(R.string.kimlik_dogrulama_talebi), 0).show();
            this.activity.submitButton.setVisibility(8);
            this.activity.pendingBox.setVisibility(0);
            this.activity.uploadBox.setVisibility(8);
            this.activity.frontPhotoButton.setEnabled(false);
            this.activity.backPhotoButton.setEnabled(false);
         } else if (result.getInt("durum") == 2) {
            Toast.makeText(this.activity, this.activity.getString(R.string.lutfen_kimlik_on_yuz_sec), 0).show();
         } else if (result.getInt("durum") == 3) {
            Toast.makeText(this.activity, this.activity.getString(R.string.lutfen_kimlik_arka_yuz_sec), 0).show();
         }

         this.activity.submitButton.setEnabled(true);
      } catch (Exception e) {
         e.printStackTrace();
         this.activity.loadingView.setVisibility(8);
         this.activity.submitButton.setEnabled(true);
      }

   }

   public IdentityVerifyResponseListener2(KimlikDogrula activity) {
      this.activity = activity;
   }
}
