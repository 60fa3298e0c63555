/*
 * Wraps the phrase endpoints of the API service (create, delete, edit and list) behind callback
 * methods, so callers never handle RxJava streams themselves. Each method builds a JSON request
 * body and attaches a bearer header read from preferences. It runs the call on the IO scheduler
 * and hands the outcome back on the Android main thread. A response counts as success only when
 * its code equals SUCCESS_CODE. Any other code passes the server message to onError, and a
 * transport failure passes the throwable's message. One shared instance, created on first use,
 * serves all callers and keeps no per-call state.
 */
package com.telriro.android.xiangmubangbang.im.phrase;

import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.model.responsedto.PhraseListResponse;

import api.RetrofitHelper;

import model.Phrase;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class PhraseRepository {
    /**
     * Holds the shared repository once getInstance has run; it is public and not final, so code
     * outside the class can read or reassign it.
     */
    public static PhraseRepository instance;
    /**
     * Every response handler below compares against this code; any other value goes to onError
     * with the server's message.
     */
    public static final int SUCCESS_CODE = 10000;
    /**
     * Content type for every body built here; RequestBody.create encodes the string with the
     * charset named in it, UTF-8.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static PhraseRepository getInstance() {
        // Builds the instance on the first call; later calls return that same object.
        if (instance == null) {
            instance = new PhraseRepository();
        }
        return instance;
    }

    /** 获取授权头 */
    public final String buildAuthHeader() {
        // The token is read from preferences on every request, so a token saved after this
        // repository was built is still used; if none is stored, the empty default is used
        // instead.
        String token = PrefsHelper.getInstance(BaseApplication.c())
                .getString("bangbang_access_token", "");
        return "Bearer " + token;
    }

    /** 常用语操作结果回调 */
    public interface PhraseCallback {
        /**
         * Runs on the main thread after the server answers with SUCCESS_CODE.
         */
        void onSuccess();
        /**
         * Receives the server message, a throwable's message or a build-time exception's message;
         * Throwable.getMessage may return null.
         */
        void onError(String errorMessage);
    }

    /** 加载列表结果回调 */
    public interface PhraseListCallback {
        /**
         * Receives a new list from toPhraseItems, possibly empty but never null, on the main
         * thread.
         */
        void onLoaded(List<Phrase> phrases);
        void onError(String errorMessage);
    }

    /** 创建常用语 */
    public void createPhrase(String text, PhraseCallback callback) {
        // Failures while building the JSON body or starting the call are caught and sent to
        // onError instead of being thrown to the caller.
        try {
            JSONObject params = new JSONObject();
            params.put("text", text);
            // For text Hello the body sent is {"text":"Hello"}.
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, params.toString());

            // subscribeOn moves the network call to the IO pool and observeOn runs both lambdas on
            // the main thread, so callbacks may update views directly.
            RetrofitHelper.getInstance().getApiService()
                    .createPhrase(buildAuthHeader(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                if (response.getCode() == SUCCESS_CODE) {
                                    callback.onSuccess();
                                } else {
                                    callback.onError(response.getMsg());
                                }
                            },
                            throwable -> callback.onError(throwable.getMessage())
                    );
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }

    /** 删除常用语 */
    public void deletePhrase(int id, PhraseCallback callback) {
        try {
            JSONObject params = new JSONObject();
            // The id is sent as a JSON number, e.g. {"id":42}.
            params.put("id", id);
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, params.toString());

            RetrofitHelper.getInstance().getApiService()
                    .deletePhrase(buildAuthHeader(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                if (response.getCode() == SUCCESS_CODE) {
                                    callback.onSuccess();
                                } else {
                                    callback.onError(response.getMsg());
                                }
                            },
                            throwable -> callback.onError(throwable.getMessage())
                    );
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }

    /** 加载常用语列表 */
    public void loadPhrases(PhraseListCallback callback) {
        // The list call takes no parameters, so an empty JSON object is sent as the body.
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, "{}");

        RetrofitHelper.getInstance().getApiService()
                .getPhraseList(buildAuthHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // A success code with null data is still treated as an error, passing
                            // on the server message, which keeps null away from onLoaded and
                            // toPhraseItems.
                            if (response.getCode() == SUCCESS_CODE && response.getData() != null) {
                                callback.onLoaded(toPhraseItems(response.getData()));
                            } else {
                                callback.onError(response.getMsg());
                            }
                        },
                        throwable -> callback.onError(throwable.getMessage())
                );
    }

    /**
     * 将 API 返回的 PhraseData 列表转换为 Phrase 列表
     */
    public final List<Phrase> toPhraseItems(List<PhraseListResponse.PhraseData> dataList) {
        // Builds a fresh list in the server's order, keeping only id, im_user_id and text of each
        // entry; an empty input gives an empty list.
        List<Phrase> phrases = new ArrayList<>();
        for (PhraseListResponse.PhraseData data : dataList) {
            phrases.add(new Phrase(data.getId(), data.getIm_user_id(), data.getText()));
        }
        return phrases;
    }

    /** 编辑常用语 */
    public void editPhrase(int id, String text, PhraseCallback callback) {
        try {
            JSONObject params = new JSONObject();
            // The body carries both the target id and its replacement text, e.g. id 42 and text
            // Hi.
            params.put("id", id);
            params.put("text", text);
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, params.toString());

            RetrofitHelper.getInstance().getApiService()
                    .editPhrase(buildAuthHeader(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                if (response.getCode() == SUCCESS_CODE) {
                                    callback.onSuccess();
                                } else {
                                    callback.onError(response.getMsg());
                                }
                            },
                            throwable -> callback.onError(throwable.getMessage())
                    );
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }
}
