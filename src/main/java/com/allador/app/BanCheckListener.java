/*
 * Signs the user out of this screen when a socket event names the same mail that is stored in the
 * Mesaj screen's preferences. The work is posted to a Handler on the main looper, so the
 * preference edits and the activity start run on the UI thread rather than on the thread that
 * delivered the event. On a match, it resets "giris" and "mail", opens VideoGiris and finishes the
 * activities in the task. Events for any other mail are ignored.
 */
package com.allador.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import io.socket.emitter.Emitter;
import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class BanCheckListener implements Emitter.Listener {
    public final Mesaj activity;

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(final Object... objArr) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Only the first event argument is read, and it must be a JSONObject. A missing
                // "mail" key throws JSONException, which is logged below and changes nothing.
                JSONObject jSONObject = (JSONObject) objArr[0];
                try {
                    // If no mail is stored, the preference lookup returns null and equals(null) is
                    // false, so the event is ignored.
                    if (jSONObject.getString("mail").equals(BanCheckListener.this.activity.preferences.getString("mail", null))) {
                        Log.d("ban", jSONObject.getString("mail"));
                        // giris 2 also logs out through LoginManager. Both branches then reset
                        // giris to 0, clear mail, open VideoGiris and finish the task.
                        if (BanCheckListener.this.activity.preferences.getInt("giris", 0) == 2) {
                            LoginManager.getInstance().logOut();
                            BanCheckListener.this.activity.preferences.edit().putInt("giris", 0).apply();
                            BanCheckListener.this.activity.preferences.edit().putString("mail", null).apply();
                            BanCheckListener.this.activity.startActivity(new Intent(BanCheckListener.this.activity, VideoGiris.class));
                            // VideoGiris is started first, then finishAffinity closes the current
                            // task's activities, so Back cannot return to the signed-out chat.
                            ActivityCompat.finishAffinity(BanCheckListener.this.activity);
                            return;
                        }
                        BanCheckListener.this.activity.preferences.edit().putInt("giris", 0).apply();
                        BanCheckListener.this.activity.preferences.edit().putString("mail", null).apply();
                        BanCheckListener.this.activity.startActivity(new Intent(BanCheckListener.this.activity, VideoGiris.class));
                        ActivityCompat.finishAffinity(BanCheckListener.this.activity);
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
