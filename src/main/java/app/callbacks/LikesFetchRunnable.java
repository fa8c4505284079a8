/*
 * Runnable that asks the backend for new likes of the stored member, starting from the fragment's
 * firstVisibleItem index. The JSON reply goes to LikesResponseListener and errors go to
 * ErrorLogListener.
 */
package app.callbacks;

import android.view.View;

public final class LikesFetchRunnable implements Runnable {

    public final LikesFragment fragment;

    @Override
    public final void run() {
        int count = fragment.firstVisibleItem;

        String url = new StringBuilder("http://backend.example/api.php?param=YeniBegeniGetir&uyeId=")
                .append(fragment.prefs.getInt("uyeId", 0)).append("&numara=").append(String.valueOf(count)).toString();
        com.android.volley.toolbox.JsonObjectRequest likesRequest = new com.android.volley.toolbox.JsonObjectRequest(url,
                new LikesResponseListener(fragment), new ErrorLogListener());


        // istek kuyruğa ekleniyor
        com.android.volley.toolbox.Volley.newRequestQueue(fragment.getContext()).add(likesRequest);

        // The heart animation is hidden and loading is cleared as soon as the request is queued,
        // not when its reply arrives.
        this.fragment.heartAnimation.setVisibility(View.GONE);

        //loading değeri tekrar false ataniyor
        this.fragment.loading = false;
    }

    public LikesFetchRunnable(LikesFragment likesFragment) {
        this.fragment = likesFragment;
    }
}
