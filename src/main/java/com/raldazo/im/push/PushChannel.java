package com.raldazo.im.push;

/**
 * The push services a device token can come from.
 */
public enum PushChannel {
    HUAWEI,
    XIAOMI,
    VIVO,
    JIGUANG
}
