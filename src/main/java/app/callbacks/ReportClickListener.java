/*
 * Report action in the Mesaj top menu: it closes the menu and shows the sikayet_uyari toast; this
 * handler sends no request.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.allador.app.Mesaj;
import com.allador.app.R;


public final class ReportClickListener implements View.OnClickListener {
   public final Mesaj activity;

   @Override
   public final void onClick(View v) {
      this.activity.topMenu.setVisibility(View.GONE);
      Toast.makeText(this.activity, this.activity.getString(R.string.sikayet_uyari), Toast.LENGTH_SHORT).show();
   }

   public ReportClickListener(Mesaj activity) {
      this.activity = activity;
   }
}
