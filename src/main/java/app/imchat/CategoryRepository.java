/*
 * Loads the resource category list with a form body holding only the access token; the response or
 * error arrives on the main thread and the subscription is kept in disposable.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.CategoryListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CategoryRepository extends BaseRepository {
    public void loadCategories(
            Consumer<CategoryListResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getResourceCategoryList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
