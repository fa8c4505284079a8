package app.callbacks;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allador.app.Bildirimler;

import java.util.Objects;

/**
 * Pages the notifications list in the same way FeedScrollListener pages the messages feed.
 */
public final class NotificationsScrollListener extends RecyclerView.OnScrollListener {
    public final Bildirimler notificationsScreen;
    public NotificationsScrollListener(Bildirimler notificationsScreen){ this.notificationsScreen=notificationsScreen; }
    @Override public final void onScrolled(RecyclerView recyclerView, int dx, int dy){
        // Only downward scrolls can reach the end, so upward ones skip the check.
        if(dy>0){
            notificationsScreen.visibleItemCount=notificationsScreen.layoutManager.getChildCount();
            notificationsScreen.totalItemCount=notificationsScreen.layoutManager.getItemCount();
            notificationsScreen.firstVisibleItem=notificationsScreen.layoutManager.findFirstVisibleItemPosition();
            // Load more once the end of the list has been scrolled into view
            if(!notificationsScreen.loading && notificationsScreen.visibleItemCount+notificationsScreen.firstVisibleItem==notificationsScreen.totalItemCount){
                // flag is set first so later scroll events cannot queue a second
                // NotificationsFetchRunnable while one is pending.
                notificationsScreen.loading=true;
                notificationsScreen.heartAnimation.setVisibility(View.VISIBLE);
                notificationsScreen.closedPopup.setVisibility(View.VISIBLE);
                // The loading views stay on screen for 1500 ms before the poll runs.
                new Handler().postDelayed(new NotificationsFetchRunnable(notificationsScreen), 1500);
                // Fails on a null entry
                for(int i=0;i<=notificationsScreen.notifications.size()-1;i++){
                    Objects.requireNonNull(notificationsScreen.notifications.get(i));
                }
            }
        }
    }
    @Override public final void onScrollStateChanged(RecyclerView recyclerView, int newState){}
}
