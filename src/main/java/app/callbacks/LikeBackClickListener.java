/*
 * Click handler on a likes list row that sends a LikeRequest for that row's member id and then
 * updates the row to show the ask_kokusu text.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.R;

public final class LikeBackClickListener implements View.OnClickListener {
    public final app.callbacks.LikesFragment.LikesAdapter owner;
    public final app.callbacks.LikesFragment.LikeEntry item;
    public final app.callbacks.LikesFragment.LikeViewHolder holder;

    @Override
    public final void onClick(View view) {
        app.callbacks.LikesFragment fragment = this.owner.fragment;
        // The id goes to the request as a string; for example, an item id of 42 is sent as "42".
        String sid = String.valueOf(this.item.id);
        app.callbacks.LikeRequest request = new app.callbacks.LikeRequest(fragment,
                new app.callbacks.ShowThenHideResponseListener(fragment), new app.callbacks.SilentErrorListener(), sid);
        // A new request queue is created on every click from the fragment's context.
        com.android.volley.toolbox.Volley.newRequestQueue(fragment.getContext()).add(request);
        // The row changes right after queuing, without waiting for the reply, and hiding likeIcon
        // removes it from the row's layout.
        this.holder.statusView.setText(this.owner.fragment.getString(R.string.ask_kokusu));
        this.holder.statusView.setTextColor(this.owner.fragment.getContext().getColor(R.color.teal_200));
        this.holder.likeIcon.setVisibility(View.GONE);
    }

    public LikeBackClickListener(app.callbacks.LikesFragment.LikesAdapter owner, app.callbacks.LikesFragment.LikeEntry item, app.callbacks.LikesFragment.LikeViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }
}
