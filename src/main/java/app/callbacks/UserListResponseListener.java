/*
 * Volley listener that appends one page of members to the member list fragment. Each entry in the
 * reply's uye array is added unless its id is already present. Its id, name, photo, country, age,
 * type, online flag and gender go into the fragment's parallel lists, and then the adapter is
 * refreshed. The loading box is hidden however parsing ends.
 */
package app.callbacks;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserListResponseListener implements com.android.volley.Response.Listener {
    public final MemberListFragment profileList;

    @Override
    public final void onResponse(final Object o) {
        final String s = (String) o;
        try {
            // A missing uye key or a bad reply throws JSONException and skips every entry.
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("uye");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                int found = 0;
                // Skip members that are already in the list
                for (int index = 0; index < profileList.memberNames.size(); ++index) {
                    try {
                        // For example, with stored ids [5, 9] an incoming id 9 sets found and the
                        // entry is skipped; an incoming 12 is added. The loop bound uses
                        // memberNames, which stays the same size as memberIds because both are
                        // added together below.
                        if (profileList.memberIds.get(index).intValue() == jsonObject.getInt("id")) {
                            found = 1;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (found != 1) {
                    // All eight lists get one item per added member, which keeps a given index
                    // pointing at the same member in each list.
                    profileList.memberIds.add(jsonObject.getInt("id"));
                    profileList.memberNames.add(jsonObject.getString("isim"));
                    profileList.memberPhotos.add(jsonObject.getString("resim"));
                    profileList.memberCountries.add(jsonObject.getString("ulke"));
                    profileList.memberAges.add(jsonObject.getString("yas"));
                    profileList.memberTypes.add(jsonObject.getString("tur"));
                    profileList.memberOnline.add(jsonObject.getInt("online"));
                    profileList.memberGenders.add(jsonObject.getInt("cinsiyet"));
                    // The adapter is notified after each added member, not once per page.
                    profileList.membersAdapter.notifyDataSetChanged();
                    profileList.loadingBox.setVisibility(View.GONE);
                }
            }
        } catch (final JSONException ex2) {
            ex2.printStackTrace();
            profileList.loadingBox.setVisibility(View.GONE);
        } finally {
            // Runs on every path out of the try, so the loading box is hidden even when nothing
            // new was added.
            profileList.loadingBox.setVisibility(View.GONE);
        }
    }

    public UserListResponseListener(final MemberListFragment profileList) {
        this.profileList = profileList;
    }
}
