/*
 * Builds the market's banner carousel from a Volley JSON response. Each entry of the "banner"
 * array adds one value to each of five parallel lists, so index i in every list belongs to banner
 * i. The lists feed a new BannerAdapter on the pager, and the page indicator is then bound to that
 * pager.
 */
package com.allador.app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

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
            ArrayList<String> images = new ArrayList<String>();
            ArrayList<String> titles = new ArrayList<String>();
            ArrayList<String> urls = new ArrayList<String>();
            ArrayList<Integer> appUrls = new ArrayList<Integer>();
            ArrayList<Integer> types = new ArrayList<Integer>();
            JSONArray banners = response.getJSONArray("banner");
            for (int i = 0; i < banners.length(); ++i) {
                JSONObject banner = banners.getJSONObject(i);
                types.add(banner.getInt("tip"));
                titles.add(banner.getString("baslik"));
                urls.add(banner.getString("url"));
                appUrls.add(banner.getInt("app_url"));
                // The image URL is the fixed banner path plus the entry's "resim" value.
                images.add("http://media-host.example/assets/banner/" + banner.getString("resim"));
            }
            Market market = this.market;
            // The adapter is created only after the whole array parses, so a bad entry leaves the
            // pager unchanged.
            market.mAdapter = market.new BannerAdapter(this.market, images, types, titles, urls, appUrls);
            this.market.mPager.setAdapter(this.market.mAdapter);
            this.market.mIndicator.setViewPager(this.market.mPager);
        }
        catch (Exception exception) {
            // fillInStackTrace only records the trace and prints nothing, so a failure here
            // produces no log output.
            exception.fillInStackTrace();
        }
    }
}
