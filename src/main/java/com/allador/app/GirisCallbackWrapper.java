package com.allador.app;

/**
 * Holds the login callback it is given and declares no methods of its own.
 */
public final class GirisCallbackWrapper
implements d4.a0.d_2 {
    public final Giris.FacebookLoginCallback owner;

    public GirisCallbackWrapper(Giris.FacebookLoginCallback facebookLoginCallback) {
        this.owner = facebookLoginCallback;
    }
}
