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

import io.reactivex.rxjava3.core.i0_2;

import mm.e0_2;
import mm.s_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service interface. Paths have no leading slash, so Retrofit resolves them against the
 * base URL's path; adding one would resolve from the host root instead. Every method returns i0_2
 * typed with the class Retrofit parses the response into.
 */
public interface ApiService {

    /**
     * Only a few calls take Authorization as a parameter: both OSS config calls and the
     * commonlySentence group. The rest declare no per-call header.
     */
    @POST("api/auth/getAccessToken")
    i0_2<AccessTokenResponse> getAccessToken(@Body s_2 params);

    /**
     * Header names are literal and must match the server. Retrofit leaves out a header whose
     * argument is null, so a missing device id is sent as no header rather than an empty one.
     */
    @POST("api/comm/getOssConfigs")
    i0_2<OssConfigsResponse> getOssConfigs(@Header("Authorization") String token,
                                                    @Header("version") String version,
                                                    @Header("equipment") String key,
                                                    @Header("device_id") String deviceId);

    /**
     * Same path as getOssConfigs with two extra headers, android_pushes_id and phone_brands. The
     * equipment parameter is named key there and equipment here; only the annotation name reaches
     * the server.
     */
    @POST("api/comm/getOssConfigs")
    i0_2<OssConfigsResponse> getOssConfigsWithPushInfo(@Header("Authorization") String token,
                                                    @Header("version") String version,
                                                    @Header("equipment") String equipment,
                                                    @Header("android_pushes_id") String pushId,
                                                    @Header("phone_brands") String phoneBrand,
                                                    @Header("device_id") String deviceId);

    @POST("api/auth/getAppVersion")
    i0_2<AppVersionResponse> getAppVersion(@Body s_2 params);

    @POST("api/auth/sendSmsVerifyCode")
    i0_2<BaseResponse> sendSmsVerifyCode(@Body s_2 params);

    /**
     * Unlike sendSmsVerifyCode, the body is e0_2, not s_2, so callers build a different body type
     * for each version.
     */
    @POST("api/auth/sendSmsVerifyCodeV2")
    i0_2<BaseResponse> sendSmsVerifyCodeV2(@Body e0_2 params);

    @POST("api/user/flashLogin")
    i0_2<FastLoginResponse> flashLogin(@Body s_2 params);

    @POST("api/user/logout")
    i0_2<BaseResponse> logout(@Body s_2 params);

    @POST("api/user/cancelAccount")
    i0_2<BaseResponse> cancelAccount(@Body s_2 params);

    /**
     * getImUserInfo, getEventMessages, editUserInfo and getFaqCategoryList also take e0_2 bodies.
     */
    @POST("api/im/userInfo")
    i0_2<ImUserInfoResponse> getImUserInfo(@Body e0_2 params);

    @POST("api/im/eventMsg")
    i0_2<EventMsgResponse> getEventMessages(@Body e0_2 params);

    @POST("api/im/sendGreeting")
    i0_2<SendGreetingResponse> sendGreeting(@Body s_2 params);

    @POST("api/news/getInterActiveNews")
    i0_2<InterActiveNewsListResponse> getInterActiveNews(@Body s_2 params);

    @POST("api/news/getSystemNews")
    i0_2<SystemNewsListResponse> getSystemNewsList(@Body s_2 params);

    @POST("api/user/getUserInfo")
    i0_2<UserInfoResponse> getUserInfo(@Body s_2 params);

    @POST("api/user/userCenter")
    i0_2<MineResponse> getUserCenter(@Body s_2 params);

    @POST("api/user/updateMobile")
    i0_2<BaseResponse> updateMobile(@Body s_2 params);

    @POST("api/user/editUserInfo")
    i0_2<BaseResponse> editUserInfo(@Body e0_2  params);

    @POST("api/user/getUserBillList")
    i0_2<MyBillListResponse> getUserBillList(@Body s_2 params);

    /**
     * Method names need not match paths: withdrawFunds posts to withdrawals, and getInvitePoster
     * posts to getBackgroundImg. Search by path string when tracing a server endpoint.
     */
    @POST("api/user/withdrawals")
    i0_2<BaseResponse> withdrawFunds(@Body s_2 params);

    @POST("api/user/mobileShowEnable")
    i0_2<BaseResponse> setMobileShowEnable(@Body s_2 params);

