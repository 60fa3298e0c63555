/*
 * Lets the user edit an existing resource listing and pass the edited data on to a preview screen.
 * onCreate reads the ids from the intent, builds the image and tag lists, wires the click handlers
 * and starts the publisher contact loader. It then loads the category's tag list, and only after
 * that the resource detail, whose saved labels are matched to tags already in the adapter. Turning
 * the card switch on either uses a stored card count or runs goods fetch, confirm dialog, pay
 * dialog, order creation and payment. Payment success arrives through messageHandler or an event
 * bus event and checks the switch.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.Analytics;

import androidx.annotation.Nullable;

import app.adapter.CategoryTagAdapter;
import app.adapter.MediaGridAdapter;
import app.binding.SettingsBinding;
import app.helper.PermissionDialogs;
import app.helper.PublisherContactCard;
import app.imchat.ResourceDetailRepository;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.PayResult;
import com.telriro.android.xiangmubangbang.model.ProjectTagModel;
import com.telriro.android.xiangmubangbang.model.responsedto.CreateOrderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PublishCardGoodsResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceDetailResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TagListByCategoryIdResponse;

import dialog.PayDialog;
import dialog.SortOutServiceDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.ActivityCloseEvent;
import model.EventBus2;
import model.SafeText;
import model.TypedItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picture.PictureSelectorHelper;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import upload.MediaUploader;
import upload.UploadCallback;

/**
 * 资源编辑页面
 */
public class ResourceEditActivity extends BaseActivity<SettingsBinding, ResourceDetailRepository> {
    public static final String TAG = "ResourceEditActivity";
    public static final String EXTRA_RESOURCE_ID = "resource_id";
    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_CATEGORY_NAME = "category_name";
    /**
     * Request code for the content editor; onActivityResult acts only when it comes back together
     * with result code 18.
     */
    public static final int REQUEST_CODE_CONTENT = 17;

    /**
     * Read from the intent with -1 as the default, sent as a string to fetchResourceById and
     * forwarded unchanged to the preview screen.
     */
    public int resourceId;
    public int categoryId;
    public String categoryName;
    public CategoryTagAdapter tagAdapter;
    public MediaGridAdapter imageAdapter;
    /**
     * Set by bindTagDetail to 2 when provide data is used and 1 when need data is used; stays at
     * its previous value (0 at first) when neither applies.
     */
    public int projectType; // 项目类型：1-需求，2-提供

    // 标签回显任务
    public Disposable disposable;

    // 标签未选完整时阻止提交
    public boolean submitBlocked = true;

    // 管理资料加载
    public PublisherContactCard resourceLoader;

    /**
     * Bound to the main looper so toasts and switch updates run on the UI thread; pay hands this
     * handler to payAlipay, and a message whose what is 1 is read as a map of result strings.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    Logger.silent(TAG, "resultStatus: " + resultStatus);
                    // Only the status string "9000" is treated as success; any other status,
                    // including null, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        try {
                            // The switch update is guarded so a failure only logs, and the finally
                            // block records the purchase event whether or not setChecked throws.
                            binding.switchButton.setChecked(true);
                        } catch (Exception ignored) {
                            Logger.warn(TAG, "setChecked error.");
                        }finally {
                            Analytics.trackEvent("success_postcard_purchase", "state_convert");
                        }
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    // 创建订单并拉起支付
    //orderType 支付方式 2微信，其他支付宝
    private void createOrder(int goodsId, int orderType) {
        showLoading();
        // On success loading is closed right after pay is started, since pay runs its own request
        // without a loading indicator.
        viewModel.createOrder(goodsId, response -> {
            if(viewModel.isSuccess(response)){
                CreateOrderResponse.Data data = response.getData();
                if(data == null){
                    ToastUtils.showToast("服务器异常，请重试");
                    return;
                }
                pay(data.getOrder_sn(), orderType);
            }
            closeLoading();
        }, error -> {
            ToastUtils.showToast("下单失败，请重试");
            closeLoading();
        });
    }

    /**
     * Fetches the goods record for the card; only a successful response with data and a non-empty
     * android_price leads to the confirm dialog, any other outcome just closes loading.
     */
    private void publishCard() {
        showLoading();
        viewModel.fetchPublishCardGoods(response -> {
            closeLoading();
            if (viewModel.isSuccess(response)) {
                PublishCardGoodsResponse.Data data = response.getData();
                if (data == null) return;
                int num = data.getNum();
                int goodsId = data.getId();
                String android_price = data.getAndroid_price();
                if (TextUtils.isEmpty(android_price)) {
                    Logger.error(TAG, "get android_price is null.");
                    return;
                }
                showCommitDialog(goodsId, num, android_price);
            }
        }, error -> closeLoading());
    }

