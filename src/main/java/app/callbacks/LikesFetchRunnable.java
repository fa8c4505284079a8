package app.callbacks;

import android.view.View;

public final class LikesFetchRunnable implements Runnable {

    public final LikesFragment fragment;

    @Override
    public final void run() {
        LikesFragment fragmentvar = this.fragment;
        int count = fragmentvar.visibleItemCount;

        String url = android.support.v4.media.c_2.c("http://backend.example/api.php?param=YeniBegeniGetir&uyeId=")
                .append(fragmentvar.prefs.getInt("uyeId", 0)).append("&numara=").append(String.valueOf(count)).toString();
        y2.g_2 requestVariable = new y2.g_2(url,
                new LikesResponseListener(fragmentvar), new ErrorLogger3());


        // istek kuyruğa ekleniyor
        y2.m_2.a(fragmentvar.getContext()).a(requestVariable);

        this.fragment.heartAnimation.setVisibility(View.GONE);

        //loading değeri tekrar false ataniyor
        this.fragment.loading = false;
    }

    public LikesFetchRunnable(LikesFragment likesFragment) {
        this.fragment = likesFragment;
    }
}
