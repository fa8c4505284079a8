/*
 * Turns a Volley JSON response into the rows of MemberListFragment's country list. Each kept entry
 * of the ulke array becomes a CountryItem built from its ulke and kisa_kod strings and is appended
 * to fragment.countryItems. After each append, the recycler gets a fresh CountryAdapter over those
 * items and a one-column GridLayoutManager.
 */
package app.callbacks;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the country list from the ulke array, leaving out the entry whose kisa_kod equals
 * MemberListFragment.countryFlag.
 */
public final class CountryResponseListener implements com.android.volley.Response.Listener {
    public final MemberListFragment fragment;

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            // A missing ulke array or a malformed entry throws into the catch below; entries added
            // before the failure stay in countryItems.
            JSONArray countries = response.getJSONArray("ulke");
            for (int i = 0; i < countries.length(); i++) {
                JSONObject country = countries.getJSONObject(i);
                if (!country.getString("kisa_kod").equals(MemberListFragment.countryFlag)) {
                    this.fragment.countryItems.add(new MemberListFragment.CountryItem(country.getString("ulke"), country.getString("kisa_kod")));
                    // The adapter and layout manager are rebuilt after every kept entry, so the
                    // recycler shows all items collected so far.
                    this.fragment.countryAdapter = this.fragment.new CountryAdapter(this.fragment.countryItems);
                    this.fragment.countryLayoutManager = new GridLayoutManager(this.fragment.getActivity().getApplicationContext(), 1);
                    this.fragment.countryRecycler.setLayoutManager(this.fragment.countryLayoutManager);
                    this.fragment.countryRecycler.setItemAnimator(new DefaultItemAnimator());
                    this.fragment.countryRecycler.setAdapter(this.fragment.countryAdapter);
                    this.fragment.countryAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public CountryResponseListener(MemberListFragment memberListFragment) {
        this.fragment = memberListFragment;
    }
}
