// Stand-in for the vivo push SDK's com.vivo.push.model.UPSNotificationMessage (not served by any
// Maven registry): a notification message.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
