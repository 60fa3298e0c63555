// Stand-in for the Qiniu object-storage SDK's com.qiniu.android.storage.UpCompletionHandler (the
// storage service can't be reached from here): hears how an upload went.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
