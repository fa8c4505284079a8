/*
 * Shows LikesFragment's likeAnimation when the server returns durum 1 and schedules
 * HideViewRunnable to hide it again 3000 ms later. Other codes and parse failures change nothing.
 */
package app.callbacks;

import android.view.View;
import android.os.Handler;

import org.json.JSONObject;

public final class ShowThenHideResponseListener implements com.android.volley.Response.Listener {
    public final LikesFragment fragment;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        try {
            if (new JSONObject(str).getInt("durum") == 1) {
                this.fragment.likeAnimation.setVisibility(View.VISIBLE);
                // new Handler() binds to the calling thread's Looper, so the hide runs on the same
                // thread that delivered the response.
                new Handler().postDelayed(new HideViewRunnable(this), 3000);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public ShowThenHideResponseListener(LikesFragment likesFragment) {
        this.fragment = likesFragment;
    }
}
