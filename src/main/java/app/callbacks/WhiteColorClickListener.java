/*
 * Sets the hair colour choice in Duzenle to "5": hairWhiteButton takes yazi_rengi, the other five
 * hair buttons take acik_siyah, hairLabel shows the beyaz string and the open sections are closed.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class WhiteColorClickListener implements View.OnClickListener {
   public final Duzenle activity;

   @Override
   public final void onClick(View v) {
      this.activity.hairBlackButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
      this.activity.hairBrownButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
      this.activity.hairBlondeButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
      this.activity.hairRedButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
      this.activity.hairWhiteButton.setTextColor(this.activity.getColor(R.color.yazi_rengi));
      this.activity.hairChestnutButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
      // RedColorClickListener writes "4" to the same field; UpdateProfileRequest sends whichever
      // value was set last as sac.
      this.activity.hairColorValue = "5";
      this.activity.hairLabel.setText(this.activity.getString(R.string.beyaz));
      this.activity.hideAllSections();
   }

   public WhiteColorClickListener(Duzenle activity) {
      this.activity = activity;
   }
}
