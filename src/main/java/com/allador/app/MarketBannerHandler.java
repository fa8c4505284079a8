package com.allador.app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the banner pager from the "banner" array.
 */
public final class MarketBannerHandler
implements com.android.volley.Response.Listener {
    public final Market market;

    public MarketBannerHandler(Market market) {
        this.market = market;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject)object;
        try {
            System.out.println(response);
            // These are five parallel lists: position i in each describes banner i, so every
            // element must add to all five.
            ArrayList<String> arrayList = new ArrayList<String>();
            ArrayList<String> arrayList2 = new ArrayList<String>();
            ArrayList<String> arrayList3 = new ArrayList<String>();
            ArrayList<Integer> arrayList4 = new ArrayList<Integer>();
            ArrayList<Integer> arrayList5 = new ArrayList<Integer>();
            JSONArray jSONArray = response.getJSONArray("banner");
            for (int i = 0; i < jSONArray.length(); ++i) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                arrayList5.add(jSONObject.getInt("tip"));
                arrayList2.add(jSONObject.getString("baslik"));
                arrayList3.add(jSONObject.getString("url"));
                arrayList4.add(jSONObject.getInt("app_url"));
                // Each image address is the fixed banner prefix followed by the element's "resim".
                arrayList.add("http://media-host.example/assets/banner/" + jSONObject.getString("resim"));
            }
            // The adapter is built only after the whole loop. One bad element therefore leaves the
            // pager without banners, and fillInStackTrace below prints nothing.
            Market market = this.market;
            market.mAdapter = market.new BannerAdapter(this.market, arrayList, arrayList5, arrayList2, arrayList3, arrayList4);
            this.market.mPager.setAdapter(this.market.mAdapter);
            this.market.mIndicator.setViewPager(this.market.mPager);
        }
        catch (Exception exception) {
            exception.fillInStackTrace();
        }
    }
}
