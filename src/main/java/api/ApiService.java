/*
 * Declares the app's HTTP endpoints for Retrofit: each method maps one server path to a request
 * body or headers and to the class the reply is parsed into. Most calls post a FormBody, OkHttp's
 * form-encoded RequestBody subtype, so those methods accept only form bodies at compile time,
 * while the methods typed with plain RequestBody accept any body the caller builds. Only
 * getAppConfig is a GET, and only the OSS config, app config and common-phrase calls take header
 * parameters. With Retrofit's RxJava call adapter the request is sent when the returned Observable
 * is subscribed, and each new subscription sends it again.
 */
package api;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.CommunicationRecordBean;
import com.telriro.android.xiangmubangbang.model.responsedto.AccessTokenResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AddCommentResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AddressListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AppConfigResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AppVersionResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AutoCommentTextListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CashOutRecordListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CategoryListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CollectListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CommentListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ComplaintListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ContactListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ContactUserResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CreateOrderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CustomerServiceResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.DoReleaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.EventMsgResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.FaceVerifyProviderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.FaqCategoryListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.FastLoginResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.HotSearchResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ImUserInfoResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.InterActiveNewsListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.InvitePosterResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.MineResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.MiniProgramContactSceneResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.MyBillListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.OAIDResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.OssConfigsResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PayResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PhraseCreateResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PhraseListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ProtocolResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PublishCardGoodsResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.RealAuthResultResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.RealAuthTokenResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ReasonResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceDetailResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.SendGreetingResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.SystemNewsListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TagListByCategoryIdResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TencentAuthStatusResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TencentAuthTokenResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TopCardGoodsResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserCommentListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ViewResourcesCommentResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.VipEquityGoodsResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;
import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service interface. Paths have no leading slash, so Retrofit resolves them against the
 * base URL's path; adding one would resolve from the host root instead. Every method returns Observable
 * typed with the class Retrofit parses the response into.
 */
public interface ApiService {

    /**
     * Declares no header parameters; the only per-call input is the form body, and the reply is
     * parsed as AccessTokenResponse.
     */
    @POST("api/auth/getAccessToken")
    Observable<AccessTokenResponse> requestAccessToken(@Body FormBody params);

    /**
     * Takes no body parameter; the token, version, equipment and device id travel as headers, and
     * the Java parameter key fills the header named equipment. Retrofit leaves out any header
     * whose argument is null, so a caller without a token still sends the request, just without
     * Authorization.
     */
    @POST("api/comm/getOssConfigs")
    Observable<OssConfigsResponse> getOssConfigs(@Header("Authorization") String token,
                                                    @Header("version") String version,
                                                    @Header("equipment") String key,
                                                    @Header("device_id") String deviceId);

    /**
     * Posts to the same path as getOssConfigs and parses the same OssConfigsResponse; the only
     * difference is the two extra headers android_pushes_id and phone_brands, so this variant is
     * the one that can report a push id and phone brand to the server.
     */
    @POST("api/comm/getOssConfigs")
    Observable<OssConfigsResponse> getOssConfigsWithPushInfo(@Header("Authorization") String token,
                                                    @Header("version") String version,
                                                    @Header("equipment") String equipment,
                                                    @Header("android_pushes_id") String pushId,
                                                    @Header("phone_brands") String phoneBrand,
                                                    @Header("device_id") String deviceId);

    @POST("api/auth/getAppVersion")
    Observable<AppVersionResponse> getAppVersion(@Body FormBody params);

    /**
     * The V1 SMS endpoint; it and sendSmsCode both parse only BaseResponse, so callers see just
     * what BaseResponse declares.
     */
    @POST("api/auth/sendSmsVerifyCode")
    Observable<BaseResponse> sendSmsVerifyCode(@Body FormBody params);

    /**
     * Unlike sendSmsVerifyCode, the body is RequestBody, not FormBody, so callers build a different body type
     * for each version.
     */
    @POST("api/auth/sendSmsVerifyCodeV2")
    Observable<BaseResponse> sendSmsCode(@Body RequestBody params);

    /**
     * The path says flashLogin while the parsed type is FastLoginResponse, so search for both
     * names when tracing login.
     */
    @POST("api/user/flashLogin")
    Observable<FastLoginResponse> flashLogin(@Body FormBody params);

