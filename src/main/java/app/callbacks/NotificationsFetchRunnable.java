/*
 * Runnable that fetches more notifications for the Bildirimler screen. It builds a URL from the
 * stored member id and the count already loaded, queues a JsonObjectRequest, hides the heart
 * animation and clears loading.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.allador.app.Bildirimler;
import com.allador.app.NotificationsResponseListener;

public final class NotificationsFetchRunnable implements Runnable {
    public final Bildirimler notifications;

    @Override
    public final void run() {
        Bildirimler screen = notifications;
        int size = screen.notifications.size();
        StringBuilder builder = new StringBuilder("http://backend.example/api.php?param=YeniBildirimGetir&uyeId=");
        builder.append(screen.prefs.getInt("uyeId", 0));
        builder.append("&numara=");
        // The current list size is the offset; for example, member 7 with 20 loaded requests
        // uyeId=7&numara=20.
        builder.append(String.valueOf(size));
        String sb = builder.toString();
        Log.d("asd", sb);
        com.android.volley.toolbox.JsonObjectRequest stringVolleyRequest = new com.android.volley.toolbox.JsonObjectRequest(sb, new NotificationsResponseListener(screen), new ErrorLogListener());
        com.android.volley.toolbox.Volley.newRequestQueue(screen).add(stringVolleyRequest);
        notifications.heartAnimation.setVisibility(View.GONE);
        // loading is cleared once the request is queued, before the reply arrives.
        notifications.loading = false;
    }

    public NotificationsFetchRunnable(Bildirimler notifications) {
        this.notifications = notifications;
    }
}
