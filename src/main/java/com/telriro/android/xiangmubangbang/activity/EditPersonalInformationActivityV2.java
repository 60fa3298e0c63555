/*
 * Lets a user view and edit their personal profile: avatar, nickname, gender, age group, company,
 * position, up to eight WeChat IDs and up to eight QR-code pictures. On create it wires the click
 * handlers, builds the position tags and picture grid, then fetches the user's data and fills the
 * views and fields from it. Single-line edits go through DataInputActivity, and each result comes
 * back through onActivityResult keyed by a data_type value. Avatar and pictures are uploaded first
 * and only their returned URLs are kept. The submit button validates the fields, may ask for
 * confirmation when locked-style fields changed, then posts everything and finishes on success.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.MediaGridAdapter;
import app.helper.ContactPrefs;
import app.helper.PermissionDialogs;
import app.imchat.UserProfileApi;

import com.telriro.android.xiangmubangbang.view.flowlayout.FlowLayout;

import app.binding.ProfileScrollBinding2;
import app.binding.SingleTextBinding;
import app.binding.SingleTextBinding4;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.ContactTypeModel;
import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagAdapter;

import dialog.DialogHelper;
import dialog.SelectPictureDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration;

import model.EventBus2;
import model.TypedItem;

import upload.MediaUploader;
import upload.UploadCallback;

import picture.PictureSelectorHelper;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * Screen state lives in public fields that fillUserData seeds and the pickers, uploads and
 * activity results update; the submit handler reads them back together with the text currently
 * shown in the bound views.
 */
@SuppressLint("ClickableViewAccessibility")
public class EditPersonalInformationActivityV2 extends BaseActivity<ProfileScrollBinding2, UserProfileApi> {

    public static final String TAG = "EditPersonalInformationActivityV2";
    /**
     * One request code serves every DataInputActivity launch (nickname, position, company, new
     * WeChat ID); onActivityResult tells them apart by the returned data_type.
     */
    public static final int REQUEST_CODE = 0x01;
    /**
     * Caps both the WeChat ID list and the QR picture grid, and is the denominator of their "n/8"
     * counters.
     */
    public static final int MAX_COUNT = 8;
    /**
     * Sentinel entry appended to the WeChat tag list to render the "新增微信号" add button; it is never
     * stored in wechatIds.
     */
    public static final String WECHAT_EMPTY_KEY = "wechat_null_empty";

    /**
     * Original avatar, nickname and company as loaded from the server, kept only so hasInfoChanged
     * can compare them with what the user is about to submit.
     */
    public String headPicUrl = "";
    public String nickname = "";
    public String company = "";
    public boolean nicknameEditable;
    public boolean headPicEditable;
    public boolean companyEditable;
    /**
     * Current avatar URL: starts as the loaded one and is replaced only after a successful upload;
     * submit refuses to proceed while it is empty.
     */
    public String uploadedHeadPic = "";
    /**
     * Holds "1" or "2" once known; stays empty if the server sent any other gender value, which
     * forces the user through the gender picker before submitting.
     */
    public String gender = "";
    /**
     * Type of the age group last chosen in the picker, passed back as its preselection; the
     * submitted age group is the displayed name, not this value.
     */
    public String contactType = "";
    public MediaGridAdapter pictureAdapter;
    /**
     * Loaded from the server and sent back on submit; no control on this screen changes it.
     */
    public int hasComputer = 0;
    public List<String> wechatIds = new ArrayList<>();
    /**
     * Upload callbacks hand the avatar URL to this main-looper handler, so the field update and
     * image load run on the main thread whichever thread the callback uses. An empty URL is the
     * failure signal and shows a toast instead.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String headPic = (String) msg.obj;
            if (!TextUtils.isEmpty(headPic)) {
                uploadedHeadPic = headPic;
                ImageLoader.loadWithPlaceholder(uploadedHeadPic, binding.avatar);
            } else {
                closeLoading();
                ToastUtils.showToast("头像上传失败，请更换网络后重试");
            }
        }
    };

    @Override
    public UserProfileApi createViewModel() {
        return new UserProfileApi();
    }

    @Override
    public ProfileScrollBinding2 createBinding() {
        return ProfileScrollBinding2.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Base class setup must run first, since binding and viewModel are used immediately below.
        super.onCreate(savedInstanceState);

        // 设置顶部状态栏
        setupStatusBar(this, binding.divider);

        // 设置close按钮的点击事件
        binding.toolbar.setOnCloseClickListener(this::finish);

        // 设置头像的触摸监听
        binding.avatar.setOnTouchListener(pressListener);

        // 设置头像点击事件
        binding.avatar.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            // 检查头像编辑权限
            if (!headPicEditable) {
                DialogHelper.showProfileLockedDialog(context);
                return;
            }

            // 权限检查在拍照和相册时进行
            openAvatarChooser();
        });

        // 设置其他编辑项的点击事件
        setupAllClickListeners();

        // 初始化数据
        setupPositionTags(viewModel.getOccupationOptions());
        // The picture adapter must exist before loadUserData, because fillUserData adds the
        // server's QR codes to it.
        setupPictureAdapter();

        // 加载用户数据
        loadUserData();
    }

    /**
     * 从API加载用户数据
     */
    private void loadUserData() {
        showLoading();
        // Any failure, or a response that is not successful, only clears the loading indicator,
        // leaving the screen with its empty defaults.
        viewModel.fetchUserInfo(getUserId2(), response -> {
            closeLoading();
            if (viewModel.isSuccess(response)) {
                var data = response.getData();
                // A successful response without data is logged and ignored rather than filling the
                // views with nulls.
                if (data == null) {
                    Logger.error(TAG, "data is null.");
                    return;
                }
                fillUserData(data);
            }
        }, throwable -> {
            closeLoading();
        });
    }

