/*
 * Requests paged contact-related lists from the API service at fifteen entries per page, plus the
 * access token. The optional type, yeas and month filters are added only when they are non-empty.
 * The two methods build the same form and differ only in the endpoint they call and the response
 * type. Results and errors reach the caller's consumers on the main thread.
 */
package app.imchat;

import android.text.TextUtils;

import com.telriro.android.xiangmubangbang.model.CommunicationRecordBean;
import com.telriro.android.xiangmubangbang.model.responsedto.ContactListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ContactRecordViewModel extends BaseRepository {

    /**
     * @deprecated 已废弃
     */
    @Deprecated
    public void getContactList(int page, String type, String yeas, String month,
                               Consumer<ContactListResponse> onSuccess,
                               Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        // The page number is sent as its decimal string, so page 2 becomes "2"; the page size is
        // fixed at 15 on the client side.
        params.add("page", page + "");
        params.add("size", "15");
        // TextUtils.isEmpty treats null and "" alike, so a missing filter leaves the field out of
        // the form rather than sending an empty value.
        if (!TextUtils.isEmpty(type)) {
            params.add("type", type);
        }
        if (!TextUtils.isEmpty(yeas)) {
            params.add("yeas", yeas);
        }
        if (!TextUtils.isEmpty(month)) {
            params.add("month", month);
        }
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getContactList(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * 沟通记录列表，可按类型、年、月过滤。
     */
    public void getCommunicationRecords(int page, String type, String yeas, String month,
                                        Consumer<CommunicationRecordBean> onSuccess,
                                        Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        // Builds the same form as getContactList: page, a fixed size of 15, then only the
        // non-empty filters.
        params.add("page", page + "");
        params.add("size", "15");
        if (!TextUtils.isEmpty(type)) {
            params.add("type", type);
        }
        if (!TextUtils.isEmpty(yeas)) {
            params.add("yeas", yeas);
        }
        if (!TextUtils.isEmpty(month)) {
            params.add("month", month);
        }
        // The token is added after all the filter fields.
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getCommunicationRecords(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
