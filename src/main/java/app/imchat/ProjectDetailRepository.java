/*
 * Groups the network calls used around a project's detail: reporting, deleting, refreshing,
 * hiding, status and collect changes, posting and listing comments, and contact and IM user
 * lookups. Every call except fetchImUserInfo sends an OkHttp form body that ends with the access
 * token, while fetchImUserInfo sends a JSON body instead. Results reach the caller's consumer pair
 * on the main thread. Two mapper methods copy an AddCommentResponse.Data into the item and reply
 * shapes that CommentListResponse uses. The methods do not call one another, so their order is
 * left to the caller.
 */
package app.imchat;

import com.google.gson.JsonObject;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AddCommentResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CommentListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ContactUserResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ImUserInfoResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.MiniProgramContactSceneResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ReasonResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceDetailResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ViewResourcesCommentResponse;

import api.RetrofitHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.Logger;

/**
 * 项目详情
 */
public class ProjectDetailRepository extends BaseRepository {

    /**
     * Log tag that fetchResourceDetail passes to Logger.silent. It is public and static, so it can
     * be read without an instance.
     */
    public static final String TAG = "ProjectDetailViewModel";

    /**
     * 举报
     */
    public void reportResource(String type, int resourceId, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        // Every request here follows one pattern: build form params, append the access token last,
        // then subscribe with work on Schedulers.io() and callbacks on
        // AndroidSchedulers.mainThread(). Each call overwrites disposable, so only the most recent
        // request is held there for disposal.
        FormBody.Builder builder = new FormBody.Builder();
        // resourceId is added before type. type is already a String, so String.valueOf only
        // matters when it is null, and then it sends the text "null".
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("type", String.valueOf(type));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .reportResource(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 删除资源
     */
    public void deleteResource(int resourceId, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        // Sends only resource_id and the token. The consumer receives the parsed BaseResponse, and
        // throwableConsumer is reached only when the observable emits an error, such as a network
        // or parsing failure.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .deleteResource(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 刷新资源
     */
    public void refreshResource(int resourceId, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        // Same params as deleteResource; only the endpoint differs, so the caller decides the
        // action.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .refreshResource(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void addResourceComment(int resourceId, String content, Consumer<AddCommentResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        // Type "1" is the variant with no comment_id or reply_id, so only resource_id, type and
        // content are sent. The two reply methods below use the same addComment endpoint and
        // differ only by type and the extra ids.
        builder.add("type", "1");
        builder.add("content", content);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .addComment(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * Posts to the same addComment endpoint with type "2" and a comment_id. commentId is already a
     * String, so a null value is sent as the text "null" rather than being left out.
     */
    public void addReplyComment(int resourceId, String content, String commentId, Consumer<AddCommentResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("type", "2");
        builder.add("content", content);
        builder.add("comment_id", String.valueOf(commentId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .addComment(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * Type "3" sends both comment_id and reply_id on top of the type 2 fields. As with commentId,
     * a null replyId becomes the text "null".
     */
    public void addReplyToReply(int resourceId, String content, String commentId, String replyId, Consumer<AddCommentResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("type", "3");
        builder.add("content", content);
        builder.add("comment_id", String.valueOf(commentId));
        builder.add("reply_id", String.valueOf(replyId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .addComment(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 隐藏项目
     */
    public void hideResource(int resourceId, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        // The request goes to the cancelTop endpoint and carries only resource_id and the token.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .cancelTop(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 更改项目的发布状态
     */
    public void changeResourceStatus(int resourceId, int status, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        // changeResourceStatus and collectResource send the same resource_id and status but
        // hit changeResourceStatus and collectResource respectively; choose by endpoint, not
        // by name.
        FormBody.Builder builder = new FormBody.Builder();
        // status is sent as decimal text, so 0 becomes status=0. Its allowed values are not
        // checked here.
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("status", String.valueOf(status));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .changeResourceStatus(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 收藏或取消收藏项目
     */
    public void collectResource(int resourceId, int status, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // status is passed through unchecked, so the caller chooses between collecting and
        // uncollecting by the value it passes.
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("status", String.valueOf(status));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .collectResource(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * Copies an AddCommentResponse.Data field by field into a new CommentListResponse.Data.Item.
     * It always sets type to 1 instead of reading it from data. It leaves out replied_nickname and
     * replied_real_name, which toReplyInfo does copy.
     */
    public CommentListResponse.Data.Item toCommentItem(AddCommentResponse.Data data) {
        CommentListResponse.Data.Item item = new CommentListResponse.Data.Item();
        // There is no null check on data, so a null argument fails at this first getter with a
        // NullPointerException.
        item.setId(data.getId());
        item.setType(1);
        item.setResource_id(data.getResource_id());
        item.setContent(data.getContent());
        item.setComment_user_id(data.getComment_user_id());
        item.setReply_user_id(data.getReply_user_id());
        item.setNickname(data.getNickname());
        item.setReal_name(data.getReal_name());
        item.setCompany(data.getCompany());
        item.setIs_release(data.getIs_release());
        item.setPosition(data.getPosition());
        item.setHead_pic(data.getHead_pic());
        item.setIs_vip(data.getIs_vip());
        item.setIs_svip(data.getIs_svip());
        item.setCreate_time_timestamp(data.getCreate_time_timestamp());
        return item;
    }

    /**
     * Performs the same field copy as toCommentItem but into a ReplyInfo. The type comes from the
     * caller, so it can match the "2" or "3" sent by addReplyComment or addReplyToReply. The two
     * replied_ name fields are also copied.
     */
    public CommentListResponse.Data.Item.ReplyInfo toReplyInfo(AddCommentResponse.Data data, int type) {
        CommentListResponse.Data.Item.ReplyInfo item = new CommentListResponse.Data.Item.ReplyInfo();
        item.setId(data.getId());
        item.setType(type);
        item.setResource_id(data.getResource_id());
        item.setContent(data.getContent());
        item.setComment_user_id(data.getComment_user_id());
        item.setReply_user_id(data.getReply_user_id());
        item.setNickname(data.getNickname());
        item.setReal_name(data.getReal_name());
        item.setCompany(data.getCompany());
        item.setIs_release(data.getIs_release());
        item.setPosition(data.getPosition());
        item.setHead_pic(data.getHead_pic());
        item.setIs_vip(data.getIs_vip());
        item.setIs_svip(data.getIs_svip());
        item.setCreate_time_timestamp(data.getCreate_time_timestamp());
        item.setReplied_nickname(data.getReplied_nickname());
        item.setReplied_real_name(data.getReplied_real_name());
        return item;
    }

    public void fetchContactLog(int contactLogId, Consumer<MiniProgramContactSceneResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // Sends contact_log_id to the createMiniProgramContactScene endpoint and parses the reply
        // as MiniProgramContactSceneResponse.
        builder.add("contact_log_id", String.valueOf(contactLogId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .createMiniProgramContactScene(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void deleteComment(int commentId, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // The comment is identified by comment_id alone, and no resource_id is sent.
        builder.add("comment_id", String.valueOf(commentId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .deleteComment(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void viewResourceComment(int resourceId, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // Posts resource_id to viewResourceComment and yields only a BaseResponse.
        // fetchResourceComments sends the same body to getViewResourcesComment and yields a
        // ViewResourcesCommentResponse.
        builder.add("resource_id", String.valueOf(resourceId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .viewResourceComment(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 举报违规用户
     */
    public void reportAbnormalUser(String userId, int resourceId, String abnormalContent, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // userId is already a String, so String.valueOf turns a null into the text "null".
        builder.add("user_id", String.valueOf(userId));
        // A resourceId of -1 leaves the resource_id key out entirely instead of sending -1. For
        // example, userId "8", resourceId -1 and content "spam" send only user_id,
        // abnormal_content and the token.
        if (resourceId != -1) {
            builder.add("resource_id", String.valueOf(resourceId));
        }
        builder.add("abnormal_content", abnormalContent);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .submitContactAbnormal(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void changeCommentStatus(int resourceId, int status, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // This sends the same resource_id and status pair to the same updateStatus endpoint as
        // ResourceStatusRepository.setResourceStatus, so for equal arguments the two requests are
        // identical.
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("status", String.valueOf(status));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .updateStatus(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void fetchCommentList(int resourceId, int page, Consumer<CommentListResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        // page is sent as given and size is fixed at 15, so page 2 sends page=2&size=15. Nothing
        // here checks that page is positive.
        builder.add("page", page + "");
        builder.add("size", "15");
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getCommentList(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 以 JSON 请求体查询 IM 用户信息
     */
    public void fetchImUserInfo(String userId, Consumer<ImUserInfoResponse> consumer, Consumer<Throwable> throwableConsumer) {
        // Unlike the form-based calls, the token is placed inside the JSON object through
        // getAccessToken() rather than addAccessToken. The resulting body has a user_id property
        // and an access_token property.
        JsonObject jo = new JsonObject();
        jo.addProperty("user_id", userId);
        jo.addProperty("access_token", getAccessToken());
        // The JSON text is sent with an explicit application/json; charset=utf-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
        disposable = RetrofitHelper.getInstance().getApiService()
                .getImUserInfo(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void fetchReportReasons(int resourceId, Consumer<ReasonResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // Only resource_id and the token are sent to getResourceReason, and the result is parsed
        // as ReasonResponse.
        builder.add("resource_id", String.valueOf(resourceId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getResourceReason(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void fetchResourceDetail(int resourceId, Consumer<ResourceDetailResponse> consumer, Consumer<Throwable> throwableConsumer) {
        // 项目详情
        Logger.silent(TAG, "resourceId " + resourceId);
        FormBody.Builder builder = new FormBody.Builder();
        // Uses the same fetchResourceDetail endpoint as
        // ResourceDetailRepository.fetchResourceById, but here the id is an int converted to text.
        builder.add("resource_id", String.valueOf(resourceId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchResourceDetail(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void fetchResourceComments(int resourceId, Consumer<ViewResourcesCommentResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getViewResourcesComment(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void fetchContactUser(String userId, int resourceId, Consumer<ContactUserResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // Follows the same -1 rule as reportAbnormalUser: resource_id is added only when
        // resourceId is not -1. The request goes to getContactUserInfo2.
        builder.add("user_id", String.valueOf(userId));
        if (resourceId != -1) {
            builder.add("resource_id", String.valueOf(resourceId));
        }
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getContactUserInfo2(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
