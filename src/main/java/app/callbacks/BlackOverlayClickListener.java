package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class BlackOverlayClickListener implements View.OnClickListener {
   public final Duzenle activity;

   @Override
   public final void onClick(View v) {
      this.activity.blackOverlay.setVisibility(8);
      this.activity.hairSection.setVisibility(8);
      this.activity.eyeSection.setVisibility(8);
      this.activity.bodySection.setVisibility(8);
      this.activity.maritalSection.setVisibility(8);
      this.activity.heightSection.setVisibility(8);
      this.activity.weightSection.setVisibility(8);
      this.activity.genderSection.setVisibility(8);
      this.activity.nameSection.setVisibility(8);
      this.activity.bioSection.setVisibility(8);
      this.activity.birthDateSection.setVisibility(8);
   }

   public BlackOverlayClickListener(Duzenle activity) {
      this.activity = activity;
   }
}
