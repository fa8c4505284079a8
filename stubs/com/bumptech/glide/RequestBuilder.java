// Stand-in for Glide's RequestBuilder: options and into(ImageView) carried out by a Picasso RequestCreator.
package com.bumptech.glide;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class RequestBuilder<TranscodeType> {
    private final RequestCreator request;

    RequestBuilder(RequestCreator request) {
        this.request = request;
    }

    public RequestBuilder<TranscodeType> centerCrop() {
        // Picasso crops only to a known size: the view's
        request.fit().centerCrop();
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