    // 加载资源详情
    private void loadResourceDetail() {
        showLoading();
        // A failed response toasts the server message and finishes the screen, because there is
        // nothing to edit without the detail.
        viewModel.fetchResourceById(String.valueOf(resourceId),response -> {
            closeLoading();
            if (viewModel.isSuccess(response)) {
                showResourceDetail(response.getData());
            } else {
                ToastUtils.showToast(response.getMsg());
                finish();
            }
        }, error -> closeLoading());
    }

    /**
     * Builds one ProjectTagModel per tag row by turning the row's selected position set into tab
     * id and title pairs. The first row with no selection sets submitBlocked, toasts its title and
     * returns the partial list, so callers must clear submitBlocked beforehand and check it
     * afterwards. Example: tabs A, B, C with positions {0, 2} give a model holding A and C.
     */
    private List<ProjectTagModel> collectProjectTags() {
        List<ProjectTagModel> result = new ArrayList<>();
        CategoryTagAdapter tagAdapter = (CategoryTagAdapter) binding.list2.getAdapter();
        if (tagAdapter != null) {
            int size = tagAdapter.getItemCount();
            for (int i = 0; i < size; i++) {
                List<TagListByCategoryIdResponse.Data.Category.Tab> tabList = tagAdapter.getTabList(i);
                // Rows whose tab list is null are skipped and never block submission.
                if (tabList != null) {
                    TagListByCategoryIdResponse.Data.Category category = tagAdapter.getItem(i);
                    if (category == null) {
                        return result;
                    }
                    if(category.getPosition() == null || category.getPosition().isEmpty()){
                        submitBlocked = true;
                        ToastUtils.showToast("请选择"+category.getTitle());
                        return result;
                    }
                    Set<Integer> selectPositions = category.getPosition();
                    List<ProjectTagModel.TabModel> selectedTabs = new ArrayList<>();
                    for (Integer identifier : selectPositions) {
                        // Each selected position is an index into tabList; an index outside its
                        // range throws.
                        TagListByCategoryIdResponse.Data.Category.Tab tab = tabList.get(identifier);
                        selectedTabs.add(new ProjectTagModel.TabModel(tab.getId(), tab.getTitle()));
                    }
                    ProjectTagModel element = new ProjectTagModel(category.getCategory_id(), category.getTitle(), selectedTabs);
                    result.add(element);
                }
            }
        }
        return result;
    }

    // 加载项目标签列表
    private void loadTagList() {
        showLoading();
        viewModel.fetchTagsByCategory(categoryId, response -> {
            closeLoading(); // 关闭Loading
            if (viewModel.isSuccess(response)) {
                TagListByCategoryIdResponse.Data data = response.getData();
                if (data != null) {
                    // 数据绑定
                    bindTagDetail(data);
                    // Ordering matters: showResourceDetail matches saved labels against
                    // tagAdapter.getItems(), so the tag categories must be submitted before the
                    // detail is loaded.
                    loadResourceDetail(); //标签数据加载完成后，进行资源详情数据加载
                }
            }
        }, error -> closeLoading());
    }

