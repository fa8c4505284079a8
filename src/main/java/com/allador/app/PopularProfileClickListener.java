/*
 * Opens UyeDetay for a Siralama.PopularEntry, passing its memberId under the "uyeid" extra and
 * logging it with the tag "asd".
 */
package com.allador.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class PopularProfileClickListener
implements View.OnClickListener {
    public final Siralama.PopularAdapter holder;
    public final Siralama.PopularEntry profile;

    public PopularProfileClickListener(Siralama.PopularAdapter popularAdapter, Siralama.PopularEntry rankEntry) {
        this.holder = popularAdapter;
        this.profile = rankEntry;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // String.valueOf turns a null memberId into the text "null" instead of failing, so in that
        // case the extra holds "null".
        bundle.putString("uyeid", String.valueOf(this.profile.memberId));
        Log.d("asd", String.valueOf(this.profile.memberId));
        Intent intent = new Intent(this.holder.siralama, UyeDetay.class);
        intent.putExtras(bundle);
        this.holder.siralama.startActivity(intent);
    }
}
