/*
 * Fetches the customer service link from the API service with only the access token in the form,
 * handing the response or error to the consumers on the main thread. OrderViewModel extends this
 * class, so order objects can issue this request as well.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.CustomerServiceResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CustomerServiceViewModel extends BaseRepository {

    public void getCustomerService(Consumer<CustomerServiceResponse> onSuccess,
                                   Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getCustomerServiceLink(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
