package com.raldazo.im.push.oppo;

public final class R {
    private R() {
    }
}