    private void bindClickListeners() {
        // Opens the content editor with text7 as its title and the current text6 text as its hint;
        // the edited text returns through onActivityResult.
        binding.text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                String title = binding.text7.getText().toString();
                String hint = binding.text6.getText().toString();
                startActivityForResult(new Intent(context, ReleaseProjectEditContentActivity.class)
                        .putExtra(ReleaseProjectEditContentActivity.EXTRA_CONTENT_TITLE, title)
                        .putExtra(ReleaseProjectEditContentActivity.EXTRA_CONTENT_HINT, hint), REQUEST_CODE_CONTENT);
            }
        });
        // The switch itself cannot be toggled; every state change goes through the layout2 click
        // below or through payment success.
        binding.switchButton.setButtonEnable(false); //按钮设置为不可点击
        binding.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (binding.switchButton.isChecked()) { //已使用
                    binding.switchButton.setChecked(false);
                } else { //未使用, 弹出购买卡片dialog
                    // 判断用户是否已经购买了名片
                    PrefsHelper instance = PrefsHelper.getInstance(context);
                    int cardCount = instance.getInt("bangbang_public_card_count", 0);
                    // A stored card count above zero turns the switch on without buying; otherwise
                    // the purchase flow starts with publishCard.
                    if (cardCount > 0) {
                        binding.switchButton.setChecked(true);
                    } else {
                        // 未购买过 请求商品信息接口， 展示商品dialog
                        publishCard();
                    }
                }
            }
        });

        binding.text5.setOnTouchListener(pressListener);
        binding.text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                Intent intent = new Intent(context, H5AgreementActivity.class).putExtra("protocol_type", 6);
                startActivity(intent);
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                String title = binding.editText.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast("请输入标题");
                    return;
                }
                // Reset before collecting, because collectProjectTags only ever sets the flag to
                // true; if it is true afterwards a tag row was left empty and the toast was
                // already shown.
                submitBlocked = false;
                List<ProjectTagModel> projectTags = collectProjectTags();
                if(submitBlocked) return;
                String detail = binding.text6.getText().toString();
                if (TextUtils.isEmpty(detail)) {
                    ToastUtils.showToast("请输入产品详情");
                    return;
                }
                // Submission needs the publisher data; if it is not loaded yet a reload is started
                // and the user is asked to try again.
                if (!resourceLoader.isDataLoaded()){
                    ToastUtils.showToast("资料加载中，请稍后重试");
                    resourceLoader.loadUserInfo();
                    return;
                }

                if (!resourceLoader.hasContactInfo()){
                    ToastUtils.showToast("请先完善发布者微信联系方式");
                    return;
                }

                boolean isPublicCard = binding.switchButton.isChecked();

                // 跳转
                Intent intent = new Intent(context, ResourcePreviewActivity.class);
                intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
                intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
                intent.putExtra(EXTRA_CATEGORY_NAME, categoryName);
                intent.putExtra("project_title", title);
                intent.putExtra("project_detail", detail);
                intent.putExtra("project_type", projectType);
                // The switch state travels as 1 for on and 0 for off.
                intent.putExtra("use_public_card", isPublicCard ? 1 : 0);
                // Wrapped in a new ArrayList so the Serializable putExtra overload applies, since
                // List itself is not a Serializable type.
                intent.putExtra("project_tag_list", new ArrayList<>(projectTags));
                MediaGridAdapter imageAdapter = (MediaGridAdapter) binding.list1.getAdapter();
                if(imageAdapter != null){
                    // Pictures are attached only when list1 has an adapter; the list holds
                    // uploaded remote URLs plus images from the loaded detail.
                    intent.putParcelableArrayListExtra("project_pictures", imageAdapter.getMedia());
                }
                startActivity(intent);
            }
        });
    }

    // 初始化图片列表
    private void setupImageList() {
        binding.list1.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Images scroll horizontally; the divider drawable is applied only when the resource
        // resolves to a non-null drawable.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.list1.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        Drawable dividerShape = ContextCompat.getDrawable(context, R.drawable.k1);
        if(dividerShape != null) divider.setDrawable(dividerShape);
        binding.list1.addItemDecoration(divider);
        imageAdapter = new MediaGridAdapter(context, 2);
        imageAdapter.setListener(new MediaGridAdapter.ActionListener() {
            @Override
            public void onAddClick() {
                // 存储权限检查
                PermissionDialogs.checkStoragePermissionByType(context,
                        2,
                        granted -> onPermissionResult(granted));
            }

            private void onPermissionResult(Boolean granted){
                // Existing media are passed so the picker can limit how many more may be chosen.
                pickImages(imageAdapter.getMedia());
            }
        });
        binding.list1.setAdapter(imageAdapter);
    }

    // 初始化标签列表
    private void setupTagList() {
        binding.list2.setNestedScrollingEnabled(false);
        binding.list2.setLayoutManager(new LinearLayoutManager(context));
        tagAdapter = new CategoryTagAdapter();
        binding.list2.setAdapter(tagAdapter);
    }

    // 挑选图片
    private void pickImages(ArrayList<LocalMedia> exists) {
        // At most nine images in total: with 4 already shown the picker allows 5 more, and with 9
        // shown it is given 0.
        int select = 9 - exists.size();
        PictureSelectorHelper.openSelector(context,select, null, new PictureSelectorHelper.PictureResultCallback() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Picked files are not added directly; only the remote URLs reported by the upload
                // reach the grid.
                ResourceEditActivity.this.uploadImages(result);
            }
        });
    }

    // 绑定数据
    public final void showResourceDetail(ResourceDetailResponse.Data data) {
        // A null detail leaves the form as bindTagDetail filled it.
        if (data == null) return;
        binding.editText.setText(data.getTitle());

        // 显示描述
        if(!TextUtils.isEmpty(data.getProvide_describe())){
            binding.text6.setText(data.getProvide_describe());
        } else if (!TextUtils.isEmpty(data.getNeed_describe())) {
            binding.text6.setText(data.getNeed_describe());
        }

        // 刷新标签列表
        List<ResourceDetailResponse.Data.ProvideLabels> provideLabels;
        // Non-empty provide labels are used, otherwise need labels, and a null list becomes empty
        // so the matching below simply finds nothing.
        if(data.getProvide_labels() != null && !(data.getProvide_labels().isEmpty())) {
            provideLabels = data.getProvide_labels();
        } else {
            provideLabels = data.getNeed_labels();
        }
        if (provideLabels == null) provideLabels = new ArrayList<>();

        // Matching runs on the io scheduler and writes selection sets into the adapter's category
        // objects; the adapter is refreshed only afterwards on the main thread. For each category
        // the first label with the same id is used, and the positions are the indexes of tabs
        // whose id appears in that label's list. Example: tab ids 5, 7, 9 and label ids 9, 5 give
        // positions {0, 2}.
        disposable = Observable.just(provideLabels)
                .subscribeOn(Schedulers.io())
                .map((Function<List<ResourceDetailResponse.Data.ProvideLabels>, Boolean>)  list -> {
                    List<TagListByCategoryIdResponse.Data.Category> categories = tagAdapter.getItems();
                    for (TagListByCategoryIdResponse.Data.Category category : categories) {
                        for (int i = 0; i < list.size(); i++) {
                            ResourceDetailResponse.Data.ProvideLabels labels = list.get(i);
                            if(labels.getId() == category.getId()) {
                                List<TagListByCategoryIdResponse.Data.Category.Tab> tabList = category.getTab_list();
                                List<ResourceDetailResponse.Data.ProvideLabels.LabelsList> labelsLists = labels.getList();
                                Set<Integer> positions = new HashSet<>();
                                for (int i1 = 0; i1 < tabList.size(); i1++) {
                                    for (int i2 = 0; i2 < labelsLists.size(); i2++) {
                                        if( tabList.get(i1).getId() == labelsLists.get(i2).getId()) {
                                            positions.add(i1);
                                            break;
                                        }
                                    }
                                }
                                // A fresh set is stored so each category owns its own selection
                                // set.
                                category.setPosition(new HashSet<>(positions));
                                break;
                            }
                        }
                    }
                    return true;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // On success the subscription is released before the refresh; on error it is
                    // released and the list is left unrefreshed.
                    disposeSubscription();
                    tagAdapter.notifyDataSetChanged();
                }, error -> disposeSubscription());

        // 显示图片
        List<String> imagePaths = data.getImages_arr();
        if (imagePaths != null && !imagePaths.isEmpty()) {
            for (String path : imagePaths) {
                // Saved images are added as http media after any items already in the grid.
                LocalMedia media = LocalMedia.generateHttpAsLocalMedia(path);
                imageAdapter.addMedia(media);
            }
        }

        // 设置是否开启专业名片
        int isCombing = data.getIs_combing();
        // Only is_combing equal to 1 turns the switch on; any other value turns it off.
        binding.switchButton.setChecked(isCombing == 1);

    }

    // 展示pay dialog
    private void showProfessionalCardDialog(int goodsId, int num, String price) {
        // The payment type chosen in this dialog is used as orderType in createOrder.
        PayDialog dialog = new PayDialog(context,"专业梳理卡", price);
        dialog.show();
        dialog.setListener(new PayDialog.PayCallback() {
            @Override
            public void onPayTypeSelected(int type) {
                createOrder(goodsId, type);
            }
        });
    }

    private void showCommitDialog(int goodsId, int num, String value) {
        // The confirm dialog comes first; only its commit opens the pay dialog with the same goods
        // id and price.
        SortOutServiceDialog dialog = new SortOutServiceDialog(context, value);
        dialog.show();
        dialog.setCommitListener(new SortOutServiceDialog.CommitListener() {
            @Override
            public void commit() {
                showProfessionalCardDialog(goodsId, num, value);
            }
        });
    }


    // 支付
    private void pay(String orderSN, int payType) {
        // The response data is the order string handed to the payment call; a failed response or
        // an empty string shows an error toast and starts no payment.
        viewModel.payOrder(orderSN, payType,response -> {
            if(!viewModel.isSuccess(response)){
                ToastUtils.showToast("系统异常，请稍后重试");
                return;
            }
            String orderString = response.getData();
            if(TextUtils.isEmpty(orderString)){
                ToastUtils.showToast("系统异常，请稍后重试");
                return;
            }
            // 微信
            if(payType == 2) {
                // The "4" passed here is the value onWeChatPayResp checks for before checking the
                // switch.
                launchWechatPay(context,orderString,"4");
            } else {
                // 支付宝
                payAlipay(messageHandler,orderString);
            }
        }, error -> ToastUtils.showToast("支付失败"));
    }

    /**
     * Chooses provide categories first, then need categories, and sets projectType and the
     * description fields from the chosen side. In each branch the description is used both as the
     * hint and as the text of text6, so the detail field starts prefilled.
     */
    private void bindTagDetail(TagListByCategoryIdResponse.Data data){
        List<TagListByCategoryIdResponse.Data.Category> supply = data.getProvide_category();
        List<TagListByCategoryIdResponse.Data.Category> demand = data.getNeed_category();

        // Called with null before any new list is submitted.
        tagAdapter.setSelectedTabs(null);

        // 显示提供标签
        if(supply != null && !supply.isEmpty()){
            projectType = 2;
            tagAdapter.submitList(supply);

            // 填充描述
            String supplyTitle = data.getProvide_description_title();
            String supplyDescription = data.getProvide_description();
            binding.text7.setText(supplyTitle);
            binding.text6.setHint(supplyDescription);
            binding.text6.setText(supplyDescription);
        }else if(demand != null && !demand.isEmpty()){
            projectType = 1;
            tagAdapter.submitList(demand);

            // 填充描述
            String demandTitle = data.getNeed_description_title();
            String demandDescription = data.getNeed_description();
            binding.text7.setText(demandTitle);
            binding.text6.setHint(demandDescription);
            binding.text6.setText(demandDescription);
        } else {
            // With neither category list non-empty the adapter keeps its list, and the side is
            // picked by whichever description title is non-empty; if both are empty nothing on the
            // form changes.
            String supplyTitle = data.getProvide_description_title();
            String demandTitle = data.getNeed_description_title();
            if(!TextUtils.isEmpty(supplyTitle)){
                projectType = 2;
                String supplyDescription = data.getProvide_description();
                binding.text7.setText(supplyTitle);
                binding.text6.setHint(supplyDescription);
                binding.text6.setText(supplyDescription);
            }else if(!TextUtils.isEmpty(demandTitle)){
                projectType = 1;
                String demandDescription = data.getNeed_description();
                binding.text7.setText(demandTitle);
                binding.text6.setHint(demandDescription);
                binding.text6.setText(demandDescription);
            }
        }
    }

    // 上传图片
    private void uploadImages(ArrayList<LocalMedia> paths) {
        // One loading indicator covers the whole batch; it is closed on failure or on completion.
        showLoading();
        MediaUploader.getInstance().upload(paths, new UploadCallback() {
            @Override
            public void onSuccess(String remoteUrl) {
                LocalMedia media = LocalMedia.generateHttpAsLocalMedia(remoteUrl);
                // Each URL reported as uploaded is appended to the grid as http media.
                imageAdapter.addMedia(media);
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                Logger.error(TAG, "uploadFailed : " + errorMsg);
            }

            @Override
            public void onComplete() {
                closeLoading();
                Logger.error(TAG, "upload onComplete.");
                // Scrolls to the newest item so freshly uploaded images are visible.
                binding.list1.scrollToPosition(imageAdapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public ResourceDetailRepository createViewModel() {
        return new ResourceDetailRepository();
    }

    @Override
    public SettingsBinding createBinding() {
        return SettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first because binding and context are used right after it.
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider1);
        // 绑定事件总线
        EventBus2.register(this);

        // 返回键点击事件
        binding.toolbar.setOnCloseClickListener(this::finish);

        // Missing extras default to -1, and that value is sent to the server as it is.
        resourceId = getIntent().getIntExtra(EXTRA_RESOURCE_ID, -1);
        categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, -1);
        categoryName = getIntent().getStringExtra(EXTRA_CATEGORY_NAME);

        // 设置标题
        if(!TextUtils.isEmpty(categoryName)) {
            binding.toolbar.setTitle(categoryName);
        } else {
            binding.toolbar.setTitle("资源编辑");
        }

        //设置标签列表
        setupTagList();

        //设置图片列表
        setupImageList();

        // 绑定事件点击
        bindClickListeners();


        // 加载发布者联系方式
        resourceLoader = new PublisherContactCard(context, binding);
        // Initialised before the user can submit; the submit handler checks isDataLoaded and
        // hasContactInfo on it.
        resourceLoader.init();

        // 加载数据
        loadTagList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解绑事件总线
        EventBus2.unregister(this);

        if(resourceLoader != null) resourceLoader.dispose(); // 析构
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityCloseEvent activityClose) {
        // 处理事件
        Logger.info(TAG, "onMessageEvent " + activityClose.getCode());
        // Only code 3 closes this screen; other codes are logged and ignored.
        switch (activityClose.getCode()) {
            case 3:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(TypedItem afterInfoChanged){
        // Kind 1 reloads the publisher data so that hasContactInfo reflects profile changes before
        // the next submit.
        if(afterInfoChanged.getKind() == 1){
            if(resourceLoader != null) resourceLoader.loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPayResp(SafeText payEvent){
        // getValueOrEmpty lets a missing value compare as unequal instead of throwing; the
        // purchase event is recorded even if setChecked fails.
        if(payEvent.getValueOrEmpty().equals("4")){
            try{
                binding.switchButton.setChecked(true);
            }catch(Exception e){
                Logger.warn(TAG, "setChecked error.");
            }
            Analytics.trackEvent("success_postcard_purchase", "state_convert");
        }
    }

    /**
     * Releases the tag matching subscription and clears the field; calling it again when the field
     * is null returns at once.
     */
    public void disposeSubscription(){
        if(disposable == null)  return;
        if(!disposable.isDisposed()){
            disposable.dispose();
            disposable = null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the content editor's result with code 18 updates text6, with the returned
        // content_text extra.
        if(requestCode == REQUEST_CODE_CONTENT && resultCode == 18){
            if(data == null){
                Logger.error(TAG, "onActivityResult data is null.");
                return;
            }
            String content = data.getStringExtra("content_text");

            binding.text6.setText(content);
        }
    }
}
