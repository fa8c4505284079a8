/*
 * Opens the country picker on a MemberListFragment and refills it. The local list is reset to the
 * all-countries entry plus the current selection. A GET request then fetches the country list and
 * passes the reply to CountryResponseListener with this fragment, and failures go to
 * SilentErrorListener.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.R;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public final class CountryFilterClickListener implements View.OnClickListener {
    public CountryFilterClickListener(MemberListFragment filterScreen) {
        this.filterScreen = filterScreen;
    }

    @Override
    public final void onClick(View view) {
        filterScreen.countryBox.setVisibility(View.VISIBLE);

        filterScreen.countryItems.clear();

        filterScreen.countryItems.add(new MemberListFragment.CountryItem(filterScreen.getString(R.string.hepsi), "Hepsi"));

        // The current pick is held in static fields of MemberListFragment. Unless it is the all
        // entry, it is added back so that it stays listed before the reply arrives. Each click
        // also creates a new request queue.
        if (!MemberListFragment.countryFlag.equals("Hepsi")) {
            filterScreen.countryItems.add(
                    new MemberListFragment.CountryItem(MemberListFragment.countryName, MemberListFragment.countryFlag)
            );
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                "http://api.example/api.php?param=UlkeGetir&statu=1",
                new CountryResponseListener(filterScreen),
                new SilentErrorListener()
        );

        Volley.newRequestQueue(
                filterScreen.getContext()
        ).add(jsonObjReq);
    }

    public final MemberListFragment filterScreen;
}
