/*
 * Click handler on the Mesaj screen that opens UyeDetay for the member whose id came in the
 * screen's misafirid extra, passing it on as uyeid.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allador.app.Mesaj;
import com.allador.app.UyeDetay;

public final class MesajProfileClickListener implements View.OnClickListener {
   public final Mesaj activity;

   @Override
   public final void onClick(View v) {
      Bundle extras = new Bundle();
      // The Mesaj intent must carry extras, because getExtras() returns null when it has none.
      extras.putString("uyeid", this.activity.getIntent().getExtras().getString("misafirid"));
      Intent intent = new Intent(this.activity, UyeDetay.class);
      intent.putExtras(extras);
      this.activity.startActivity(intent);
   }

   public MesajProfileClickListener(Mesaj activity) {
      this.activity = activity;
   }
}
