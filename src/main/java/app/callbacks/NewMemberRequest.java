/*
 * Sends a POST asking for new members on behalf of a MemberListFragment. The form fields are the
 * stored mail, the member number fixed at construction and the app id resource.
 */
package app.callbacks;

import com.allador.app.R;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class NewMemberRequest extends StringRequest {
    public final MemberListFragment owner;
    public final int memberNumber;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // Read from preferences when Volley builds the body. If no mail is stored, the value put
        // into the map is null.
        params.put("mail", owner.prefs.getString("mail", null));
        params.put("numara", String.valueOf(memberNumber));
        params.put("app_id", owner.getString(R.string.app_id));

        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }

    public NewMemberRequest(
            MemberListFragment owner,
            Response.Listener responseListener,
            Response.ErrorListener errorListener,
            int memberNumber
    ) {
        super(
                com.android.volley.Request.Method.POST,
                "http://api.example/api.php?param=YeniUyeGetir",
                responseListener,
                errorListener
        );

        this.owner = owner;
        this.memberNumber = memberNumber;
    }
}
