/*
 * Click handler on a likes list row that opens UyeDetay for that row's member, passing its id as
 * the string extra uyeid.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allador.app.UyeDetay;

public final class LikesProfileClickListener implements View.OnClickListener {
    public final app.callbacks.LikesFragment.LikesAdapter owner;
    public final app.callbacks.LikesFragment.LikeEntry item;

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();

        bundle.putString("uyeid", String.valueOf(this.item.id));

        // The intent uses the fragment's context and is started through the fragment, so the
        // adapter needs no context of its own.
        Intent intent = new Intent(this.owner.fragment.getContext(), UyeDetay.class);
        intent.putExtras(bundle);
        this.owner.fragment.startActivity(intent);
    }

    public LikesProfileClickListener(app.callbacks.LikesFragment.LikesAdapter owner, app.callbacks.LikesFragment.LikeEntry item) {
        this.owner = owner;
        this.item = item;
    }
}