    @POST("api/user/getWithdrawalsList")
    i0_2<CashOutRecordListResponse> getWithdrawalsList(@Body s_2 params);

    @POST("api/cloudAuth/getProvider")
    i0_2<FaceVerifyProviderResponse> getFaceVerifyProvider(@Body s_2 params);

    @POST("api/cloudAuth/getToken")
    i0_2<RealAuthTokenResponse> getRealAuthToken(@Body s_2 params);

    @POST("api/cloudAuth/getStatus")
    i0_2<RealAuthResultResponse> getRealAuthResult(@Body s_2 params);

    @POST("api/cloudAuth/getTokenByTencent")
    i0_2<TencentAuthTokenResponse> getTencentAuthToken(@Body s_2 params);

    @POST("api/cloudAuth/getStatusByTencent")
    i0_2<TencentAuthStatusResponse> getTencentAuthStatus(@Body s_2 params);

    @POST("api/equity/getVipEquityGoods")
    i0_2<VipEquityGoodsResponse> getVipEquityGoods(@Body s_2 params);

    @POST("api/equity/getPublishCardGoods")
    i0_2<PublishCardGoodsResponse> getPublishCardGoods(@Body s_2 params);

    @POST("api/equity/getTopCardGoods")
    i0_2<TopCardGoodsResponse> getTopCardGoods(@Body s_2 params);

    @POST("api/equity/createOrder")
    i0_2<CreateOrderResponse> createEquityOrder(@Body s_2 params);

    @POST("api/equity/pay")
    i0_2<PayResponse> payVipEquity(@Body s_2 params);

    @POST("api/comm/getOaidCert")
    i0_2<OAIDResponse> getOaidCertificate(@Body s_2 params);

    @POST("api/invite/inviteUser")
    i0_2<BaseResponse> inviteUser(@Body s_2 params);

    @POST("api/comm/getBackgroundImg")
    i0_2<InvitePosterResponse> getInvitePoster(@Body s_2 params);

    @POST("api/comm/getProtocol")
    i0_2<ProtocolResponse> getProtocol(@Body s_2 params);

    @POST("api/resource/freeContact")
    i0_2<BaseResponse> freeContactResource(@Body s_2 params);

    @POST("api/resource/collect")
    i0_2<BaseResponse> collectResource(@Body s_2 params);

    @POST("api/resource/getCategoryList")
    i0_2<CategoryListResponse> getResourceCategoryList(@Body s_2 params);

    @POST("api/resource/getTagListByCategoryId")
    i0_2<TagListByCategoryIdResponse> getTagListByCategoryId(@Body s_2 params);

    @POST("api/resource/getResourceList")
    i0_2<ResourceListResponse> getResourceList(@Body s_2 params);

    @POST("api/resource/deleteResource")
    i0_2<BaseResponse> deleteResource(@Body s_2 params);

    /**
     * releaseResource and editResource share DoReleaseResponse, so a change to that class affects
     * both calls.
     */
    @POST("api/resource/release")
    i0_2<DoReleaseResponse> releaseResource(@Body s_2 params);

    @POST("api/resource/editResource")
    i0_2<DoReleaseResponse> editResource(@Body s_2 params);

    @POST("api/resource/changeStatus")
    i0_2<BaseResponse> changeResourceStatus(@Body s_2 params);

    @POST("api/resource/getReason")
    i0_2<ReasonResponse> getResourceReason(@Body s_2 params);

    @POST("api/resource/getCollectList")
    i0_2<CollectListResponse> getCollectList(@Body s_2 params);

    @POST("api/resource/getAddressList")
    i0_2<AddressListResponse> getResourceAddressList(@Body s_2 params);

    @POST("api/resource/getDetail")
    i0_2<ResourceDetailResponse> getResourceDetail(@Body s_2 params);

    @POST("api/resource/refresh")
    i0_2<BaseResponse> refreshResource(@Body s_2 params);

    @POST("api/resource/getUserResourceList")
    i0_2<UserResourceListResponse> getUserResourceList(@Body s_2 params);

    /**
     * setTop and cancelTop are separate endpoints rather than one toggled call.
     */
    @POST("api/resource/setTop")
    i0_2<BaseResponse> setTop(@Body s_2 params);

    @POST("api/resource/cancelTop")
    i0_2<BaseResponse> cancelTop(@Body s_2 params);

    @POST("api/resource/hotSearchTerms")
    i0_2<HotSearchResponse> getHotSearchTerms(@Body s_2 params);

