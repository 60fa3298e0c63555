// Stand-in for the OPPO (HeyTap) push SDK's com.heytap.msp.push.mode.DataMessage (not served by any
// Maven registry): a pass-through message.
package com.heytap.msp.push.mode;

public class DataMessage {
}
