/*
 * Fetches protocol text by a numeric type with a single form POST whose only field is type. The
 * call is subscribed on io, and the result or error is delivered on the Android main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.ProtocolResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 协议文本
 */
public class ProtocolRepository extends BaseRepository {
    /**
     * Public type codes 1 to 7 for callers of fetchProtocol. fetchProtocol does not check that its
     * argument is one of them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;

    public void fetchProtocol(int type, Consumer<ProtocolResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // No access token is added here, unlike the other requests, so the body holds just type;
        // for example, TYPE_3 sends type=3.
        builder.add("type", String.valueOf(type));
        disposable = RetrofitHelper.getInstance().getApiService()
                .getProtocol(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