    /**
     * logout, cancelAccount and deleteAccount post to three separate paths with the same form-body
     * shape and all parse BaseResponse, so the server, not this interface, tells them apart;
     * calling one in place of another still compiles.
     */
    @POST("api/user/logout")
    Observable<BaseResponse> logout(@Body FormBody params);

    @POST("api/user/cancelAccount")
    Observable<BaseResponse> cancelAccount(@Body FormBody params);

    @POST("api/user/deleteAccount")
    Observable<BaseResponse> deleteAccount(@Body FormBody params);

    /**
     * getImUserInfo, sendEventMsg, editUserInfo and getFaqCategoryList also take RequestBody bodies.
     */
    @POST("api/im/userInfo")
    Observable<ImUserInfoResponse> getImUserInfo(@Body RequestBody params);

    @POST("api/im/eventMsg")
    Observable<EventMsgResponse> sendEventMsg(@Body RequestBody params);

    /**
     * Unlike the two im calls above, sendGreeting takes a FormBody, so a non-form body built for
     * them will not compile here.
     */
    @POST("api/im/sendGreeting")
    Observable<SendGreetingResponse> sendGreeting(@Body FormBody params);

    @POST("api/news/getInterActiveNews")
    Observable<InterActiveNewsListResponse> getInterActiveNews(@Body FormBody params);

    @POST("api/news/getSystemNews")
    Observable<SystemNewsListResponse> getSystemNewsList(@Body FormBody params);

    @POST("api/user/getUserInfo")
    Observable<UserInfoResponse> getUserInfo(@Body FormBody params);

    /**
     * Parses the user-center reply into MineResponse rather than UserInfoResponse, so the two
     * profile calls cannot share a result handler.
     */
    @POST("api/user/userCenter")
    Observable<MineResponse> getUserCenter(@Body FormBody params);

    @POST("api/user/updateMobile")
    Observable<BaseResponse> updateMobile(@Body FormBody params);

    @POST("api/user/editUserInfo")
    Observable<BaseResponse> editUserInfo(@Body RequestBody  params);

    @POST("api/user/getUserBillList")
    Observable<MyBillListResponse> getUserBillList(@Body FormBody params);

    /**
     * withdrawFunds posts to the withdrawals path and gets only BaseResponse back; the list of
     * past withdrawals comes from getWithdrawalsList as CashOutRecordListResponse.
     */
    @POST("api/user/withdrawals")
    Observable<BaseResponse> withdrawFunds(@Body FormBody params);

    /**
     * Takes no argument besides the form body, so any on or off value has to be a form field the
     * caller adds.
     */
    @POST("api/user/mobileShowEnable")
    Observable<BaseResponse> setMobileShowEnable(@Body FormBody params);

    @POST("api/user/getWithdrawalsList")
    Observable<CashOutRecordListResponse> getWithdrawalsList(@Body FormBody params);

    /**
     * The cloudAuth calls form two token and status pairs, getToken with getStatus and
     * getTokenByTencent with getStatusByTencent, each parsed into its own types;
     * getFaceVerifyProvider shares the prefix but is a separate request with its own reply type.
     */
    @POST("api/cloudAuth/getProvider")
    Observable<FaceVerifyProviderResponse> getFaceVerifyProvider(@Body FormBody params);

    @POST("api/cloudAuth/getToken")
    Observable<RealAuthTokenResponse> getRealAuthToken(@Body FormBody params);

    @POST("api/cloudAuth/getStatus")
    Observable<RealAuthResultResponse> getRealAuthResult(@Body FormBody params);

    @POST("api/cloudAuth/getTokenByTencent")
    Observable<TencentAuthTokenResponse> getTencentAuthToken(@Body FormBody params);

    @POST("api/cloudAuth/getStatusByTencent")
    Observable<TencentAuthStatusResponse> getTencentAuthStatus(@Body FormBody params);

    /**
     * Three goods lists for the equity section, each with its own reply class, followed by the
     * order and payment calls; createEquityOrder and payVipEquity are separate requests, so
     * anything the payment call needs from the order must be put into its form body by the caller.
     */
    @POST("api/equity/getVipEquityGoods")
    Observable<VipEquityGoodsResponse> getVipEquityGoods(@Body FormBody params);

    @POST("api/equity/getPublishCardGoods")
    Observable<PublishCardGoodsResponse> getPublishCardGoods(@Body FormBody params);

