/*
 * Click handler on the Giris screen that opens Kaydol; Giris is not finished, so back navigation
 * returns to it.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.Kaydol;

public final class OpenSignUpClickListener implements View.OnClickListener {
   public final Giris activity;

   public OpenSignUpClickListener(Giris activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      this.activity.startActivity(new Intent(this.activity, Kaydol.class));
   }
}
