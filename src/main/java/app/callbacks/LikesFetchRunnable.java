package app.callbacks;

import android.view.View;

public final class LikesFetchRunnable implements Runnable {

    public final LikesFragment fragment;

    @Override
    public final void run() {
        LikesFragment fragmentvar = this.fragment;
        int count = fragmentvar.visibleItemCount;

        String url = new StringBuilder("http://backend.example/api.php?param=YeniBegeniGetir&uyeId=")
                .append(fragmentvar.prefs.getInt("uyeId", 0)).append("&numara=").append(String.valueOf(count)).toString();
        com.android.volley.toolbox.JsonObjectRequest requestVariable = new com.android.volley.toolbox.JsonObjectRequest(url,
                new LikesResponseListener(fragmentvar), new ErrorLogger3());


        // istek kuyruğa ekleniyor
        com.android.volley.toolbox.Volley.newRequestQueue(fragmentvar.getContext()).add(requestVariable);

        this.fragment.heartAnimation.setVisibility(View.GONE);

        //loading değeri tekrar false ataniyor
        this.fragment.loading = false;
    }

    public LikesFetchRunnable(LikesFragment likesFragment) {
        this.fragment = likesFragment;
    }
}
