/*
 * Opens a chat for a Siralama.RichestEntry: packs the entry's name, photoUrl, city and memberId
 * into a Bundle and starts Mesaj from the Siralama screen held by the adapter.
 */
package com.allador.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class RichestMessageClickListener
implements View.OnClickListener {
    public final Siralama.RichestAdapter holder;
    public final Siralama.RichestEntry profile;

    public RichestMessageClickListener(Siralama.RichestAdapter popularAdapter, Siralama.RichestEntry popularEntry) {
        this.holder = popularAdapter;
        this.profile = popularEntry;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The "id" extra is the constant "1" for every cell. City goes under "kimlik" and the
        // member id under "misafirid"; extras are looked up by these exact keys.
        bundle.putString("id", "1");
        bundle.putString("isim", this.profile.name);
        bundle.putString("resim", this.profile.photoUrl);
        bundle.putString("kimlik", this.profile.city);
        bundle.putString("misafirid", this.profile.memberId);
        Intent intent = new Intent(this.holder.siralama, Mesaj.class);
        intent.putExtras(bundle);
        this.holder.siralama.startActivity(intent);
    }
}
