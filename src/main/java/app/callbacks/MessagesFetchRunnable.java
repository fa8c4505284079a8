/*
 * Polls for new messages: sends a NewMessagesRequest from feed.lastIndex through a fresh Volley
 * queue, and SilentErrorListener drops any errors.
 */
package app.callbacks;

import android.view.View;

public final class MessagesFetchRunnable implements Runnable {
    public final MessagesFragment feed;
    public MessagesFetchRunnable(MessagesFragment feed){this.feed=feed;}
    @Override public final void run(){
        int lastIndex=feed.lastIndex;
        NewMessagesRequest req=new NewMessagesRequest(feed,new MessagesResponseListener(feed),new SilentErrorListener(),lastIndex);
        com.android.volley.toolbox.Volley.newRequestQueue(feed.getContext()).add(req);
        // Runs right after queueing, before any answer arrives.
        feed.heartAnimation.setVisibility(View.GONE);
        feed.loading=false;
    }
}
