/*
 * Delayed task that loads the next page of visits for the Ziyaretler screen: it builds a GET URL
 * with the stored member id and the number of visits already loaded, and queues a
 * JsonObjectRequest whose reply goes to VisitListResponseHandler.
 */
package app.callbacks;

import android.view.View;
import android.util.Log;

import com.allador.app.VisitListResponseHandler;
import com.allador.app.Ziyaretler;

public final class VisitsRefreshTask implements Runnable {
    public final Ziyaretler visitsActivity;

    @Override
    public final void run() {
        // The current list size is the offset: with 30 visits loaded the URL ends in numara=30.
        final int size = visitsActivity.visits.size();
        final StringBuilder builder = new StringBuilder("http://app-backend.example/api.php?param=YeniZiyaretGetir&uyeId=");
        builder.append(visitsActivity.prefs.getInt("uyeId", 0));
        builder.append("&numara=");
        builder.append(String.valueOf(size));
        final String url = builder.toString();
        Log.d("asd", url);
        // A new request queue is created on each run.
        com.android.volley.toolbox.Volley.newRequestQueue(visitsActivity).add(new com.android.volley.toolbox.JsonObjectRequest(url, new VisitListResponseHandler(visitsActivity), new ErrorLogListener()));
        this.visitsActivity.heartAnimation.setVisibility(View.GONE);
        // The heart and the loading flag are reset as soon as the request is queued, before any
        // reply arrives.
        this.visitsActivity.loading = false;
    }

    public VisitsRefreshTask(final Ziyaretler visitsActivity) {
        this.visitsActivity = visitsActivity;
    }
}
