/*
 * Submits the user's profile to the server as a JSON body, and fetches the current user info with
 * a form body. The update methods fill defaults for the fields they don't take and pass everything
 * to updateProfile. updateProfile turns up to two WeChat ids and one QR code into lists, and
 * postProfile builds the JSON and sends it. Responses and errors reach the caller's consumers on
 * the Android main thread, and each request's subscription replaces the one held in the inherited
 * disposable field. A fixed list of occupation labels is also supplied.
 */
package app.imchat;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;

import api.RetrofitHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 类描述：资料填写相关api
 */
public class UserProfileApi extends BaseRepository {

    // perfect_from 的取值
    public static final String RESOURCE_APPLY_TYPE = "resource_apply";
    public static final String NEWER_LOGIN_TYPE = "newer_login";


    /**
     * Sends no perfect_from, because postProfile leaves that key out when the value is empty.
     */
    public void updateProfileWithoutSource(String head_pic, String nickname, int gender, String age_group,
                                           int has_computer, String company, String position, String wechat_id, String wechat_id_2,
                                           String wechat_qrcode, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        updateProfile(head_pic, nickname, gender, age_group, has_computer, company, position, wechat_id, wechat_id_2, wechat_qrcode, "", onSuccess, onError);
    }

    /**
     * Null or empty WeChat ids and QR codes are dropped rather than sent as blank entries. For
     * example, wechat_id "a" with wechat_id_2 "" gives ids ["a"], and all-empty inputs give two
     * empty lists.
     */
    public void updateProfile(String head_pic, String nickname, int gender, String age_group,
                              int has_computer, String company, String position, String wechat_id, String wechat_id_2,
                              String wechat_qrcode, String perfect_from, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(wechat_id)) {
            ids.add(wechat_id);
        }
        if (!TextUtils.isEmpty(wechat_id_2)) {
            ids.add(wechat_id_2);
        }
        List<String> qrcodes = new ArrayList<>();
        if (!TextUtils.isEmpty(wechat_qrcode)) {
            qrcodes.add(wechat_qrcode);
        }

        postProfile(head_pic, nickname, gender, age_group, has_computer, company, position, ids, qrcodes, perfect_from, onSuccess, onError);
    }

    public void updateSimpleProfile(String head_pic, String nickname, String company, String position, String wechat_id,
                              Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        // Fills gender and has_computer with 0 and age_group with "", and sends no second id or QR
        // code. Only the head picture, nickname, company, position and one WeChat id come from the
        // caller.
        updateProfileWithoutSource(head_pic, nickname, 0, "", 0, company, position, wechat_id, null, null, onSuccess, onError);
    }

    public void updateBasicProfile(String head_pic, String nickname, int gender, String age_group,
                                   String position, String wechat_id, String perfect_from,
                                   Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        // Unlike updateSimpleProfile, this keeps gender, age group and source from the caller, but
        // sends has_computer 0 and an empty company.
        updateProfile(head_pic, nickname, gender, age_group, 0, "", position, wechat_id, null, null, perfect_from, onSuccess, onError);
    }

    // 性别年龄职位
    public void updateMinimalProfile(String head_pic, String nickname, int gender, String age_group,
                                     String position, String wechat_id, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        // Uses the same defaults as updateBasicProfile, but with an empty source, so no
        // perfect_from key is sent.
        updateProfile(head_pic, nickname, gender, age_group, 0, "", position, wechat_id, null, null, "", onSuccess, onError);
    }

    /**
     * Callers may pass null or empty lists; both end up as empty JSON arrays.
     */
    public void postProfile(String head_pic, String nickname, int gender, String age_group,
                            int has_computer, String company, String position, List<String> wechat_id, List<String> wechat_qrcode,
                            String perfect_from, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("access_token", getAccessToken());
        jsonObject.addProperty("head_pic", head_pic);
        // The nickname is the only profile text left out when empty; head_pic, age_group, company
        // and position are always added as given.
        if (!TextUtils.isEmpty(nickname)) {
            jsonObject.addProperty("nickname", nickname);
        }
        // Numeric fields go out as JSON strings, so gender 1 becomes "1" rather than 1.
        jsonObject.addProperty("gender", String.valueOf( gender));
        jsonObject.addProperty("age_group", age_group);
        jsonObject.addProperty("has_computer", String.valueOf( has_computer));
        jsonObject.addProperty("company", company);
        jsonObject.addProperty("position", position);

        JsonArray arr1 = new JsonArray();
        if (wechat_id != null && !wechat_id.isEmpty()) {
            for (String str : wechat_id) {
                arr1.add(str);
            }
        }
        JsonArray arr2 = new JsonArray();
        if (wechat_qrcode != null && !wechat_qrcode.isEmpty()) {
            for (String str : wechat_qrcode) {
                arr2.add(str);
            }
        }

        // Both arrays are always present in the body, even when empty.
        jsonObject.add("wechat_ids", arr1);
        jsonObject.add("wechat_qrcodes", arr2);
        if (!TextUtils.isEmpty(perfect_from)) {
            jsonObject.addProperty("perfect_from", perfect_from);
        }

        String json = jsonObject.toString();
        // Unlike the form-encoded requests elsewhere, this one posts the JSON text with a UTF-8
        // JSON content type.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        disposable = RetrofitHelper.getInstance().getApiService().editUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);

    }

    /**
     * Builds a new list on each call, so a caller may change it freely; the four labels always
     * come in the same order.
     */
    public List<String> getOccupationOptions() {
        List<String> items = new ArrayList<>();
        items.add("自由职业");
        items.add("大学生");
        items.add("上班族");
        items.add("创业者");
        return items;
    }

    //  刷新用户信息
    public void fetchUserInfo(String user_id, Consumer<UserInfoResponse> onSuccess, Consumer<Throwable> onError) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);

        // The request body carries only the access token.
        disposable = RetrofitHelper.getInstance().getApiService().getUserInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

}
