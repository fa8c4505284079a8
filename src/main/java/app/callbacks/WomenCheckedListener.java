/*
 * Keeps the women and men checkboxes of MemberListFragment in step as a gender filter. The women
 * box's checked state decides genderCode and the label shown in genderText.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.allador.app.R;

public final class WomenCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MemberListFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked selects women (genderCode "1") and unchecked selects men ("2"). Both boxes are
        // set each time, so exactly one ends checked.
        if (isChecked) {
            // Setting womenCheckBox to the state it already has does not call this listener again,
            // because CompoundButton only notifies on an actual change.
            this.fragment.womenCheckBox.setChecked(true);
            this.fragment.menCheckBox.setChecked(false);
            this.fragment.genderCode = "1";
            this.fragment.genderText.setText(this.fragment.getString(R.string.kadin));
            return;
        }
        this.fragment.womenCheckBox.setChecked(false);
        this.fragment.menCheckBox.setChecked(true);
        this.fragment.genderCode = "2";
        this.fragment.genderText.setText(this.fragment.getString(R.string.erkek));
    }

    public WomenCheckedListener(MemberListFragment memberListFragment) {
        this.fragment = memberListFragment;
    }
}
