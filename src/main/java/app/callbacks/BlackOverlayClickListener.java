/*
 * Closes the profile editor's picker overlay: a click hides the dark backdrop and all ten section
 * views listed here, whichever one was open.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class BlackOverlayClickListener implements View.OnClickListener {
   public final Duzenle activity;

   @Override
   public final void onClick(View v) {
      // Every section is hidden rather than only the open one, so the handler needs no record of
      // which picker is showing; hiding a view that is already gone changes nothing.
      this.activity.blackOverlay.setVisibility(View.GONE);
      this.activity.hairSection.setVisibility(View.GONE);
      this.activity.eyeSection.setVisibility(View.GONE);
      this.activity.bodySection.setVisibility(View.GONE);
      this.activity.maritalSection.setVisibility(View.GONE);
      this.activity.heightSection.setVisibility(View.GONE);
      this.activity.weightSection.setVisibility(View.GONE);
      this.activity.genderSection.setVisibility(View.GONE);
      this.activity.nameSection.setVisibility(View.GONE);
      this.activity.bioSection.setVisibility(View.GONE);
      this.activity.birthDateSection.setVisibility(View.GONE);
   }

   public BlackOverlayClickListener(Duzenle activity) {
      this.activity = activity;
   }
}
