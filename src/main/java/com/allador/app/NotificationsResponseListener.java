/*
 * Merges the "bildirim" array of a server response into the notifications screen's list. Each
 * entry is added only if no item already in the list has the same id, so a refresh never
 * duplicates rows. closedPopup is hidden at the end whatever happened.
 */
package com.allador.app;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationsResponseListener implements com.android.volley.Response.Listener {

    public final Bildirimler notifications;

    public NotificationsResponseListener (Bildirimler notifications) {
        this.notifications = notifications;
    }


    @Override
    public final void onResponse(Object jsonResponse) {
        JSONObject response = (JSONObject) jsonResponse;
            try {
                JSONArray uye = response.getJSONArray("bildirim");

                for (int i = 0; i < uye.length(); i++) {
                    JSONObject member = uye.getJSONObject(i);
                    // Linear search over the current list: with ids 5 and 7 present and a response
                    // of 7 and 9, only 9 is added.
                    boolean isAdded = false;

                    for (int k = 0; k < notifications.notifications.size(); k++) {
                        // If reading the id fails here, the error is logged and the entry counts
                        // as not present; the later getInt("id") then throws and ends the loop.
                        try {
                            int memberId = notifications.notifications.get(k).id;

                            if (memberId == member.getInt("id")) {
                                isAdded = true;
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!isAdded) {
                        notifications.notifications.add(new Bildirimler.NotificationItem(
                                member.getInt("id"),
                                member.getString("resim"),
                                member.getString("tarih"),
                                member.getString("mesaj")
                        ));

                        // The adapter is refreshed only when something new was added.
                        notifications.adapter.notifyDataSetChanged();
                        notifications.closedPopup.setVisibility(View.GONE);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on a JSON failure, so the popup never stays up after a
                // response arrives.
                notifications.closedPopup.setVisibility(View.GONE);
            }

    }
}
