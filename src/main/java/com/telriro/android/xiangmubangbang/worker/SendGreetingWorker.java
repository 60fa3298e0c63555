/*
 * Runs as a WorkManager job that asks the server to send a greeting from one user to another.
 * doWork reads both ids from the input Data, adds the access token stored in preferences, and
 * posts them as a form body through the shared Retrofit API service. It then blocks until the
 * reply arrives. Missing ids, a reply code other than 10000, or any thrown exception all end in
 * Result.failure, which WorkManager does not retry.
 */
package com.telriro.android.xiangmubangbang.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.SendGreetingResponse;

import androidx.annotation.NonNull;

import okhttp3.FormBody;

import api.RetrofitHelper;

import app.util.Logger;
import app.util.PrefsHelper;

/**
 * WorkManager Worker：发送会话消息
 */
public class SendGreetingWorker extends Worker {

    public static final String TAG = "SendGreetingWorker";

    /**
     * The code that enqueues this worker must put both ids into its input Data under these keys,
     * because doWork reads only these two.
     */
    public static final String ADMIN_USER_ID_KEY = "admin_user_id";
    public static final String TARGET_USER_ID_KEY = "target_user_id";

    public SendGreetingWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        String adminUserId = getInputData().getString(ADMIN_USER_ID_KEY);
        String targetUserId = getInputData().getString(TARGET_USER_ID_KEY);

        // Null and empty ids are both rejected before any request is built, so the form body never
        // carries a blank id.
        if (adminUserId == null || adminUserId.isEmpty() || targetUserId == null || targetUserId.isEmpty()) {
            Logger.error(TAG, "sendGreeting aborted: missing user ids");
            return ListenableWorker.Result.failure();
        }

        String accessToken = PrefsHelper.getInstance(getApplicationContext()).getString("bangbang_access_token", "");

        try {
            FormBody postBody = new FormBody.Builder()
                    .add("admin_user_id", adminUserId)
                    .add("target_user_id", targetUserId)
                    .add("access_token", accessToken)
                    .build();

            // blockingFirst blocks until the reply arrives. That is acceptable here because
            // Worker.doWork already runs on a background thread.
            BaseResponse response = (SendGreetingResponse) RetrofitHelper.getInstance().getApiService()
                    .sendGreeting(postBody).blockingFirst();

            // A null reply counts as failure too, and the log then shows the word null in place of
            // getMsg.
            if (response != null && response.getCode() == 10000) {
                Logger.silent(TAG, "sendGreeting success");
                return ListenableWorker.Result.success();
            } else {
                Logger.error(TAG, "sendGreeting failed: " + (response != null ? response.getMsg() : "null"));
                return ListenableWorker.Result.failure();
            }
        } catch (Exception e) {
            Logger.error(TAG, "sendGreeting error: " + e.getMessage());
            return ListenableWorker.Result.failure();
        }
    }
}
