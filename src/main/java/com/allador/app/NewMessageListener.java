/*
 * Socket listener for incoming chat events on the Mesaj screen, run on the main thread through a
 * main-looper Handler. An event whose "tur" is 2 triggers a full reload through Mesaj.loadMessages
 * after 1000 ms. Any other event is parsed into a Mesaj.Message and appended to the shared
 * messages list. The RecyclerView then gets a fresh adapter and a bottom-stacked layout manager,
 * as in MessageListResponseHandler, and the empty-list warning is hidden.
 */
package com.allador.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewMessageListener implements Emitter.Listener {
    public final Mesaj activity;

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(final Object... objArr) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                JSONObject jSONObject = (JSONObject) objArr[0];
                try {
                    if (jSONObject.getInt("tur") == 2) {
                        // A Handler built with no argument uses the current thread's looper. Since
                        // this code runs on the main thread, the delayed reload also runs there.
                        new Handler().postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                Mesaj.loadMessages(NewMessageListener.this.activity);
                            }
                        }, 1000);
                    } else {
                        // The values read and discarded are still required. A missing key throws
                        // JSONException, and the message is dropped without touching the list.
                        jSONObject.getString("id");
                        String senderImage = jSONObject.getString("gonderen_resim");
                        String receiverImage = jSONObject.getString("alici_resim");
                        String text = jSONObject.getString("mesaj");
                        jSONObject.getString("kimlik");
                        String messageImage = jSONObject.getString("mesaj_resim");
                        String date = jSONObject.getString("tarih");
                        int type = jSONObject.getInt("tur");
                        jSONObject.getInt("alici");
                        int sender = jSONObject.getInt("gonderen");
                        jSONObject.getInt("durum");
                        int dateState = jSONObject.getInt("tarih_durum");
                        String messageDate = jSONObject.getString("m_tarih");
                        NewMessageListener.this.activity.messages.add(new Mesaj.Message(senderImage, receiverImage, text, messageImage, date, type, sender, dateState, messageDate));
                        // The whole adapter and layout manager are rebuilt for each single
                        // message, rather than the existing adapter being notified of one
                        // insertion.
                        NewMessageListener.this.activity.messageAdapter = NewMessageListener.this.activity.new MessageAdapter(NewMessageListener.this.activity.messages);
                        NewMessageListener.this.activity.messageLayoutManager = new LinearLayoutManager(NewMessageListener.this.activity);
                        // Stacking from the end keeps the newly added last message in view.
                        NewMessageListener.this.activity.messageLayoutManager.setStackFromEnd(true);
                        NewMessageListener.this.activity.messageList.setLayoutManager(NewMessageListener.this.activity.messageLayoutManager);
                        NewMessageListener.this.activity.messageList.setItemAnimator(new DefaultItemAnimator());
                        NewMessageListener.this.activity.messageList.setAdapter(NewMessageListener.this.activity.messageAdapter);
                        NewMessageListener.this.activity.messageAdapter.notifyDataSetChanged();
                        // One arrived message is enough to hide the empty-list warning that
                        // MessageListResponseHandler may have shown.
                        NewMessageListener.this.activity.messageWarning.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public NewMessageListener(Mesaj mesaj) {
        this.activity = mesaj;
    }
}
