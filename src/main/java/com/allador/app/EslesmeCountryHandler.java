/*
 * Fills the match screen's country picker from a Volley JSON response. Each element of the "ulke"
 * array becomes an EslesmeCountryItem that is appended to the screen's countryItems, and the list
 * is then given a new adapter and a single-column grid.
 */
package com.allador.app;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;


import org.json.JSONArray;
import org.json.JSONObject;

public final class EslesmeCountryHandler
implements com.android.volley.Response.Listener {
    public final Eslesme eslesme;

    public EslesmeCountryHandler(Eslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public final void onResponse(Object object) {
        // The cast assumes the request was made for a JSONObject response.
        JSONObject response = (JSONObject)object;
        try {
            JSONArray countries = response.getJSONArray("ulke");
            for (int i = 0; i < countries.length(); ++i) {
                JSONObject country = countries.getJSONObject(i);
                this.eslesme.countryItems.add(new Eslesme.EslesmeCountryItem(country.getString("ulke"), country.getString("kisa_kod")));
                // The adapter and layout setup run inside the loop, so an empty array leaves the
                // list without a new adapter.
                eslesme.countryAdapter = eslesme.new EslesmeCountryAdapter(eslesme.countryItems);
                eslesme.countryLayoutManager = new GridLayoutManager(eslesme.getApplicationContext(), 1);
                eslesme.countryList.setLayoutManager(eslesme.countryLayoutManager);
                this.eslesme.countryList.setItemAnimator(new DefaultItemAnimator());
                eslesme.countryList.setAdapter(eslesme.countryAdapter);
                this.eslesme.countryAdapter.notifyDataSetChanged();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
