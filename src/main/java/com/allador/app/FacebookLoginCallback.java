package com.allador.app;

public final class FacebookLoginCallback implements d4.o<a5.a0> {
    public final Giris giris;

    public FacebookLoginCallback(Giris giris) {
        this.giris = giris;
    }
}
