/*
 * Merges the messages of a server response into MessagesFragment's existing list instead of
 * replacing it. Each entry of the "mesaj" array is added only if no listed Message has the same
 * id, and the adapter is notified after each addition. It needs the fragment's messages and
 * adapter to exist already, as they do after loadMessages has finished, and it hides the loading
 * box however parsing ends.
 */
package app.callbacks;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessagesResponseListener implements com.android.volley.Response.Listener {
    public final MessagesFragment fragment;

    @Override
    public final void onResponse(Object s) {
        String response = (String)s;

        try {
            JSONObject responseObj = new JSONObject(response);
            JSONArray mesajlar = responseObj.getJSONArray("mesaj");

            for (int i = 0; i < mesajlar.length(); i++) {
                JSONObject mesajIndexi = mesajlar.getJSONObject(i);
                boolean found = false;

                // checks whether a message with this id is already listed
                for (int index = 0; index < this.fragment.messages.size(); index++) {
                    // A missing id is caught here for each comparison and only logged. The read of
                    // id further down then throws and ends the whole loop.
                    try {
                        if (this.fragment.messages.get(index).id == mesajIndexi.getInt("id")) {
                            found = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Entries repeated within the same response are skipped as well, because each
                // added Message is already in the list when the next entry is checked.
                if (!found) {
                    int id = mesajIndexi.getInt("id");
                    String name = mesajIndexi.getString("isim");
                    String photo = mesajIndexi.getString("resim");
                    String text = mesajIndexi.getString("mesaj");
                    String sender = mesajIndexi.getString("gonderen");
                    String recipient = mesajIndexi.getString("alici");
                    String key = mesajIndexi.getString("kimlik");
                    int unread = mesajIndexi.getInt("durum");
                    // read but not stored
                    mesajIndexi.getString("alici_mail");
                    // getString throws on a missing key, so an entry lacking either field stops
                    // the loop before it is added.
                    mesajIndexi.getString("onesignal_id");
                    this.fragment.messages.add(this.fragment.new Message(
                        id,
                        name,
                        photo,
                        text,
                        sender,
                        recipient,
                        key,
                        unread,
                        mesajIndexi.getString("tarih"),
                        mesajIndexi.getInt("onay"),
                        mesajIndexi.getInt("vip"), mesajIndexi.getInt("online"),
                        mesajIndexi.getInt("tur")
                    ));
                    // Called once for each added entry, not once per response.
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.loadingBox.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.fragment.loadingBox.setVisibility(View.GONE);
        } finally {
            // The finally block hides the box on every exit, including exceptions other than
            // JSONException, which are not caught here.
            this.fragment.loadingBox.setVisibility(View.GONE);
        }

    }

    public MessagesResponseListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }
}