    /**
     * The only GET here. It carries no body and no Authorization parameter; version and equipment
     * go as headers.
     */
    @GET("api/comm/appConfig")
    i0_2<AppConfigResponse> getAppConfig(@Header("version") String version,
                                                  @Header("equipment") String equipment);

    @POST("api/complaint/saveComplaint")
    i0_2<BaseResponse> saveComplaint(@Body s_2 params);

    @POST("api/complaint/getComplaintList")
    i0_2<ComplaintListResponse> getComplaintList(@Body s_2 params);

    @POST("api/comment/addComment")
    i0_2<AddCommentResponse> addComment(@Body s_2 params);

    @POST("api/comment/getViewResourcesComment")
    i0_2<ViewResourcesCommentResponse> getViewResourcesComment(@Body s_2 params);

    @POST("api/comment/getUserComment")
    i0_2<UserCommentListResponse> getUserComments(@Body s_2 params);

    @POST("api/comment/getCommentList")
    i0_2<CommentListResponse> getCommentList(@Body s_2 params);

    @POST("api/comment/viewResourceComment")
    i0_2<BaseResponse> viewResourceComment(@Body s_2 params);

    @POST("api/comment/deleteComment")
    i0_2<BaseResponse> deleteComment(@Body s_2 params);

    @POST("api/comment/closeUserAutoComment")
    i0_2<BaseResponse> closeUserAutoComment(@Body s_2 params);

    @POST("api/comment/closeComment")
    i0_2<BaseResponse> closeComment(@Body s_2 params);

    @POST("api/comment/getUserAutoCommentTextList")
    i0_2<AutoCommentTextListResponse> getUserAutoCommentTextList(@Body s_2 params);

    @POST("api/comment/updateUserAutoCommentText")
    i0_2<BaseResponse> updateUserAutoCommentText(@Body s_2 params);

    /**
     * getContactList and getCommunicationRecords post to the same path and differ only in the
     * class the response is parsed into, so a path change must be made in both.
     */
    @POST("api/contact/contactList")
    i0_2<ContactListResponse> getContactList(@Body s_2 params);

    @POST("api/contact/contactList")
    i0_2<CommunicationRecordBean> getCommunicationRecords(@Body s_2 params);

    @POST("api/customerService/getLinkUrl")
    i0_2<CustomerServiceResponse> getCustomerServiceLink(@Body s_2 params);

    /**
     * Similar names, different paths: this posts to getContactUser and returns BaseResponse, while
     * getContactUserInfo2 posts to contactUser.
     */
    @POST("api/contact/getContactUser")
    i0_2<BaseResponse> getContactUserInfo(@Body s_2 params);

    @POST("api/contact/contactUser")
    i0_2<ContactUserResponse> getContactUserInfo2(@Body s_2 params);

    /**
     * This path is under api/faq and is distinct from the resource getCategoryList, which returns
     * a different type.
     */
    @POST("api/faq/getCategoryList")
    i0_2<FaqCategoryListResponse> getFaqCategoryList(@Body e0_2 params);

    @POST("api/contact/abnormalSubmit")
    i0_2<BaseResponse> submitContactAbnormal(@Body s_2 params);

    @POST("api/miniProgram/contact/createSceneByContactLog")
    i0_2<MiniProgramContactSceneResponse> createMiniProgramContactScene(@Body s_2 params);

    @POST("api/user/updatePassword")
    i0_2<BaseResponse> updatePassword(@Body s_2 params);

    /**
     * Each commonlySentence call takes the token as an explicit Authorization header plus an e0_2
     * body; a null token omits the header.
     */
    @POST("api/commonlySentence/getList")
    i0_2<PhraseListResponse> getCommonPhraseList(@Header("Authorization") String token, @Body e0_2 params);

    @POST("api/commonlySentence/create")
    i0_2<PhraseCreateResponse> createCommonPhrase(@Header("Authorization") String token, @Body e0_2 params);

    @POST("api/commonlySentence/update")
    i0_2<BaseResponse> updateCommonPhrase(@Header("Authorization") String token, @Body e0_2 params);

    @POST("api/commonlySentence/delete")
    i0_2<BaseResponse> deleteCommonPhrase(@Header("Authorization") String token, @Body e0_2 params);

    @POST("api/invite/getInviteIncome")
    i0_2<BaseResponse> getInviteIncome(@Body s_2 params);

}
