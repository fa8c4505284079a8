/*
 * Applies a country choice in MemberListFragment: the clicked CountryItem's code becomes
 * selectedCountry, its name fills countryText, and the country box is hidden.
 */
package app.callbacks;

import android.view.View;

import java.util.Objects;

public final class OptionSelectClickListener implements View.OnClickListener {
   public final MemberListFragment.CountryAdapter holder;
   public final MemberListFragment.CountryItem item;

   @Override
   public final void onClick(View v) {
      // Fails with NullPointerException on a null adapter before any fragment state is changed.
      Objects.requireNonNull(this.holder);
      this.holder.notifyDataSetChanged();
      MemberListFragment screen = this.holder.screen;
      screen.selectedCountry = this.item.code;
      screen.countryText.setText(this.item.name);
      this.holder.screen.countryBox.setVisibility(View.GONE);
   }

   public OptionSelectClickListener(MemberListFragment.CountryAdapter holder, int position, MemberListFragment.CountryItem item) {
      this.holder = holder;
      this.item = item;
   }
}
