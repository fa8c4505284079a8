/*
 * Scroll listener for the Ziyaretler visits list. When a downward scroll reaches the last item and
 * no load is running, it marks the screen as loading, shows the heart animation and the closed
 * box, and posts a VisitsRefreshTask after 1.5 seconds; that task fetches more visits and clears
 * the flag.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allador.app.Ziyaretler;

import java.util.Objects;

public final class VisitsScrollListener extends RecyclerView.OnScrollListener {
    public final Ziyaretler visitsActivity;

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // Only downward scrolls (positive dy) are checked.
        if (dy > 0) {
            visitsActivity.visibleItemCount = visitsActivity.layoutManager.getChildCount();
            visitsActivity.totalItemCount = visitsActivity.layoutManager.getItemCount();
            visitsActivity.firstVisibleItem = visitsActivity.layoutManager.findFirstVisibleItemPosition();
            // For example, 8 visible rows starting at position 22 of 30 items gives 8 + 22 == 30,
            // so the end is reached.
            if (!visitsActivity.loading && visitsActivity.visibleItemCount + visitsActivity.firstVisibleItem == visitsActivity.totalItemCount) {
                // Set before the delay, so further scroll events during the 1.5 s wait do not post
                // extra tasks.
                visitsActivity.loading = true;
                visitsActivity.heartAnimation.setVisibility(View.VISIBLE);
                visitsActivity.closedBox.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new VisitsRefreshTask(visitsActivity), 1500L);
                // Throws NullPointerException if any entry in the visits list is null.
                for (int i = 0; i <= visitsActivity.visits.size() - 1; ++i) {
                    Objects.requireNonNull(visitsActivity.visits.get(i));
                }
            }
        }
    }

    public VisitsScrollListener(final Ziyaretler visitsActivity) {
        this.visitsActivity = visitsActivity;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
    }
}
