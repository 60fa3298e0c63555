// Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushMessage (not served by any Maven
// registry): a push message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
