/*
 * Fills the ranking screen from the "sira" array of a server response. The first three members
 * fill fixed top-three slots: name, "total", and picture, with a click listener on each picture.
 * Every later member becomes a RichestEntry appended to ranking.richestEntries, which is shown in
 * zenginList. A failure on any member ends processing, and all members before it stay displayed.
 */
package com.allador.app;

import app.callbacks.OpenMemberProfileClickListener;
import app.callbacks.OpenMemberDetailClickListener;
import app.callbacks.RichestTopProfileClickListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RankingResponseListener implements com.android.volley.Response.Listener {

    public final Siralama ranking;

    public RankingResponseListener(Siralama ranking) {
        this.ranking = ranking;
    }

    @Override
    public final void onResponse(Object jsonResponse) {
        JSONObject response = (JSONObject) jsonResponse;
        try {
            System.out.println(response);

            JSONArray uye = response.getJSONArray("sira");
            // k is the one-based rank, always i + 1, so the fourth member gets rank "4".
            int k = 0;
            for (int i = 0; i < uye.length(); i++) {
                JSONObject member = uye.getJSONObject(i);
                k++;


                if (k == 1) {
                    ranking.t1Name.setText(member.getString("isim"));
                    ranking.t1Gold.setText(member.getString("total"));
                    // An empty "resim" URL loads the bundled default_resim drawable instead; fit()
                    // scales the image to the view's size.
                    if (member.getString("resim").length() > 0) {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(member.getString("resim"));
                        request.fit();
                        request.into(ranking.t1Image, null);
                    } else {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        request.fit();
                        request.into(ranking.t1Image, null);
                    }


                    // Each of the three top slots gets its own listener class, built with this
                    // listener and that member's JSON object.
                    ranking.t1Image.setOnClickListener(new RichestTopProfileClickListener(this, member));
                } else if (k == 2) {
                    ranking.t2Name.setText(member.getString("isim"));
                    ranking.t2Gold.setText(member.getString("total"));

                    if (member.getString("resim").length() > 0) {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(member.getString("resim"));
                        request.fit();
                        request.into(ranking.t2Image, null);
                    } else {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        request.fit();
                        request.into(ranking.t2Image, null);
                    }
                    // The second slot's picture uses OpenMemberDetailClickListener.
                    ranking.t2Image.setOnClickListener(new OpenMemberDetailClickListener(this, member));
                } else if (k == 3) {
                    ranking.t3Name.setText(member.getString("isim"));
                    ranking.t3Gold.setText(member.getString("total"));
                    if (member.getString("resim").length() > 0) {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(member.getString("resim"));
                        request.fit();
                        request.into(ranking.t3Image, null);
                    } else {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        request.fit();
                        request.into(ranking.t3Image, null);
                    }
                    // The third slot's picture uses OpenMemberProfileClickListener.
                    ranking.t3Image.setOnClickListener(new OpenMemberProfileClickListener(this, member));
                } else {
                    // "id" must be present even though it is not used
                    member.getInt("id");
                    // The display name joins "isim" and "yas" with a comma, so isim "X" and yas
                    // "25" give "X, 25"; "yas" is also passed on by itself.
                    ranking.richestEntries.add(new Siralama.RichestEntry(
                            String.valueOf(k),
                            member.getString("isim") + ", " + member.getString("yas"),
                            member.getString("userid"),
                            member.getString("resim"),
                            member.getString("total"),
                            member.getString("kimlik"),
                            member.getInt("online"),
                            member.getString("yas"),
                            member.getInt("vip")
                    ));

                    // The adapter and layout manager are rebuilt after each added entry; after the
                    // last pass zenginList shows every entry from rank 4 on.
                    ranking.richestAdapter = ranking.new RichestAdapter(ranking.richestEntries);
                    ranking.zenginLayoutManager = new LinearLayoutManager(ranking.getApplicationContext());
                    ranking.zenginList.setLayoutManager(ranking.zenginLayoutManager);
                    ranking.zenginList.setItemAnimator(new DefaultItemAnimator());
                    ranking.zenginList.setAdapter(ranking.richestAdapter);
                    ranking.richestAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