    @POST("api/equity/getTopCardGoods")
    Observable<TopCardGoodsResponse> getTopCardGoods(@Body FormBody params);

    @POST("api/equity/createOrder")
    Observable<CreateOrderResponse> createEquityOrder(@Body FormBody params);

    @POST("api/equity/pay")
    Observable<PayResponse> payVipEquity(@Body FormBody params);

    @POST("api/comm/getOaidCert")
    Observable<OAIDResponse> getOaidCertificate(@Body FormBody params);

    @POST("api/invite/inviteUser")
    Observable<BaseResponse> inviteUser(@Body FormBody params);

    /**
     * The method is named getInvitePoster while its path is api/comm/getBackgroundImg.
     */
    @POST("api/comm/getBackgroundImg")
    Observable<InvitePosterResponse> getInvitePoster(@Body FormBody params);

    @POST("api/comm/getProtocol")
    Observable<ProtocolResponse> getProtocol(@Body FormBody params);

    /**
     * The method name updateStatus does not match its path, api/resource/freeContact;
     * changeResourceStatus is the call that posts to changeStatus.
     */
    @POST("api/resource/freeContact")
    Observable<BaseResponse> updateStatus(@Body FormBody params);

    @POST("api/resource/collect")
    Observable<BaseResponse> collectResource(@Body FormBody params);

    @POST("api/resource/report")
    Observable<BaseResponse> reportResource(@Body FormBody params);

    @POST("api/resource/getCategoryList")
    Observable<CategoryListResponse> getResourceCategoryList(@Body FormBody params);

    /**
     * Takes no argument besides the form body, so any category id goes in as a form field.
     */
    @POST("api/resource/getTagListByCategoryId")
    Observable<TagListByCategoryIdResponse> getTagListByCategoryId(@Body FormBody params);

    @POST("api/resource/getResourceList")
    Observable<ResourceListResponse> getResourceList(@Body FormBody params);

    @POST("api/resource/deleteResource")
    Observable<BaseResponse> deleteResource(@Body FormBody params);

    /**
     * releaseResource and editResource post to different paths but both parse DoReleaseResponse,
     * so code that handles a release reply can also take an edit reply.
     */
    @POST("api/resource/release")
    Observable<DoReleaseResponse> releaseResource(@Body FormBody params);

    @POST("api/resource/editResource")
    Observable<DoReleaseResponse> editResource(@Body FormBody params);

    @POST("api/resource/changeStatus")
    Observable<BaseResponse> changeResourceStatus(@Body FormBody params);

    @POST("api/resource/getReason")
    Observable<ReasonResponse> getResourceReason(@Body FormBody params);

    @POST("api/resource/getCollectList")
    Observable<CollectListResponse> getCollectList(@Body FormBody params);

    @POST("api/resource/getAddressList")
    Observable<AddressListResponse> getResourceAddressList(@Body FormBody params);

    @POST("api/resource/getDetail")
    Observable<ResourceDetailResponse> fetchResourceDetail(@Body FormBody params);

    @POST("api/resource/refresh")
    Observable<BaseResponse> refreshResource(@Body FormBody params);

    @POST("api/resource/getUserResourceList")
    Observable<UserResourceListResponse> getUserResourceList(@Body FormBody params);

    /**
     * setTop and cancelTop are separate paths rather than one toggle, and both are parsed as
     * BaseResponse.
     */
    @POST("api/resource/setTop")
    Observable<BaseResponse> setTop(@Body FormBody params);

    @POST("api/resource/cancelTop")
    Observable<BaseResponse> cancelTop(@Body FormBody params);

    @POST("api/resource/hotSearchTerms")
    Observable<HotSearchResponse> getHotSearchTerms(@Body FormBody params);

    /**
     * The only GET here: it has no body, so its only inputs are the version and equipment headers,
     * and unlike getOssConfigs it takes no Authorization argument.
     */
    @GET("api/comm/appConfig")
    Observable<AppConfigResponse> getAppConfig(@Header("version") String version,
                                                  @Header("equipment") String equipment);

    @POST("api/complaint/saveComplaint")
    Observable<BaseResponse> saveComplaint(@Body FormBody params);

    @POST("api/complaint/getComplaintList")
    Observable<ComplaintListResponse> getComplaintList(@Body FormBody params);

