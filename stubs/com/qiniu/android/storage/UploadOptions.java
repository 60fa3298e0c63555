// Stand-in for the Qiniu object-storage SDK's com.qiniu.android.storage.UploadOptions (the storage
// service can't be reached from here): extra upload settings.
package com.qiniu.android.storage;

public class UploadOptions {
}
