/*
 * Merges the likes returned in a JSON reply into LikesFragment: each object under begeni becomes a
 * LikeEntry unless its id is already in the fragment's likes list, and the adapter is refreshed
 * after each addition. The loading overlay is hidden on every exit path, including an empty array
 * or a malformed reply.
 */
package app.callbacks;

import android.view.View;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LikesResponseListener implements com.android.volley.Response.Listener {
   public final LikesFragment activity;

   @Override
   public final void onResponse(Object response) {
      JSONObject object = (JSONObject) response;

      try {
         JSONArray entries = object.getJSONArray("begeni");

         for (int i = 0; i < entries.length(); ++i) {
            JSONObject entry = entries.getJSONObject(i);
            // only entries whose id is not yet in the list get added
            boolean exists = false;

            // Linear scan of the current list for every reply entry, so a reply repeating ids
            // already loaded adds nothing; the scan continues past a match.
            for (int j = 0; j < this.activity.likes.size(); ++j) {
               try {
                  if (this.activity.likes.get(j).id == entry.getInt("id")) {
                     exists = true;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            // A missing key here throws JSONException to the outer catch, which ends the whole
            // loop: entries after the bad one are skipped, earlier additions stay.
            if (!exists) {
               this.activity.likes.add(new LikesFragment.LikeEntry(entry.getInt("id"), entry.getString("isim"), entry.getString("resim"), entry.getString("tarih"), entry.getInt("durum")));
               this.activity.adapter.notifyDataSetChanged();
               this.activity.loadingOverlay.setVisibility(View.GONE);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
         this.activity.loadingOverlay.setVisibility(View.GONE);
      } finally {
         this.activity.loadingOverlay.setVisibility(View.GONE);
      }

   }

   public LikesResponseListener(LikesFragment activity) {
      this.activity = activity;
   }
}
