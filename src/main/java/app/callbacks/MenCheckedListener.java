/*
 * Checked-change handler for the men box in the member filter that keeps the men and women boxes
 * opposite and sets genderCode and the gender label to match.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.allador.app.R;

public final class MenCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final MemberListFragment activity;

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Checked gives genderCode "2" and the erkek label. Unchecked re-checks the women box and
      // gives "1" and kadin, so unchecking men selects women.
      if (isChecked) {
         this.activity.womenCheckBox.setChecked(false);
         this.activity.menCheckBox.setChecked(true);
         this.activity.genderCode = "2";
         this.activity.genderText.setText(this.activity.getString(R.string.erkek));
      } else {
         this.activity.womenCheckBox.setChecked(true);
         this.activity.menCheckBox.setChecked(false);
         this.activity.genderCode = "1";
         this.activity.genderText.setText(this.activity.getString(R.string.kadin));
      }
   }

   public MenCheckedListener(MemberListFragment activity) {
      this.activity = activity;
   }
}
