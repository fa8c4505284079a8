/*
 * Merges the "ziyaret" array of a visits reply into the Ziyaretler screen's visits list. Entries
 * whose id is already in the list are skipped, and the adapter is notified after each added entry.
 * closedBox is hidden on every path through the method.
 */
package com.allador.app;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VisitListResponseHandler implements Response.Listener {
    public final Ziyaretler visitor;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The reply must already be a JSONObject; a String reply would throw ClassCastException
        // here.
        JSONObject jsonObject = (JSONObject) obj;
        try {
            JSONArray array = jsonObject.getJSONArray("ziyaret");
            for (int i = 0; i < array.length(); i++) {
                JSONObject visitObj = array.getJSONObject(i);
                // set when the visit is already in the list
                boolean exists = false;
                // Each incoming entry is compared against every stored visit, with no early exit
                // after a match, so 10 incoming entries against 50 stored ones make 500 id
                // comparisons.
                for (int j = 0; j < this.visitor.visits.size(); j++) {
                    // If this entry's id cannot be read, the error is logged and the entry counts
                    // as new. The getInt below then throws and ends the whole loop.
                    try {
                        if (this.visitor.visits.get(j).id == visitObj.getInt("id")) {
                            exists = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!exists) {
                    int id = visitObj.getInt("id");
                    String name = visitObj.getString("isim");
                    String image = visitObj.getString("resim");
                    String date = visitObj.getString("tarih");
                    visitObj.getInt("durum");
                    this.visitor.visits.add(new Ziyaretler.VisitItem(id, name, image, date));
                    this.visitor.visitAdapter.notifyDataSetChanged();
                    this.visitor.closedBox.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.visitor.closedBox.setVisibility(View.GONE);
        } finally {
            // The finally block hides closedBox on success too, including when the array is empty
            // or every entry was a duplicate.
            this.visitor.closedBox.setVisibility(View.GONE);
        }
    }

    public VisitListResponseHandler(Ziyaretler ziyaretler) {
        this.visitor = ziyaretler;
    }
}
