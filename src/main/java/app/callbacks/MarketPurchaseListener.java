package app.callbacks;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.allador.app.Market;
import com.allador.app.R;

import org.json.JSONObject;

import x2.q_2.b_2;

public final class MarketPurchaseListener implements b_2 {
    public final Market market;

    @Override
    public final void a(Object response) {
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
                client.i(new BillingSetupListener(market, client));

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
