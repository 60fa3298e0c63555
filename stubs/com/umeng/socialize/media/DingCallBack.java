// Stand-in for the Umeng share SDK's com.umeng.socialize.media.DingCallBack (not served by any Maven
// registry): the activity DingTalk returns to after a share. No share is sent to DingTalk, so there
// is never an answer to read; it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
