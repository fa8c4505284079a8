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
        if (dy > 0) {
            final Ziyaretler visitsActivity = this.visitsActivity;
            visitsActivity.seenCount = visitsActivity.layoutManager.getChildCount();
            final Ziyaretler visitsActivity2 = this.visitsActivity;
            visitsActivity2.pageSize = visitsActivity2.layoutManager.getItemCount();
            final Ziyaretler visitsActivity3 = this.visitsActivity;
            visitsActivity3.pageOffset = visitsActivity3.layoutManager.findFirstVisibleItemPosition();
            final Ziyaretler visitsActivity4 = this.visitsActivity;
            if (!visitsActivity4.loaded && visitsActivity4.seenCount + visitsActivity4.pageOffset == visitsActivity4.pageSize) {
                visitsActivity4.loaded = true;
                visitsActivity4.heartAnimation.setVisibility(View.VISIBLE);
                visitsActivity4.closedBox.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new VisitsRefreshTask(visitsActivity4), 1500L);
                final Ziyaretler visitsActivity5 = this.visitsActivity;
                for (int i = 0; i <= visitsActivity5.visits.size() - 1; ++i) {
                    Objects.requireNonNull(visitsActivity5.visits.get(i));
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
