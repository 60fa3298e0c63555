package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.CustomerServiceResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import rxandroid.SchedulerProvider;

public class CustomerServiceViewModel extends BaseRepository {

    public void getCustomerService(Consumer2<CustomerServiceResponse> onSuccess,
                                   Consumer2<Throwable> onError) {
        RequestParams.Builder params = new RequestParams.Builder();
        // The access token is the only parameter.
        addAccessToken(params);

        // disposable holds only the latest call's handle.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getCustomerService(params.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
