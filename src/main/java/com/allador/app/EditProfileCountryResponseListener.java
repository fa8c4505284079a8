/*
 * Fills the edit-profile country list from a JSON response and attaches it to the country
 * RecyclerView. Each entry of the "ulke" array adds a CountryItem built from its "ulke" and
 * "kisa_kod" strings to the activity's shared countries list.
 */
package com.allador.app;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EditProfileCountryResponseListener implements com.android.volley.Response.Listener {

    public final Duzenle editProfile;

    public EditProfileCountryResponseListener(Duzenle editProfile) {
        this.editProfile = editProfile;
    }

    @Override
    public final void onResponse(Object jsonResponse) {
        JSONObject response = (JSONObject) jsonResponse;
        // A missing key or bad entry is caught below, which ends the loop; countries added before
        // it stay in the list.
        try {
            JSONArray ulke = response.getJSONArray("ulke");
            for (int i = 0; i < ulke.length(); i++) {
                JSONObject country = ulke.getJSONObject(i);
                editProfile.countries.add(new Duzenle.CountryItem(
                        country.getString("ulke"),
                        country.getString("kisa_kod")
                ));

                // This runs on every pass, so the adapter is rebuilt each time around the same
                // countries list; after the last pass it holds every parsed country.
                editProfile.countryAdapter = editProfile.new CountryAdapter(editProfile.countries);
                // A grid with one column, so countries appear as a single vertical list.
                editProfile.gridLayoutManager = new GridLayoutManager(editProfile, 1);
                editProfile.countryRecycler.setLayoutManager(editProfile.gridLayoutManager);
                editProfile.countryRecycler.setItemAnimator(new DefaultItemAnimator());
                editProfile.countryRecycler.setAdapter(editProfile.countryAdapter);
                editProfile.countryAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
