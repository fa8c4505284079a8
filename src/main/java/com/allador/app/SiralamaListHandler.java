/*
 * Shows the ranking screen from a Volley JSON response. Entries of the "sira" array are read in
 * order: the first three fill the podium views with name, gold total, picture and a click
 * listener. Every later entry is appended to popularEntries, and the list is given a new
 * PopularAdapter after each one. Parsing stops at the end of the array or at the first entry that
 * fails, leaving earlier updates on screen.
 */
package com.allador.app;

import app.callbacks.OpenProfileClickListener;
import app.callbacks.OpenUserClickListener;
import app.callbacks.OpenUserDetailClick;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SiralamaListHandler
implements com.android.volley.Response.Listener {
    public final Siralama siralama;

    public SiralamaListHandler(Siralama siralama) {
        this.siralama = siralama;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject)object;
        try {
            System.out.println(response);
            JSONArray jSONArray = response.getJSONArray("sira");
            int n = 0;
            // The loop exits only through the bound check at the top; each continue jumps to the
            // always-true test and returns there.
            do {
                if (n >= jSONArray.length()) {
                    return;
                }
                JSONObject jSONObject = jSONArray.getJSONObject(n);
                // the first three places go to the podium, the rest into the list
                if (++n == 1) {
                    this.siralama.h1Name.setText(jSONObject.getString("isim"));
                    this.siralama.h1Gold.setText(jSONObject.getString("total"));
                    // An empty "resim" falls back to the default drawable; fit() waits until the
                    // image view has been measured before loading.
                    if (jSONObject.getString("resim").length() > 0) {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(jSONObject.getString("resim"));
                        imageRequest.fit();
                        imageRequest.into(this.siralama.h1Image, null);
                    } else {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        imageRequest.fit();
                        imageRequest.into(this.siralama.h1Image, null);
                    }
                    // Each podium place gets its own listener class, built with this handler and
                    // that entry's raw JSON.
                    this.siralama.h1Image.setOnClickListener(new OpenUserDetailClick(this, jSONObject));
                    continue;
                }
                if (n == 2) {
                    this.siralama.h2Name.setText(jSONObject.getString("isim"));
                    this.siralama.h2Gold.setText(jSONObject.getString("total"));
                    if (jSONObject.getString("resim").length() > 0) {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(jSONObject.getString("resim"));
                        imageRequest.fit();
                        imageRequest.into(this.siralama.h2Image, null);
                    } else {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        imageRequest.fit();
                        imageRequest.into(this.siralama.h2Image, null);
                    }
                    this.siralama.h2Image.setOnClickListener(new OpenUserClickListener(this, jSONObject));
                    continue;
                }
                if (n == 3) {
                    this.siralama.h3Name.setText(jSONObject.getString("isim"));
                    this.siralama.h3Gold.setText(jSONObject.getString("total"));
                    if (jSONObject.getString("resim").length() > 0) {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(jSONObject.getString("resim"));
                        imageRequest.fit();
                        imageRequest.into(this.siralama.h3Image, null);
                    } else {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        imageRequest.fit();
                        imageRequest.into(this.siralama.h3Image, null);
                    }
                    this.siralama.h3Image.setOnClickListener(new OpenProfileClickListener(this, jSONObject));
                    continue;
                }
                ArrayList<Siralama.PopularEntry> arrayList = this.siralama.popularEntries;
                // The value of "id" is not kept, but a missing id throws and ends parsing.
                jSONObject.getInt("id");
                // The displayed rank is the 1-based position, so the fifth element gives "5".
                String string = String.valueOf(n);
                // The label joins name and age, so isim "A" and yas "30" give "A, 30".
                String string2 = jSONObject.getString("isim") + ", " + jSONObject.getString("yas");
                String string3 = jSONObject.getString("userid");
                // Here "resim" is passed as given, with no default-picture fallback; "online" and
                // "vip" must be numeric or getInt throws.
                arrayList.add(new Siralama.PopularEntry(string, string2, string3, jSONObject.getString("resim"), jSONObject.getString("total"), jSONObject.getString("kimlik"), jSONObject.getInt("online"), jSONObject.getString("yas"), jSONObject.getInt("vip")));
                Siralama siralama = this.siralama;
                ArrayList<Siralama.PopularEntry> entries = siralama.popularEntries;
                // The adapter is rebuilt for every list entry, so a response with three or fewer
                // entries never sets the list up; entries are only appended, never cleared here.
                siralama.popularAdapter = siralama.new PopularAdapter(entries);
                siralama = this.siralama;
                siralama.populerLayoutManager = new LinearLayoutManager(siralama.getApplicationContext());
                siralama = this.siralama;
                siralama.populerList.setLayoutManager(siralama.populerLayoutManager);
                this.siralama.populerList.setItemAnimator(new DefaultItemAnimator());
                siralama = this.siralama;
                siralama.populerList.setAdapter(siralama.popularAdapter);
                this.siralama.popularAdapter.notifyDataSetChanged();
            } while (true);
        }
        catch (Exception exception) {
            // An exception stops the loop at that entry; podium and list updates made before it
            // stay in place.
            exception.printStackTrace();
        }
    }
}
