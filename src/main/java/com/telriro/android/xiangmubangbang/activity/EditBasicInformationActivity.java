/*
 * Collects a user's basic profile: avatar, nickname, gender, age group and one occupation tag. It
 * then submits the profile through UserProfileApi. Avatar picking goes from a chooser dialog
 * through camera or album selection to onMediaSelected and then uploadMedia, whose callbacks post
 * messages to uploadHandler so the returned URL is stored in avatarUrl and shown on the main
 * thread. The submit button checks each field in turn and hands the values to
 * requestUpdateProfile, which sends avatarUrl with them. On success the profile is marked
 * complete, an event is posted, MainActivity opens when sourceType is 0, and the screen finishes.
 */
package com.telriro.android.xiangmubangbang.activity;

import dialog.DialogHelper;
import dialog.SelectPictureDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.helper.LoginStatusHelper;
import app.helper.PermissionDialogs;
import app.binding.ProfileFormBinding;
import app.binding.SingleTextBinding;
import app.imchat.UserProfileApi;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.ContactTypeModel;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagAdapter;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.EventBus2;
import model.TypedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import upload.MediaUploader;
import upload.UploadCallback;

import io.reactivex.rxjava3.functions.Consumer;

import picture.PictureSelectorHelper;

import app.util.Analytics;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.ToastUtils;

import com.telriro.android.xiangmubangbang.view.flowlayout.FlowLayout;

/**
 * The binding, viewModel and context fields used throughout are inherited from BaseActivity, not
 * declared here.
 */
public class EditBasicInformationActivity extends BaseActivity<ProfileFormBinding, UserProfileApi> {

    public static final String TAG = "EditBasicInformationActivity";

    /**
     * Message what codes that uploadMedia posts to uploadHandler; the handler's switch ignores any
     * other value.
     */
    public static final int MSG_UPLOAD_SUCCESS = 1;

    public static final int MSG_UPLOAD_FAILED = 2;

    /**
     * Intent extra read in onCreate; a caller that omits it gets 0, which means MainActivity is
     * opened after a successful submit.
     */
    public static final String SOURCE_TYPE_KEY = "source_type";

    /**
     * 来源，为 0 时提交成功后进入主页
     */
    public int sourceType = 0;

    /**
     * Written only by the upload-success message; if no avatar was uploaded it stays empty and is
     * submitted empty by requestUpdateProfile.
     */
    public String avatarUrl = "";
    public int extraFlag = 0;
    /**
     *  年龄阶段
     *
     * */
    public String ageGroupType = "";

