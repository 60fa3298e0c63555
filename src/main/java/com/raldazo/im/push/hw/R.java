package com.raldazo.im.push.hw;

public final class R {
    /**<p>Empty or private constructor to prevent any instance creation.</p>*/
    private R() {
    }
}
