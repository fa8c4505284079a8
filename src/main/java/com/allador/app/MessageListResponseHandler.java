/*
 * Volley listener for the Mesaj message-list reply. It reads "engel" into blockStatus and labels
 * the block button from it. It turns each "mesaj" entry into a Mesaj.Message appended to the
 * screen's shared messages list, then rebuilds the RecyclerView with a new adapter and a
 * bottom-stacked layout manager. The heart loading animation is hidden on success and on any
 * exception.
 */
package com.allador.app;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageListResponseHandler implements Response.Listener {
    public final Mesaj messages;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // SendMessageClickListener sends only while blockStatus is 0. For example, engel 1
            // shows the unblock label and stops sending.
            this.messages.blockStatus = jsonObject.getInt("engel");
            if (this.messages.blockStatus > 0) {
                this.messages.blockButton.setText(this.messages.getString(R.string.engeli_kaldir));
            } else {
                this.messages.blockButton.setText(this.messages.getString(R.string.engelle));
            }
            JSONArray jsonArray = jsonObject.getJSONArray("mesaj");
            // Entries are appended to the existing messages list; this handler does not clear it
            // first.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject messageObj = jsonArray.getJSONObject(i);
                // The values read and discarded here are still required. A missing key throws,
                // ends the loop, and jumps to the catch. Entries added before that point stay in
                // the list, but the adapter is not rebuilt.
                messageObj.getString("id");
                String senderImage = messageObj.getString("gonderen_resim");
                String receiverImage = messageObj.getString("alici_resim");
                String text = messageObj.getString("mesaj");
                messageObj.getString("kimlik");
                String messageImage = messageObj.getString("mesaj_resim");
                String date = messageObj.getString("tarih");
                int type = messageObj.getInt("tur");
                messageObj.getInt("alici");
                int sender = messageObj.getInt("gonderen");
                messageObj.getInt("durum");
                int dateState = messageObj.getInt("tarih_durum");
                String messageDate = messageObj.getString("m_tarih");
                // The Mesaj.Message arguments are positional, so their order must match the
                // constructor.
                this.messages.messages.add(new Mesaj.Message(senderImage, receiverImage, text, messageImage, date, type, sender, dateState, messageDate));
            }
            this.messages.messageAdapter = this.messages.new MessageAdapter(this.messages.messages);
            this.messages.messageLayoutManager = new LinearLayoutManager(this.messages);
            this.messages.messageList.setLayoutManager(this.messages.messageLayoutManager);
            // Stacking from the end makes the list fill from the bottom, so the last messages are
            // the ones in view.
            this.messages.messageLayoutManager.setStackFromEnd(true);
            this.messages.messageList.setItemAnimator(new DefaultItemAnimator());
            this.messages.messageList.setAdapter(this.messages.messageAdapter);
            this.messages.messageAdapter.notifyDataSetChanged();
            this.messages.heartAnimation.setVisibility(View.GONE);
            // The empty warning shows only for an empty array while vipStatus is not 1,
            // and goes once a load returns messages.
            if (this.messages.vipStatus != 1 && jsonArray.length() <= 0) {
                this.messages.messageWarning.setVisibility(View.VISIBLE);
            } else if (jsonArray.length() > 0) {
                this.messages.messageWarning.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // On any parse failure the loader is still hidden, so it does not keep spinning after
            // a bad reply.
            e.printStackTrace();
            this.messages.heartAnimation.setVisibility(View.GONE);
        }
    }

    public MessageListResponseHandler(Mesaj mesaj) {
        this.messages = mesaj;
    }
}