    /**
     * 填充用户数据到UI
     */
    private void fillUserData(UserInfoResponse.Data data) {
        // 保存编辑权限标志
        nicknameEditable = data.isNickname_editable();
        headPicEditable = data.isHead_pic_editable();
        companyEditable = data.isCompany_editable();

        // 保存原始信息用于编辑检测
        headPicUrl = data.getHead_pic();
        nickname = data.getNickname();
        company = data.getCompany();

        // 头像
        uploadedHeadPic = data.getHead_pic();
        ImageLoader.loadWithPlaceholder(uploadedHeadPic, binding.avatar);

        // 昵称（从 nickname 字段获取）
        binding.countText.setText(data.getNickname());

        // 性别（根据 gender 数值判断：1=男，2=女）
        int genderValue = data.getGender();
        if (genderValue == 1) {
            gender = "1";
            binding.statusText.setText("男");
        } else if (genderValue == 2) {
            gender = "2";
            binding.statusText.setText("女");
        }

        // 电脑
        hasComputer = data.getHas_computer();

        // 年龄段
        binding.titleText.setText(StringUtils.nullToEmpty(data.getAge_group()));

        // 公司名称（从 company 字段获取）
        binding.subtitleText.setText(data.getCompany());

        // 公司字数统计
        binding.detailText.setText(StringUtils.nullToEmpty(data.getCompany()).length() + "/10");

        // 职位（从 position 字段获取）
        binding.priceText.setText(data.getPosition());

        // 职位字数统计
        binding.dateText.setText(StringUtils.nullToEmpty(data.getPosition()).length() + "/10");

        // 微信ID列表
        List<String> wechat_ids = data.getWechat_ids();
        if (wechat_ids != null && !wechat_ids.isEmpty()) {
            // Appends to whatever is already in wechatIds, which starts empty for the single load
            // done in onCreate.
            this.wechatIds.addAll(wechat_ids);
        }
        // Called even when there are no IDs so the add-button tag and the "0/8" counter are shown.
        refreshWechatTagList();
        // 微信二维码列表
        List<String> wechat_qrcodes = data.getWechat_qrcodes();

        // 将二维码添加到图片列表
        if (wechat_qrcodes != null && !wechat_qrcodes.isEmpty()) {
            for (String qrcodeUrl : wechat_qrcodes) {
                // Server URLs are wrapped as LocalMedia so they sit in the same grid as freshly
                // uploaded pictures and are read back the same way on submit.
                var localMedia = LocalMedia.generateHttpAsLocalMedia(qrcodeUrl);
                pictureAdapter.addMedia(localMedia);
            }
            updatePictureCount();
        }
    }

