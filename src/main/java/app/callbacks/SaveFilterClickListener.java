/*
 * Click handler that queues a PreferenceSaveRequest for the member filter on the fragment's shared
 * request queue, with RedirectToMainResponseListener handling the reply.
 */
package app.callbacks;

import android.view.View;

public final class SaveFilterClickListener implements View.OnClickListener {
    public final MemberListFragment owner;

    @Override
    public final void onClick(View view) {
        MemberListFragment fragment = owner;
        com.android.volley.Request userListRequest = new PreferenceSaveRequest(fragment, new RedirectToMainResponseListener(fragment), new SilentErrorListener());
        // The 100000 ms timeout gives a slow save time to finish, and the retry count and backoff
        // stay at Volley's defaults.
        userListRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(100000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        fragment.requestQueue.add(userListRequest);
    }

    public SaveFilterClickListener(MemberListFragment owner) {
        this.owner = owner;
    }
}
