/*
 * Sends the typed chat message from the Mesaj screen. The text is checked for blank input, length
 * and block state, then posted to the MesajGonder endpoint. On a success reply, the same message
 * is emitted on the socket as "GidenMesaj" and the gold counters are updated. draftText carries
 * the text from the click to getParams, the socket emit and the error handler. The send button
 * stays disabled while the request is pending.
 */
package com.allador.app;

import android.view.View;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class SendMessageClickListener implements View.OnClickListener {
    public final Mesaj activity;
    /**
     * Created on the first accepted send and reused by later sends from this listener.
     */
    public RequestQueue queue;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.messageInput.getText().toString().trim().length() <= 0) {
            Mesaj mesaj = this.activity;
            Toast.makeText(mesaj, mesaj.getString(R.string.bosmesaj), Toast.LENGTH_SHORT).show();
        } else if (this.activity.messageInput.getText().length() <= 3) {
            Mesaj mesaj2 = this.activity;
            Toast.makeText(mesaj2, mesaj2.getString(R.string.bosmesaj), Toast.LENGTH_SHORT).show();
        } else if (this.activity.messageInput.getText().length() > this.activity.maxMessageLength) {
            Mesaj mesaj3 = this.activity;
            Toast.makeText(mesaj3, mesaj3.getString(R.string.uzunmesaj, String.valueOf(mesaj3.maxMessageLength)), Toast.LENGTH_SHORT).show();
        } else if (this.activity.blockStatus == 0) {
            // The text is saved before the input is cleared, so getParams can send it and the
            // error listener can put it back.
            this.activity.draftText = this.activity.messageInput.getText().toString();
            this.activity.messageInput.setText("");
            // Disabling the button with the clock icon stops a second send while this one is
            // pending.
            this.activity.sendButton.setEnabled(false);
            this.activity.sendButton.setImageResource(R.drawable.ic_time);
            StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, "https://chat-service.example/api.php?param=MesajGonder", new Response.Listener() {
                @Override // com.android.volley.Response.Listener
                public final void onResponse(Object obj) {
                    String body = (String) obj;
                    try {
                        JSONObject jSONObject = new JSONObject(body);
                        // All three keys must parse before the button is re-enabled. A missing key
                        // falls to the catch, which also re-enables it.
                        int status = jSONObject.getInt("durum");
                        int blocked = jSONObject.getInt("engel");
                        int gold = jSONObject.getInt("altin");
                        // The send button is re-enabled once durum, engel and altin have parsed,
                        // and also when the answer can't be read or the request fails.
                        SendMessageClickListener.this.activity.sendButton.setImageResource(R.drawable.sendx);
                        SendMessageClickListener.this.activity.sendButton.setEnabled(true);
                        // durum 0 is checked before engel, so the charge popup wins even when
                        // engel is also set. In this branch and the blocked branch, draftText is
                        // kept and the input stays empty.
                        if (status == 0) {
                            SendMessageClickListener.this.activity.chargeBox.setVisibility(View.VISIBLE);
                            Mesaj chargeActivity = SendMessageClickListener.this.activity;
                            chargeActivity.chargePopup.startAnimation(chargeActivity.showAnimation);
                        } else if (blocked > 0) {
                            Mesaj mesaj = SendMessageClickListener.this.activity;
                            Toast.makeText(mesaj, mesaj.getString(R.string.engel_mesaj2), Toast.LENGTH_SHORT).show();
                        } else {
                            Date date = new Date();
                            Mesaj sendActivity = SendMessageClickListener.this.activity;
                            // The emit arguments are positional. Reordering them changes what the
                            // receiver reads. The time is formatted in the device's default time
                            // zone, with ASCII digits whatever the device's language.
                            sendActivity.socketClient.emit("GidenMesaj", new Object[]{"1", sendActivity.ownPhotoUrl, "", sendActivity.draftText, sendActivity.getIntent().getExtras().getString("kimlik"), "", "", "1", sendActivity.guestId, sendActivity.ownUserId, "1", "0", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date), Integer.valueOf(gold)});
                            Mesaj mesaj2 = SendMessageClickListener.this.activity;
                            // draftText is cleared only after the socket emit, so it still holds
                            // the text for the emit arguments.
                            mesaj2.draftText = "";
                            mesaj2.goldCount.setText(String.valueOf(gold));
                            SendMessageClickListener.this.activity.goldLabel.setText(String.valueOf(gold));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SendMessageClickListener.this.activity.sendButton.setImageResource(R.drawable.sendx);
                        SendMessageClickListener.this.activity.sendButton.setEnabled(true);
                    }
                }
            }, error -> {
                // the typed text goes back into the input to be sent again
                activity.sendButton.setImageResource(R.drawable.sendx);
                activity.sendButton.setEnabled(true);
                // The input was cleared on click, so the saved draft is put back there after a
                // network or server error.
                activity.messageInput.setText(activity.draftText);
                Toast.makeText(activity, activity.getString(R.string.sistem_uyarisi), Toast.LENGTH_SHORT).show();
            }) {
                @Override
                public final Map<String, String> getParams() {
                    HashMap hashMap = new HashMap();
                    hashMap.put("gonderen", SendMessageClickListener.this.activity.ownUserId);
                    hashMap.put("alici", SendMessageClickListener.this.activity.guestId);
                    hashMap.put("mesaj", SendMessageClickListener.this.activity.draftText);
                    hashMap.put("Content-Type", "application/json; charset=utf-8");
                    return hashMap;
                }
            };
            if (queue == null) {
                queue = Volley.newRequestQueue(this.activity);
            }
            queue.add(request);
        } else {
            // Any nonzero blockStatus blocks sending.
            Mesaj mesaj4 = this.activity;
            Toast.makeText(mesaj4, mesaj4.getString(R.string.engel_mesaj), Toast.LENGTH_SHORT).show();
        }
    }

    public SendMessageClickListener(Mesaj mesaj) {
        this.activity = mesaj;
    }
}
