/*
 * Parses the "banner" array of a Volley JSON response into five index-aligned lists and hands them
 * to a new BannerAdapter on ProfileFragment. It then sets that adapter on viewPager and binds
 * indicator to the pager. It works like BannerResponseListener but targets ProfileFragment's views
 * and does not log each image address.
 */
package app.callbacks;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoBannerResponseListener implements com.android.volley.Response.Listener {
    public final ProfileFragment bannerView;

    public VideoBannerResponseListener(ProfileFragment bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        try {
            System.out.println(response);
            ArrayList tip = new ArrayList();
            ArrayList baslik = new ArrayList();
            ArrayList url = new ArrayList();
            ArrayList app_url = new ArrayList();
            ArrayList resim = new ArrayList();
            JSONArray banner_array = response.getJSONArray("banner");
            for (int i = 0; i < banner_array.length(); i++) {
                JSONObject bannerobj = banner_array.getJSONObject(i);
                tip.add(bannerobj.getInt("tip"));
                baslik.add(bannerobj.getString("baslik"));
                url.add(bannerobj.getString("url"));
                app_url.add(bannerobj.getInt("app_url"));
                // Each image file name gets the banner asset path in front of it to form its full
                // address.
                resim.add("http://backend.example/assets/banner/" + bannerobj.getString("resim"));
            }
            bannerView.bannerAdapter = bannerView.new BannerAdapter(bannerView.getContext(), resim, tip, baslik, url, app_url);
            bannerView.viewPager.setAdapter(bannerView.bannerAdapter);
            bannerView.indicator.setViewPager(bannerView.viewPager);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
}
