/*
 * Opens the UyeDetay profile for the tapped visit, passing the visit's int id as a String under
 * "uyeid" in the intent extras. For example, id 42 is sent as "42", so the receiving screen must
 * read it with getString.
 */
package com.allador.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class VisitProfileClickListener implements View.OnClickListener {
    public final Ziyaretler.VisitAdapter holder;
    public final Ziyaretler.VisitItem visit;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("uyeid", String.valueOf(visit.id));
        Intent intent = new Intent(holder.ziyaretler, UyeDetay.class);
        intent.putExtras(bundle);
        this.holder.ziyaretler.startActivity(intent);
    }

    public VisitProfileClickListener(Ziyaretler.VisitAdapter visitAdapter, Ziyaretler.VisitItem visitItem) {
        this.holder = visitAdapter;
        this.visit = visitItem;
    }
}
