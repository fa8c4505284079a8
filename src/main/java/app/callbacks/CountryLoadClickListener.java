/*
 * Shows the country box and starts a new country load. The screen's country list is emptied first.
 * Then a JSON GET request is queued, with its response going to the profile-edit country listener
 * and its errors to SilentErrorListener.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class CountryLoadClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    @Override
    public final void onClick(View view) {
        this.duzenle.countryBox.setVisibility(View.VISIBLE);
        // The list is cleared before the request is queued, so it starts empty whatever an earlier
        // tap left in it.
        this.duzenle.countries.clear();
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
            "http://backend.example/api.php?param=UlkeGetir",
            new com.allador.app.EditProfileCountryResponseListener(this.duzenle),
            new SilentErrorListener()
        );
        // Each tap builds a new request queue from the screen.
        com.android.volley.toolbox.Volley.newRequestQueue(this.duzenle).add(request);
    }

    public CountryLoadClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }
}