    /**
     * 设置所有编辑项的点击事件
     */
    private void setupAllClickListeners() {
        // 昵称
        binding.countText.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            if (!nicknameEditable) {
                DialogHelper.showProfileLockedDialog(context);
                return;
            }

            // data_type 1 is the nickname editor; the current text is passed as the starting value
            // and the result lands in onActivityResult case 1.
            Intent intent = new Intent(context, DataInputActivity.class);
            intent.putExtra("data_type", 1);
            intent.putExtra("data_text", binding.countText.getText().toString().trim());
            startActivityForResult(intent, REQUEST_CODE);
        });

        // 性别
        binding.statusText.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            showGenderPicker();
        });

        // 年龄段
        binding.titleText.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            showAgePicker();
        });

        // 职位
        binding.priceText.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            Intent intent = new Intent(context, DataInputActivity.class);
            intent.putExtra("data_type", 2);
            intent.putExtra("data_max_length", 10);
            intent.putExtra("data_text", binding.priceText.getText().toString().trim());
            // The position editor also receives the occupation options as suggestion tags, and is
            // capped at 10 characters like the company editor.
            intent.putStringArrayListExtra("data_position_tags", new ArrayList<>(viewModel.getOccupationOptions()));
            startActivityForResult(intent, REQUEST_CODE);
        });

        // 公司名称
        binding.subtitleText.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            if (!companyEditable) {
                DialogHelper.showProfileLockedDialog(context);
                return;
            }
            Intent intent = new Intent(context, DataInputActivity.class);
            intent.putExtra("data_type", 3);
            intent.putExtra("data_max_length", 10);
            intent.putExtra("data_text", binding.subtitleText.getText().toString().trim());
            startActivityForResult(intent, REQUEST_CODE);
        });

        // 提交按钮
        binding.button.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            // 验证头像
            if (TextUtils.isEmpty(uploadedHeadPic)) {
                ToastUtils.showToast("请上传头像");
                return;
            }

            // 验证昵称
            String nickname = binding.countText.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.showToast("请输入昵称");
                return;
            }

            // 验证性别
            if (TextUtils.isEmpty(gender)) {
                ToastUtils.showToast("请选择性别");
                return;
            }
            // Safe to parse here because gender only ever holds a value set by fillUserData
            // ("1"/"2") or by the gender picker's option type.
            int genderInt = Integer.parseInt(gender);

            // 验证年龄段
            String ageGroup = binding.titleText.getText().toString().trim();
            if (TextUtils.isEmpty(ageGroup)) {
                ToastUtils.showToast("请选择年龄阶段");
                return;
            }

            // 验证职位
            String position = binding.priceText.getText().toString().trim();
            if (TextUtils.isEmpty(position)) {
                ToastUtils.showToast("请输入职位或身份");
                return;
            }

            // 获取可选字段
            String company = binding.subtitleText.getText().toString().trim();

            // 获取微信号列表
            List<String> wechatIds = new ArrayList<>(this.wechatIds);

            // 获取二维码列表
            List<String> wechatQrcodes = new ArrayList<>();
            // QR-code list is rebuilt from the adapter's media paths, which are the server or
            // upload URLs added earlier.
            MediaGridAdapter adapter = (MediaGridAdapter) binding.recyclerView.getAdapter();
            if (adapter != null) {
                for (var media : adapter.getMedia()) {
                    wechatQrcodes.add(media.getPath());
                }
            }

            // 检查是否有字段被编辑，如果有则显示确认对话框
            if (hasInfoChanged(uploadedHeadPic, nickname, company)) {
                DialogHelper.showProfileEditConfirmDialog(context, confirmed ->
                        submitProfile(nickname, genderInt, ageGroup, hasComputer, company, position, wechatIds, wechatQrcodes));
            } else {
                // 没有编辑这些字段，直接提交
                submitProfile(nickname, genderInt, ageGroup, hasComputer, company, position, wechatIds, wechatQrcodes);
            }
        });
    }

    /**
     * 设置职位标签
     */
    private void setupPositionTags(List<String> items) {
        // Null or empty options hide the tag layout and skip adapter setup.
        if (items == null || items.isEmpty()) {
            binding.tagLayoutOne.setVisibility(View.GONE);
            return;
        }
        binding.tagLayoutOne.setVisibility(View.GONE);
        TagAdapter<String> tagAdapter = new TagAdapter<>(items) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                SingleTextBinding binding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                binding.text.setText(t);
                return binding.getRoot();
            }
        };
        binding.tagLayoutOne.setAdapter(tagAdapter);

        // Tapping a suggestion copies it into the position view and refreshes its counter, e.g. a
        // 6-character tag shows "6/10"; returning false leaves further click handling to the
        // layout.
        binding.tagLayoutOne.setOnTagClickListener((view, i, parent) -> {
            String text = items.get(i);
            if (TextUtils.isEmpty(text)) {
                Logger.error(TAG, "onTagClick text is null.");
                return false;
            }
            this.binding.priceText.setText(text);
            this.binding.dateText.setText( text.length() + "/10");
            return false;
        });
    }

    /**
     * 刷新微信标签列表
     */
    public final void refreshWechatTagList() {
        // Rebuilds the whole tag adapter each time, so after every add or remove the display and
        // counter reflect wechatIds exactly.
        updateTagCount();
        List<String> items = new ArrayList<>();
        if (wechatIds == null) {
            wechatIds = new ArrayList<>();
        }
        items.addAll(wechatIds);
        // Add-button tag appears only below the cap: with 7 IDs the list has 8 entries ending in
        // the sentinel, with 8 IDs there is no way to add more.
        if (items.size() < MAX_COUNT) {
            items.add(WECHAT_EMPTY_KEY);
        }

        TagAdapter<String> tagAdapter = new TagAdapter<>(items) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                SingleTextBinding4 binding = SingleTextBinding4.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                View view = binding.getRoot();
                // Any entry other than the sentinel, including an empty one, renders as a
                // removable ID tag; the sentinel renders as the red add button.
                if (TextUtils.isEmpty(t) || !t.equals(WECHAT_EMPTY_KEY)) {
                    binding.text.setText(t);
                    binding.text.setTextColor(Color.parseColor("#666666"));
                    binding.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.Q5, 0);
                    view.setBackgroundResource(R.drawable.c0);
                } else {
                    binding.text.setText("新增微信号");
                    binding.text.setTextColor(Color.parseColor("#E74A55"));
                    binding.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.P5, 0, 0, 0);
                    view.setBackgroundResource(R.drawable.d0);
                }
                return view;
            }
        };
        binding.tagLayoutTwo.setAdapter(tagAdapter);
        // items is built with every ID first, so tag index i is the same index in wechatIds; the
        // sentinel is always last and never reaches remove(i).
        binding.tagLayoutTwo.setOnTagClickListener((view, i, parent) -> {
            String text = items.get(i);
            if (TextUtils.isEmpty(text)) {
                Logger.error(TAG, "onTagClick text is null.");
                return false;
            }
            if (text.equals(WECHAT_EMPTY_KEY)) {
                Intent intent = new Intent(context, DataInputActivity.class);
                // data_type 4 opens the editor for a new WeChat ID of up to 20 characters;
                // onActivityResult case 4 appends it and refreshes the tags.
                intent.putExtra("data_type", 4);
                intent.putExtra("data_max_length", 20);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                // Tapping an existing ID removes it immediately, without confirmation, and redraws
                // the list.
                wechatIds.remove(i);
                refreshWechatTagList();
            }
            return false;
        });
    }

    public final void updateTagCount() {
        this.binding.footerText.setText(wechatIds.size() + "/" + MAX_COUNT);
    }

    /**
     * 设置图片适配器
     */
    private void setupPictureAdapter() {
        // Nested scrolling is off so the grid scrolls with the outer page instead of by itself.
        binding.recyclerView.setNestedScrollingEnabled(false);
        int space = ScreenUtils.dp2px(context, 10f);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(space, 0)); // 设置间距
        // Item width is what remains after five 10dp gaps and a further 44dp, split across four
        // columns. E.g. on a 1080px screen at density 3: space is 30, 1080 - 150 - 132 = 798, and
        // 798 / 4 = 199px.
        int lessWidth = ScreenUtils.getScreenWidth(context) - space * 5 - ScreenUtils.dp2px(context, 44f);
        int width = lessWidth / 4;
        // Grid holds at most MAX_COUNT items, with the computed item width; the storage check
        // below uses type 2, while the avatar album path uses type 1.
        pictureAdapter = new MediaGridAdapter(context, 2, MAX_COUNT, true, width);
        pictureAdapter.setListener(new MediaGridAdapter.ActionListener() {
            @Override
            public void onItemClick(int position) {
                PictureSelectorHelper.previewImages(context, position, pictureAdapter.getMedia(), false);
            }

            @Override
            public void onAddClick() {
                // Picker opens only from the permission callback, so with the current selection it
                // can offer just the remaining slots.
                PermissionDialogs.checkStoragePermissionByType(context, 2, granted -> pickPictures(pictureAdapter.getMedia()));
            }

            @Override
            public void remove() {
                // Keeps the "n/8" counter in step after the adapter removes an item.
                updatePictureCount();
            }
        });
        binding.recyclerView.setAdapter(pictureAdapter);
    }

    /**
     * 显示图片选择器
     */
    private void pickPictures(ArrayList<LocalMedia> selectedMedia) {
        // Remaining capacity, e.g. 3 pictures already present gives 5; the picked files are
        // uploaded right away rather than added as local files.
        int canSelectedNumber = MAX_COUNT - selectedMedia.size();
        PictureSelectorHelper.openSelector(context, canSelectedNumber, null, new PictureSelectorHelper.PictureResultCallback() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                uploadPictures(result);
            }
        });
    }

    /**
     * 显示年龄选择器
     */
    private void showAgePicker() {
        DialogHelper.showAgeGroupPicker(this, contactType, new DialogHelper.OptionPickListener<ContactTypeModel>() {
            @Override
            public void onOptionPicked(ContactTypeModel selectedOption) {
                // Picker returns a type and a display name; the name goes into the view that
                // submit reads, the type is kept for the next preselection.
                contactType = selectedOption.getType();
                binding.titleText.setText(selectedOption.getName());
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 打开或者选择头像
     */
    private void openAvatarChooser() {
        // One callback serves both the camera and album paths, so either way the first selected
        // image is uploaded as the avatar.
        PictureSelectorHelper.PictureResultCallback callback = result -> onAvatarSelected(result);
        SelectPictureDialog pictureDialog = new SelectPictureDialog(context);
        pictureDialog.show();
        pictureDialog.setCallback(new SelectPictureDialog.PictureCallback() {
            @Override
            public void onTakePhoto() {
                PermissionDialogs.checkCameraPermission(context, granted -> PictureSelectorHelper.openCamera(context, false, callback));
            }

            @Override
            public void onSelectFromAlbum() {
                PermissionDialogs.checkStoragePermissionByType(context, 1, granted -> PictureSelectorHelper.pickImage(context, new ArrayList<>(), callback));
            }
        });
    }

    /**
     * 显示性别选择器（男/女）
     */
    public final void showGenderPicker() {
        DialogHelper.showGenderPicker(this, gender, new DialogHelper.OptionPickListener<ContactTypeModel>() {
            @Override
            public void onOptionPicked(ContactTypeModel selectedOption) {
                gender = selectedOption.getType();
                // 更新UI显示 - 直接显示男/女
                String genderDisplay = "1".equals(gender) ? "男" : "女";
                binding.statusText.setText(genderDisplay);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 处理选择图片结果 - 分开处理
     */
    private void onAvatarSelected(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            Logger.error(TAG, "media result is empty.");
            return;
        }
        // Only the first item is used, since an avatar is a single picture.
        LocalMedia localMedia = result.get(0);
        if (localMedia == null) {
            Logger.error(TAG, "localMedia is null.");
            return;
        }
        uploadAvatar(localMedia);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(LocalMedia localMedia) {
        showLoading();
        // Loading is closed on success, on completion and, for failures, again inside
        // messageHandler; the new URL reaches the view only through that handler.
        MediaUploader.getInstance().upload(localMedia, new UploadCallback() {
            @Override
            public void onSuccess(String ossUrl) {
                closeLoading();
                Message message = Message.obtain();
                message.obj = ossUrl;
                messageHandler.sendMessage(message);
            }

            @Override
            public void onFailure(String msg) {
                Logger.error(TAG, "uploadFailed : " + msg);
                // An empty string tells messageHandler that the upload failed, so it keeps the old
                // avatar and shows the retry toast.
                Message message = Message.obtain();
                message.obj = "";
                messageHandler.sendMessage(message);
            }

            @Override
            public void onComplete() {
                closeLoading();
            }
        });
    }

    /**
     * 上传图片
     */
    public final void uploadPictures(ArrayList<LocalMedia> result) {
        showLoading();
        // Each onSuccess call adds one uploaded URL to the grid and updates the counter, so
        // pictures appear as their uploads finish.
        MediaUploader.getInstance().upload(result, new UploadCallback() {
            @Override
            public void onSuccess(String ossUrl) {
                LocalMedia localMedia = LocalMedia.generateHttpAsLocalMedia(ossUrl);
                pictureAdapter.addMedia(localMedia);
                updatePictureCount();
            }

            @Override
            public void onFailure(String msg) {
                closeLoading();
                Logger.error(TAG, "uploadFailed : " + msg);
            }

            @Override
            public void onComplete() {
                closeLoading();
                Logger.error(TAG, "upload onComplete.");
                // Scrolls to the last grid position once uploading ends so the newest picture is
                // visible.
                binding.recyclerView.scrollToPosition(pictureAdapter.getItemCount() - 1);
            }
        });
    }

    public final void updatePictureCount() {
        // Counter reflects only real media in the adapter, e.g. "3/8".
        int count = pictureAdapter.getMedia().size();
        binding.descriptionText.setText(count + "/" + MAX_COUNT);
    }

    /**
     * 检查用户信息是否被编辑过
     * 判断头像、昵称、公司名称是否有修改
     * 
     * @param currentAvatar 当前头像URL
     * @param currentNickname 当前昵称
     * @param currentCompany 当前公司名称
     * @return true表示有编辑过，false表示未编辑
     */
    public final boolean hasInfoChanged(String currentAvatar, String currentNickname, String currentCompany) {
        // 头像：修改了就判定为编辑过
        if (!TextUtils.isEmpty(headPicUrl) && !TextUtils.isEmpty(currentAvatar)) {
            if (!headPicUrl.equals(currentAvatar)) {
                return true;
            }
        }

        // 昵称：修改了才判定为编辑过
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(currentNickname)) {
            if (!nickname.equals(currentNickname)) {
                return true;
            }
        }

        // 公司名称：修改了才判定为编辑过
        if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(currentCompany)) {
            if (!company.equals(currentCompany)) {
                return true;
            }
        }

        // 没有识别到编辑信息，返回false
        return false;
    }

    /**
     * 提交用户资料
     */
    public final void submitProfile(String nickname, int genderInt, String ageGroup, int hasComputer,
                              String company, String position, List<String> wechatIds, List<String> wechatQrcodes) {
        showLoading();
        // The avatar sent is the uploadedHeadPic field, not a parameter, so it is the latest
        // successful upload or the loaded one.
        viewModel.postProfile(
                uploadedHeadPic,
                nickname,
                genderInt,
                ageGroup,
                hasComputer,
                company,
                position,
                wechatIds,
                wechatQrcodes,
                "",
                response -> {
                    closeLoading();
                    if (viewModel.isSuccess(response)) {
                        ToastUtils.showToast("保存成功");

                        // A locally stored WeChat flag is set only when at least one ID was
                        // submitted; a failure to store it is logged and does not stop the success
                        // path.
                        if (wechatIds != null && !wechatIds.isEmpty()) {
                            try {
                                ContactPrefs.setHasWechat(context, true);
                            } catch (Exception e) {
                                Logger.error(TAG, "Failed to persist WeChat status: " + e.getMessage());
                            }
                        }

                        // 通知我的界面刷新数据
                        EventBus2.post(new TypedItem(1, "Update personalInformation success and update mine."));
                        finish();
                    } else {
                        // Server-side rejection shows the server's message and keeps the screen
                        // open for another try.
                        ToastUtils.showToast(response.getMsg());
                    }
                },
                throwable -> {
                    closeLoading();
                    ToastUtils.showToast("提交失败，请重试");
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors and other request codes are ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            try {
                String text = data.getStringExtra("result_text");
                // The editor echoes back the data_type it was launched with; a missing one
                // defaults to -1, which matches no case, and an empty result text is ignored.
                int type = data.getIntExtra("data_type", -1);
                if (TextUtils.isEmpty(text)) {
                    Logger.warn(TAG, "text is null and type is " + type);
                    return;
                }
                switch (type) {
                    case 1:
                        binding.countText.setText(text);
                        break;
                    case 2:
                        binding.priceText.setText(text);
                        // Position and company results refresh their counters the same way as on
                        // load, e.g. "abc" gives "3/10".
                        binding.dateText.setText(text.length() + "/10");
                        break;
                    case 3:
                        binding.subtitleText.setText(text);
                        binding.detailText.setText(text.length() + "/10");
                        break;
                    case 4:
                        // Appended without any duplicate check; the tag list is then rebuilt,
                        // adjusting the counter and add button.
                        wechatIds.add(text);
                        refreshWechatTagList();
                        break;
                }
            } catch (Exception e) {
                Logger.error(TAG, "onActivityResult error: " + e);
            }
        }
    }
}