    /**
     * Bound to the main looper, so avatarUrl and the avatar view are only touched on the UI
     * thread, whatever thread the upload callbacks arrive on.
     */
    public final Handler uploadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_SUCCESS:
                    // msg.obj is the URL string that onSuccess placed in the message.
                    avatarUrl = (String) msg.obj;
                    ImageLoader.loadWithPlaceholder(avatarUrl,binding.avatar);
                    break;
                case MSG_UPLOAD_FAILED:
                    // Loading is also closed by onComplete; closing it here as well covers the
                    // failure path on the main thread.
                    closeLoading();
                    ToastUtils.showToast("头像上传失败，请更换网络后重试");
                    break;
            }
        }
    };

    /**
     * Wires the avatar, gender, age and submit controls; called from onCreate after the status bar
     * and back icon are set up.
     */
    private void bindListeners() {
        binding.avatar.setOnTouchListener(pressListener);
        binding.avatar.setOnClickListener(this::onAvatarClicked);

        binding.radioGroup.setOptions("男士", "女士");
        // The group starts at position 0, and the submit handler treats position 0 as no choice.
        binding.radioGroup.setSelectPosition(0);

        binding.ageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Expands the field while the picker is open; the picker's onDismiss collapses it
                // again.
                binding.ageText.expand();
                showAgeGroupPicker();
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TrackInstrument.trackViewOnClick(v);

                Analytics.trackEvent("submit_profile", "click_account");

                // Trimmed, so a nickname of only spaces counts as empty and stops the submit.
                String nickName = binding.input.getText().toString().trim();

                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToast("请输入昵称");
                    return;
                }
                // The checks run in screen order and stop at the first missing field, so only one
                // toast shows per tap.
                int genderPosition = binding.radioGroup.getSelectPosition();

                if (genderPosition == 0) {
                    ToastUtils.showToast("请选择性别");
                    return;
                }

                // The name text shown in ageText is submitted; ageGroupType holds the picked type
                // and only goes back to the picker.
                String ageGroup = binding.ageText.getText();

                if (TextUtils.isEmpty(ageGroup)) {
                    ToastUtils.showToast("请选择年龄阶段");
                    return;
                }

                // Holds tag positions, not texts; null or empty stops the submit.
                Set<Integer> selectedValues = binding.tagLayout.getSelectedList();

                if (selectedValues == null || selectedValues.isEmpty()) {
                    ToastUtils.showToast("请选择职位或身份");
                    return;
                }

                // Same list that setupTags displayed, so a tag position is also an index into it.
                // Example: options [A, B, C] with position 2 selected submits C.
                List<String> actualTags = viewModel.getOccupationOptions();

                // Only the first position the set's iterator returns is used, so one occupation is
                // sent even if several tags are selected.
                Integer selectedIndex = selectedValues.iterator().next();

                String actualOccupation = actualTags.get(selectedIndex);

                // The occupation is sent as its text, and the index code argument is always an
                // empty string from this caller.
                requestUpdateProfile(nickName, genderPosition, ageGroup, actualOccupation, "");
            }
        });
    }

    /**
     * Shows one tag view per occupation name; a null or empty list hides the layout entirely
     * instead of showing an empty area.
     */
    private void setupTags(List<String> allTagNames) {

        if (allTagNames != null && !allTagNames.isEmpty()) {

            binding.tagLayout.setVisibility(View.VISIBLE);

            TagAdapter<String> tagAdapter = new TagAdapter<String>(allTagNames) {

                @Override
                public View getView(FlowLayout parent, int position, String item) {

                    // Inflated with attachToParent false so the tag view is returned for the flow
                    // layout to add itself.
                    SingleTextBinding tagView = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

                    tagView.text.setText(item);

                    return tagView.getRoot();
                }
            };

            binding.tagLayout.setAdapter(tagAdapter);

            binding.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            return true;
                        }
                    });

        } else {
            binding.tagLayout.setVisibility(View.GONE);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Passes the last picked type, empty before the first pick, and on a pick stores the type and
     * displays the name.
     */
    private void showAgeGroupPicker() {
        DialogHelper.showAgeGroupPicker(this, ageGroupType, new DialogHelper.OptionPickListener<ContactTypeModel>() {
            @Override
            public void onOptionPicked(ContactTypeModel selectedGroup) {
                // 用户选择后回调
                ageGroupType = selectedGroup.getType();
                String text = selectedGroup.getName();
                binding.ageText.setTxt(text);
            }

            @Override
            public void onDismiss() {
                binding.ageText.collapse();
            }
        });
    }

    @Override
    public ProfileFormBinding createBinding() {
        return ProfileFormBinding.inflate(getLayoutInflater());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses firstDivider as the view the status bar setup works against.
        setupStatusBar(this, binding.firstDivider);

        // Defaults to 0 when no extra is present.
        sourceType = getIntent().getIntExtra(SOURCE_TYPE_KEY, 0);

        binding.icon.setOnTouchListener(pressListener);
        binding.icon.setOnClickListener(this::onBackClicked);

        Analytics.trackEvent("page_profile", "view_account");

        bindListeners();

        // Built from the same options list the submit handler indexes into.
        setupTags(viewModel.getOccupationOptions());
    }

    public final void onAvatarClicked(View view) {
        showAvatarSourceDialog();
    }

    /**
     * Receives picker results; only the first item is uploaded, and an empty list or null first
     * item is logged and ignored.
     */
    public final void onMediaSelected(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            Logger.error(TAG, "media result is empty.");
            return;
        }
        LocalMedia localMedia = result.get(0);
        if (localMedia == null) {
            Logger.error(TAG, "localMedia is null.");
            return;
        }
        uploadMedia(localMedia);
    }

    public final void showAvatarSourceDialog() {

        // One callback is shared by the camera and album paths, so both end in onMediaSelected.
        PictureSelectorHelper.PictureResultCallback callback = this::onMediaSelected;

        SelectPictureDialog selectPictureDialog = new SelectPictureDialog(context);

        selectPictureDialog.show();

        selectPictureDialog.setCallback(new SelectPictureDialog.PictureCallback() {
            @Override
            public void onTakePhoto() {
                // The camera opens from the permission result handler, not directly from the
                // dialog tap.
                PermissionDialogs.checkCameraPermission(context, isGranted -> onCameraGranted(callback, isGranted));
            }

            @Override
            public void onSelectFromAlbum() {
                // Album selection likewise opens from the storage-permission result handler.
                PermissionDialogs.checkStoragePermissionByType(context, 1, isGranted -> onGalleryGranted(callback, isGranted));
            }

            public final void onCameraGranted(PictureSelectorHelper.PictureResultCallback callback, Boolean isGranted) {
                PictureSelectorHelper.openCamera(context, false, callback);
            }

            public final void onGalleryGranted(PictureSelectorHelper.PictureResultCallback callback, Boolean isGranted) {
                // Opens the image picker with a new empty list.
                PictureSelectorHelper.pickImage(context, new ArrayList<>(), callback);
            }

        });
    }

    public final void uploadMedia(LocalMedia localMedia) {
        // Loading stays visible until onSuccess, onFailure's message or onComplete closes it.
        showLoading();
        MediaUploader.getInstance().upload(localMedia, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                closeLoading();
                // The URL travels in msg.obj so uploadHandler applies it on the main looper.
                Message msg = Message.obtain();
                msg.what = MSG_UPLOAD_SUCCESS;
                msg.obj = url;
                uploadHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(String message) {
                Logger.error(TAG, "uploadFailed : " + message);
                // No URL is sent on failure, so avatarUrl keeps its previous value.
                Message msg = Message.obtain();
                msg.what = MSG_UPLOAD_FAILED;
                uploadHandler.sendMessage(msg);
            }

            @Override
            public void onComplete() {
                closeLoading();
            }
        });
    }

    @Override
    public UserProfileApi createViewModel() {
        return new UserProfileApi();
    }

    /**
     * Sends avatarUrl from the last successful upload together with the validated fields, and
     * reacts to the response in the two consumers.
     */
    public final void requestUpdateProfile(String nickName, int genderPosition, String ageGroup, String occupation, String indexCode) {
        showLoading();
        // The fixed string newer_login is passed with every submission from this screen.
        viewModel.updateBasicProfile(avatarUrl, nickName, genderPosition, ageGroup, occupation, indexCode, "newer_login", new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Throwable {
                // Loading is closed before the result is checked, so both branches leave the
                // screen interactive.
                closeLoading();

                if (viewModel.isSuccess(baseResponse)) {
                    Analytics.trackEvent("success_submit_profile", "state_account");
                    ToastUtils.showToast("提交成功");
                    // Marks the profile complete in LoginStatusHelper and posts a TypedItem with
                    // code 1 so other listeners can refresh their user info.
                    LoginStatusHelper.getInstance().setProfilePerfect(true);
                    EventBus2.post(new TypedItem(1, "edit basic user info success and update mine."));
                    // Only a sourceType of 0 opens MainActivity; other sources just close this
                    // screen and return to the caller.
                    if (sourceType == 0) {
                        startActivity(new Intent(context, MainActivity.class));
                    }
                    finish();
                } else {
                    ToastUtils.showToast("提交失败，请重试");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A thrown error gets the same toast as a failed response, and the form stays
                // filled for a retry.
                closeLoading();
                ToastUtils.showToast("提交失败，请重试");
            }
        });
    }
}
