package app.callbacks;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final MemberListFragment owner;

    @Override
    public final void onClick(View view) {
        MemberListFragment fragment = owner;
        com.android.volley.Request userListRequest = new PreferenceSaveRequest(fragment, new RedirectToMainResponseListener(fragment), new EmptyErrorListenerF());
        userListRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(100000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        fragment.requestQueue.add(userListRequest);
    }

    public RefreshClickListener(MemberListFragment owner) {
        this.owner = owner;
    }
}
