package com.allador.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import compat.AppConfig;
import realtime.EventEmitter;
import session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socket listener that signs out this device when the event's mail matches the stored "mail"
 * preference.
 */
public final class BanCheckListener implements EventEmitter.Listener {
    public final Mesaj activity;

    @Override // realtime.EventEmitter.Listener
    public final void onEvent(final Object... objArr) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                JSONObject jSONObject = (JSONObject) objArr[0];
                try {
                    // A signed-out device stores a null mail, which never equals a string, so it
                    // ignores every event.
                    if (jSONObject.getString("mail").equals(BanCheckListener.this.activity.preferences.getString("mail", null))) {
                        Log.d("ban", jSONObject.getString("mail"));
                        // giris 2 also logs out through SessionManager. Both branches then reset
                        // giris to 0, clear mail, open VideoGiris and finish the task.
                        if (BanCheckListener.this.activity.preferences.getInt("giris", 0) == 2) {
                            SessionManager.getInstance().logOut();
                            BanCheckListener.this.activity.preferences.edit().putInt("giris", 0).apply();
                            BanCheckListener.this.activity.preferences.edit().putString("mail", null).apply();
                            BanCheckListener.this.activity.startActivity(new Intent(BanCheckListener.this.activity, VideoGiris.class));
                            int flag = AppConfig.flag;
                            AppConfig.Navigator.finishTask(BanCheckListener.this.activity);
                            return;
                        }
                        BanCheckListener.this.activity.preferences.edit().putInt("giris", 0).apply();
                        BanCheckListener.this.activity.preferences.edit().putString("mail", null).apply();
                        BanCheckListener.this.activity.startActivity(new Intent(BanCheckListener.this.activity, VideoGiris.class));
                        int flag = AppConfig.flag;
                        AppConfig.Navigator.finishTask(BanCheckListener.this.activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public BanCheckListener(Mesaj mesaj) {
        this.activity = mesaj;
    }
}