    /**
     * addComment is the one comment write that parses a dedicated AddCommentResponse; the other
     * writes below (view, delete, close, update text) parse BaseResponse, while each comment list
     * read has its own type.
     */
    @POST("api/comment/addComment")
    Observable<AddCommentResponse> addComment(@Body FormBody params);

    @POST("api/comment/getViewResourcesComment")
    Observable<ViewResourcesCommentResponse> getViewResourcesComment(@Body FormBody params);

    @POST("api/comment/getUserComment")
    Observable<UserCommentListResponse> getUserComments(@Body FormBody params);

    @POST("api/comment/getCommentList")
    Observable<CommentListResponse> getCommentList(@Body FormBody params);

    @POST("api/comment/viewResourceComment")
    Observable<BaseResponse> viewResourceComment(@Body FormBody params);

    @POST("api/comment/deleteComment")
    Observable<BaseResponse> deleteComment(@Body FormBody params);

    @POST("api/comment/closeUserAutoComment")
    Observable<BaseResponse> closeUserAutoComment(@Body FormBody params);

    @POST("api/comment/closeComment")
    Observable<BaseResponse> closeComment(@Body FormBody params);

    @POST("api/comment/getUserAutoCommentTextList")
    Observable<AutoCommentTextListResponse> getUserAutoCommentTextList(@Body FormBody params);

    @POST("api/comment/updateUserAutoCommentText")
    Observable<BaseResponse> updateUserAutoCommentText(@Body FormBody params);

    /**
     * getContactList and getCommunicationRecords post to the same path, api/contact/contactList,
     * and differ only in the class the reply is parsed into; CommunicationRecordBean comes from
     * the model package rather than responsedto, so a change in the server reply must be kept in
     * step with both classes.
     */
    @POST("api/contact/contactList")
    Observable<ContactListResponse> getContactList(@Body FormBody params);

    @POST("api/contact/contactList")
    Observable<CommunicationRecordBean> getCommunicationRecords(@Body FormBody params);

    @POST("api/customerService/getLinkUrl")
    Observable<CustomerServiceResponse> getCustomerServiceLink(@Body FormBody params);

    /**
     * getContactUserInfo posts to getContactUser and parses BaseResponse, while
     * getContactUserInfo2 posts to a different path, contactUser, and parses ContactUserResponse;
     * the two are not interchangeable despite the similar names.
     */
    @POST("api/contact/getContactUser")
    Observable<BaseResponse> getContactUserInfo(@Body FormBody params);

    @POST("api/contact/contactUser")
    Observable<ContactUserResponse> getContactUserInfo2(@Body FormBody params);

    @POST("api/faq/getCategoryList")
    Observable<FaqCategoryListResponse> getFaqCategoryList(@Body RequestBody params);

    @POST("api/contact/abnormalSubmit")
    Observable<BaseResponse> submitContactAbnormal(@Body FormBody params);

    /**
     * This path has one more segment than the rest, under api/miniProgram/contact.
     */
    @POST("api/miniProgram/contact/createSceneByContactLog")
    Observable<MiniProgramContactSceneResponse> createMiniProgramContactScene(@Body FormBody params);

    @POST("api/user/updatePassword")
    Observable<BaseResponse> updatePassword(@Body FormBody params);

    /**
     * Each commonlySentence call takes the token as an explicit Authorization header plus a RequestBody
     * body; a null token omits the header.
     */
    @POST("api/commonlySentence/getList")
    Observable<PhraseListResponse> getPhraseList(@Header("Authorization") String token, @Body RequestBody params);

    /**
     * createPhrase parses PhraseCreateResponse, while update and delete parse only BaseResponse.
     */
    @POST("api/commonlySentence/create")
    Observable<PhraseCreateResponse> createPhrase(@Header("Authorization") String token, @Body RequestBody params);

    @POST("api/commonlySentence/update")
    Observable<BaseResponse> editPhrase(@Header("Authorization") String token, @Body RequestBody params);

    @POST("api/commonlySentence/delete")
    Observable<BaseResponse> deletePhrase(@Header("Authorization") String token, @Body RequestBody params);

    /**
     * Parsed as BaseResponse, so callers get only what BaseResponse declares from the
     * invite-income path.
     */
    @POST("api/invite/getInviteIncome")
    Observable<BaseResponse> getInviteIncome(@Body FormBody params);

}
