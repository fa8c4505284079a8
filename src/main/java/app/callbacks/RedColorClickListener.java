/*
 * Picks one hair colour in the Duzenle editor: hairRedButton takes yazi_rengi while the other five
 * hair buttons take acik_siyah, "4" is stored in hairColorValue, hairLabel shows the kizil string
 * and the sections are closed.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class RedColorClickListener implements View.OnClickListener {
   public final Duzenle activity;

   @Override
   public final void onClick(View v) {
      // Exactly one of the six buttons receives yazi_rengi, so the highlight follows the latest
      // choice whatever was selected before.
      Duzenle editor = this.activity;
      editor.hairBlackButton.setTextColor(editor.getColor(R.color.acik_siyah));
      editor = this.activity;
      editor.hairBrownButton.setTextColor(editor.getColor(R.color.acik_siyah));
      editor = this.activity;
      editor.hairBlondeButton.setTextColor(editor.getColor(R.color.acik_siyah));
      editor = this.activity;
      editor.hairRedButton.setTextColor(editor.getColor(R.color.yazi_rengi));
      editor = this.activity;
      editor.hairWhiteButton.setTextColor(editor.getColor(R.color.acik_siyah));
      editor = this.activity;
      editor.hairChestnutButton.setTextColor(editor.getColor(R.color.acik_siyah));
      this.activity.hairColorValue = "4";
      this.activity.hairLabel.setText(this.activity.getString(R.string.kizil));
      this.activity.hideAllSections();
   }

   public RedColorClickListener(Duzenle activity) {
      this.activity = activity;
   }
}
