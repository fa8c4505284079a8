/*
 * Scroll listener for the likes list that, on a downward scroll reaching the last item, shows the
 * loading views, sets fragment.loading and posts a LikesFetchRunnable after 1500 ms.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LikesScrollListener extends RecyclerView.OnScrollListener {
    public LikesScrollListener(LikesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            fragment.visibleItemCount = fragment.layoutManager.getChildCount();
            fragment.totalItemCount = fragment.layoutManager.getItemCount();
            fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();

            // The end is reached when visible count plus first visible position equals the total;
            // for example, 5 visible from position 15 with 20 items gives 20. The loading flag
            // blocks further posts until it is cleared.
            if (!fragment.loading && (fragment.visibleItemCount + fragment.firstVisibleItem == fragment.totalItemCount)) {
                fragment.loading = true;
                fragment.heartAnimation.setVisibility(View.VISIBLE);
                fragment.loadingOverlay.setVisibility(View.VISIBLE);

                // new Handler() binds to the looper of the thread calling onScrolled, which is the
                // UI thread.
                new Handler().postDelayed(new LikesFetchRunnable(fragment), 1500);

                for (int i = 0; i <= fragment.likes.size() - 1; i++) {
                    LikesFragment.LikeEntry selected = fragment.likes.get(i);
                }
            }
        }
    }

    public final LikesFragment fragment;
}
