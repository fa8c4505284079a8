/*
 * Handles the reply to a forgotten-password request from SifremiUnuttum. On durum 1 it opens
 * Aktivasyon with a title extra and finishes this activity and those below it with the same
 * affinity, so back cannot return to the reset form; otherwise it shows the yanlis_mail toast.
 * Through the finally block every path hides the heart animation and re-enables the send button.
 */
package app.callbacks;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.allador.app.Aktivasyon;
import com.allador.app.R;
import com.allador.app.SifremiUnuttum;

import org.json.JSONObject;
import androidx.core.app.ActivityCompat;

public final class PasswordResetResponseListener implements com.android.volley.Response.Listener {
   public final SifremiUnuttum activity;

   @Override
   public final void onResponse(Object response) {
      String text = (String) response;

      try {
         if (new JSONObject(text).getInt("durum") == 1) {
            Intent intent = new Intent(this.activity, Aktivasyon.class);
            Bundle extras = new Bundle();
            extras.putString("title", this.activity.getString(R.string.yeni_sifre_gonderildi));
            intent.putExtras(extras);
            this.activity.startActivity(intent);
            ActivityCompat.finishAffinity(this.activity);
         } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.yanlis_mail), Toast.LENGTH_SHORT).show();
            this.activity.heartAnimation.setVisibility(View.GONE);
            this.activity.sendButton.setEnabled(true);
         }
      } catch (Exception e) {
         e.printStackTrace();
         this.activity.heartAnimation.setVisibility(View.GONE);
         this.activity.sendButton.setEnabled(true);
      } finally {
         this.activity.heartAnimation.setVisibility(View.GONE);
         this.activity.sendButton.setEnabled(true);
      }
   }

   public PasswordResetResponseListener(SifremiUnuttum activity) {
      this.activity = activity;
   }
}
