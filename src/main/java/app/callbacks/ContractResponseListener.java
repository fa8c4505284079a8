/*
 * Volley listener for the contract text: it reads the desc array from the JSON reply and passes
 * each element's data_desc HTML to the Sozlesme screen's loadHtml, in array order.
 */
package app.callbacks;

import com.allador.app.Sozlesme;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContractResponseListener implements com.android.volley.Response.Listener {
    public final Sozlesme contractActivity;

    @Override
    public final void onResponse(final Object o) {
        final JSONObject jsonObject = (JSONObject) o;
        try {
            System.out.println(jsonObject);
            // An empty desc array makes no loadHtml call; a missing key throws and is caught
            // below.
            final JSONArray jsonArray = jsonObject.getJSONArray("desc");
            for (int i = 0; i < jsonArray.length(); ++i) {
                this.contractActivity.loadHtml(jsonArray.getJSONObject(i).getString("data_desc"));
            }
        } catch (final Exception ex) {
            // Errors are swallowed here, so a bad reply leaves the screen unchanged with no
            // message.
            ex.fillInStackTrace();
        }
    }

    public ContractResponseListener(final Sozlesme contractActivity) {
        this.contractActivity = contractActivity;
    }
}
