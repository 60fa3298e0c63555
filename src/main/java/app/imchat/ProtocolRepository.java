package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.ProtocolResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import scheduler.SchedulerProvider;

/**
 * 协议文本
 */
public class ProtocolRepository extends BaseRepository {
    /**
     * fetchProtocol sends type as given; these constants cover 1 to 7 and no range check is made.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;

    public void fetchProtocol(int type, Consumer2<ProtocolResponse> consumer, Consumer2<Throwable> throwableConsumer) {
        RequestParams.Builder builder = new RequestParams.Builder();
        // No access token is added, so this request carries only the type.
        builder.add("type", String.valueOf(type));
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchProtocol(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
