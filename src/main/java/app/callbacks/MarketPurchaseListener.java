/*
 * Handles the server reply to a reported purchase on the Market screen. durum 0 shows a warning
 * toast. durum 1 shows a success toast, reconnects the billing client through
 * BillingSetupListener, clears pendingLanguage and adds pendingFlag to the gold count shown on
 * screen. Any other code, and any parse failure, changes nothing visible.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.allador.app.Market;
import com.allador.app.R;

import org.json.JSONObject;

import com.android.volley.Response;

public final class MarketPurchaseListener implements Response.Listener {
    public final Market market;

    @Override
    public final void onResponse(Object response) {
        String resp = (String) response;

        try {
            JSONObject jObj = new JSONObject(resp);
            int value = jObj.getInt("durum");

            if (value == 0) {
                // error
                Toast.makeText(
                        market,
                        market.getString(R.string.sistem_uyarisi),
                        Toast.LENGTH_SHORT
                ).show();
            } else if (value == 1) {
                // success

                Toast.makeText(
                        market,
                        market.getString(R.string.yukleme_basarili),
                        Toast.LENGTH_SHORT
                ).show();

                BillingClient client = market.billingClient;
                client.startConnection(new BillingSetupListener(market, client));

                // This is cleared before the count update, so it stays cleared even when the gold
                // text is not an integer and the resulting NumberFormatException is caught below.
                // Example: text "120" with pendingFlag 50 becomes "170".
                market.pendingLanguage = "";
                market.goldText.setText(String.valueOf(
                        Integer.parseInt(market.goldText.getText().toString()) + market.pendingFlag
                ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MarketPurchaseListener(Market market) {
        this.market = market;
    }
}
