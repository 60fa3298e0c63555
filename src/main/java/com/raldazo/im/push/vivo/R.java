package com.raldazo.im.push.vivo;

public final class R {

    private R() {
    }
}
