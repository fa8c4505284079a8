/*
 * A Volley POST request that saves a member's search preferences, taking the form values from the
 * given fragment at the moment Volley builds the body; the response and error listeners are the
 * caller's.
 */
package app.callbacks;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceSaveRequest extends com.android.volley.toolbox.StringRequest {
    public final MemberListFragment form;

    public PreferenceSaveRequest(MemberListFragment form, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "http://app-server.example/api.php?param=TercihKaydet", listener, errorListener);
        this.form = form;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uyeId", String.valueOf(form.prefs.getInt("uyeId", 0)));
        map.put("cinsiyet", form.genderCode);
        map.put("ulke", form.selectedCountry);
        map.put("k_yas", form.searchTextA);
        map.put("b_yas", form.searchTextB);
        map.put("Content-Type", "application/json; charset=utf-8");
        return map;
    }
}
