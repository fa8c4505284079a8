/*
 * Opens the member detail screen for the member behind a tapped notification.
 */
package com.allador.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class NotificationOpenProfileListener implements View.OnClickListener {

    public final Bildirimler.NotificationItem notificationItem;
    public final Bildirimler.NotificationAdapter adapter;

    public NotificationOpenProfileListener (Bildirimler.NotificationAdapter adapter, Bildirimler.NotificationItem notificationItem) {

        this.adapter = adapter;
        this.notificationItem = notificationItem;
    }

    @Override
    public final void onClick(View view) {
        // The id is passed as a string under the key "uyeid", so the detail screen reads it as a
        // string extra.
        Bundle bundle = new Bundle();
        bundle.putString("uyeid", String.valueOf(notificationItem.id));
        Log.d("asd", String.valueOf(notificationItem.id));
        // The adapter's activity is used as the context that starts UyeDetay.
        Intent i = new Intent(adapter.activity, UyeDetay.class);
        i.putExtras(bundle);
        adapter.activity.startActivity(i);
    }
}
