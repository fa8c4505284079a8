package app.callbacks;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Pages the messages feed when its last item scrolls into view.
 */
public final class FeedScrollListener extends RecyclerView.OnScrollListener {
    public final MessagesFragment feed;

    public FeedScrollListener(MessagesFragment feed){
        this.feed=feed;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy){
        if(dy>0){
            // These values are refreshed only on downward scrolls. MessagesFetchRunnable reads
            // lastIndex from the latest one.
            feed.visibleItemCount=feed.layoutManager.getChildCount();
            feed.totalItemCount=feed.layoutManager.getItemCount();
            feed.lastIndex=feed.layoutManager.findFirstVisibleItemPosition();
            // Load more once the end of the list has been scrolled into view
            if(!feed.loading && feed.visibleItemCount+feed.lastIndex==feed.totalItemCount){
                // loading is set before posting so later scroll events cannot post a second
                // MessagesFetchRunnable. The runnable clears it.
                feed.loading=true;
                feed.heartAnimation.setVisibility(View.VISIBLE);
                feed.loadingBox.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new MessagesFetchRunnable(feed), 1500);
                // Fails on a null entry
                for(int i=0;i<=feed.messages.size()-1;i++){
                    Objects.requireNonNull(feed.messages.get(i));
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState){
    }
}
