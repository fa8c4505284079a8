// Stand-in for Glide's RequestManager: starts a RequestBuilder for a drawable resource or a URL.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(Picasso.get().load(resourceId));
    }

    public RequestBuilder<Drawable> load(String string) {
        return new RequestBuilder<>(Picasso.get().load(string));
    }
}
