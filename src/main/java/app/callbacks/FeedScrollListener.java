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
            // These values are refreshed only on downward scrolls. RetryLoadRunnable reads
            // lastIndex from the latest one.
            feed.page=feed.layoutManager.getChildCount();
            feed.total=feed.layoutManager.getItemCount();
            feed.lastIndex=feed.layoutManager.findFirstVisibleItemPosition();
            // Load more once the end of the list has been scrolled into view
            if(!feed.loading && feed.page+feed.lastIndex==feed.total){
                // loading is set before posting so later scroll events cannot post a second
                // RetryLoadRunnable. The runnable clears it.
                feed.loading=true;
                feed.heartAnimation.setVisibility(View.VISIBLE);
                feed.loadingBox.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new RetryLoadRunnable(feed), 1500);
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
