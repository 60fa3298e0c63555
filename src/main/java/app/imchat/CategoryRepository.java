package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.CategoryListResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * Loads the category list; the stored access token is the only parameter sent.
 */
public class CategoryRepository extends BaseRepository {
    public void loadCategories(
            Consumer2<CategoryListResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);

        // The handle replaces any earlier request in disposable.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getCategoryList(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
