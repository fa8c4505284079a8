/*
 * Loads the market's gold packages and sets up in-app billing for them. The string response is
 * parsed and each "paketler" entry adds a GoldItem and fills three id lists. After the loop the
 * gold list gets its adapter, and a BillingConnector is built from those lists, connected, stored
 * on the market and given a MarketCallback as its event listener.
 */
package com.allador.app;

import app.callbacks.MarketCallback;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import games.moisoni.google_iab.BillingConnector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MarketPackageHandler
implements com.android.volley.Response.Listener {
    public final Market market;

    public MarketPackageHandler(Market market) {
        this.market = market;
    }

    @Override
    public final void onResponse(Object object) {
        // Unlike the other handlers, this response arrives as a raw string and is parsed here.
        String response = (String)object;
        try {
            JSONArray jSONArray = new JSONObject(response).getJSONArray("paketler");
            int n = 0;
            while (n < jSONArray.length()) {
                JSONObject jSONObject = jSONArray.getJSONObject(n);
                ArrayList<Market.GoldItem> arrayList = this.market.goldItems;
                // The values of "id" and "fiyat" are not kept, but reading them throws when either
                // key is missing, which ends parsing at that package.
                jSONObject.getInt("id");
                String string = jSONObject.getString("miktar");
                jSONObject.getString("fiyat");
                String string3 = jSONObject.getString("google_id");
                arrayList.add(new Market.GoldItem(string, string3));
                // Overwritten for every package, so the "altinim" value of the last package is
                // what stays shown.
                this.market.goldText.setText(jSONObject.getString("altinim"));
                // The same google_id goes into both itemPrices and itemTitles, which become the
                // consumable and non-consumable id lists below.
                this.market.itemPrices.add(jSONObject.getString("google_id"));
                this.market.itemTitles.add(jSONObject.getString("google_id"));
                // One constant entry is added per package, so three packages give three identical
                // subscription ids.
                this.market.itemLinks.add("subscription_id_1");
                ++n;
            }
            Market market = this.market;
            ArrayList<Market.GoldItem> arrayList = market.goldItems;
            market.goldAdapter = market.new GoldAdapter(arrayList);
            this.market.goldLayoutManager = new LinearLayoutManager(this.market);
            market = this.market;
            market.goldList.setLayoutManager(market.goldLayoutManager);
            this.market.goldList.setItemAnimator(new DefaultItemAnimator());
            market = this.market;
            market.goldList.setAdapter(market.goldAdapter);
            market = this.market;
            // set up the billing client with the package and subscription ids
            BillingConnector billingManager = new BillingConnector(market);
            Market market2 = this.market;
            // The lists are passed only after the loop, so every package parsed is included.
            billingManager.setConsumableIds(market2.itemPrices);
            billingManager.setNonConsumableIds(market2.itemTitles);
            billingManager.setSubscriptionIds(market2.itemLinks);
            billingManager.autoAcknowledge();
            billingManager.autoConsume();
            billingManager.enableLogging();
            billingManager.connect();
            market.billingConnector = billingManager;
            market = this.market;
            // The listener is attached after connect() has been called.
            market.billingConnector.setBillingEventListener(new MarketCallback(market));
        }
        catch (Exception exception) {
            // A failure before the billing setup leaves billingConnector unassigned; packages
            // already added remain in the lists.
            exception.printStackTrace();
        }
    }
}
