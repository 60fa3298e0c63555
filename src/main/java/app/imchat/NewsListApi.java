package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.InterActiveNewsListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.SystemNewsListResponse;

import api.RetrofitHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mm.s_2;

/**
 * Both loads request 15 items per page and keep only the latest request in disposable.
 */
public class NewsListApi extends BaseRepository {

    // 系统消息
    public void loadSystemNews(int page, nk.g_2<SystemNewsListResponse> onSuccess, nk.g_2<Throwable> onError) {
        s_2.a_2 builder = new s_2.a_2();
        builder.a("page", page + "");
        // The page number goes out as its decimal string, so page 3 becomes "3"; the size is fixed
        // at 15.
        builder.a("size", "15");
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService().getSystemNewsList(builder.c())
                .q6(Schedulers.e())
                .A4(jk.b_2.e())
                .m6(onSuccess, onError);
    }

    // 互动消息
    public void loadInteractiveNews(int page, nk.g_2<InterActiveNewsListResponse> onSuccess, nk.g_2<Throwable> onError) {
        s_2.a_2 builder = new s_2.a_2();
        builder.a("page", page + "");
        builder.a("size", "15");
        addAccessToken(builder);
        // Starting another load replaces the disposable reference held for this one.
        disposable = RetrofitHelper.getInstance().getApiService().getInteractiveNewsList(builder.c())
                .q6(Schedulers.e())
                .A4(jk.b_2.e())
                .m6(onSuccess, onError);
    }

}
