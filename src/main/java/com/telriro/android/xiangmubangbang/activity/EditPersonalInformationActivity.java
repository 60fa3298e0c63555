/*
 * Lets the user edit their profile: on creation it fetches the current user's data, fills the
 * form, and keeps the avatar URL, WeChat QR code URL, age group code and computer flag in fields.
 * Picking an avatar or QR image sends the first chosen item through uploadMedia, whose callbacks
 * post the resulting URL, or an empty string on failure, to uploadHandler on the main looper. The
 * handler stores the URL in the matching field and shows the image. The submit button checks the
 * inputs in a fixed order, then savePersonalInfo sends them together with the stored URLs,
 * broadcasts an update event on success and closes the screen.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import app.imchat.UserProfileApi;

import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.ContactTypeModel;
import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.binding.PublishProjectBinding;
import app.binding.SingleTextBinding;

import com.telriro.android.xiangmubangbang.view.flowlayout.FlowLayout;
import model.EventBus2;
import model.TypedItem;
import app.helper.PermissionDialogs;
import upload.MediaUploader;
import upload.UploadCallback;
import picture.PictureSelectorHelper;

/** 编辑个人信息 */
@Deprecated
@SuppressLint("ClickableViewAccessibility")
public class EditPersonalInformationActivity
    extends BaseActivity<PublishProjectBinding, UserProfileApi> {
  public static final String TAG = "EditPersonalInformationActivity";
  /**
   * Used as Message.what so uploadHandler knows which field and view an uploaded URL belongs to.
   */
  public static final int TYPE_QR_CODE = 1;
  public static final int TYPE_HEAD_PIC = 2;
  /**
   * Stays empty until a profile is loaded or an avatar upload succeeds, and submit is refused
   * while it is empty.
   */
  public String headPicUrl = "";
  /**
   * Null or empty means no QR code, so showQrCodePicker opens the picker directly instead of the
   * preview dialog.
   */
  public String wechatQrCodeUrl = null;
  public int gender = 0;
  public int hasComputer = 0;
  /**
   * Holds the type code of the last picked age option and is passed back to the picker as the
   * current choice.
   */
  public String ageGroup = "";

  @Override
  public PublishProjectBinding createBinding() {
    return PublishProjectBinding.inflate(getLayoutInflater());
  }

  @Override
  public UserProfileApi createViewModel() {
    return new UserProfileApi();
  }

  /**
   * Bound to the main looper so image and visibility updates run on the main thread whichever
   * thread the upload callbacks use. An empty msg.obj marks a failed upload: the failure toast
   * shows and the stored URL keeps its old value.
   */
  public final Handler uploadHandler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
          super.handleMessage(msg);
          String url = (String) msg.obj;
          switch (msg.what) {
            case TYPE_QR_CODE:
              if (!TextUtils.isEmpty(url)) {
                wechatQrCodeUrl = url;
                ImageLoader.loadUrl(wechatQrCodeUrl, binding.photoView);
                binding.imageContainer.setVisibility(View.VISIBLE);
              } else {
                closeLoading();
                ToastUtils.showToast("图片上传失败，请更换网络后重试");
              }
              break;
            case TYPE_HEAD_PIC:
              if (!TextUtils.isEmpty(url)) {
                headPicUrl = url;
                ImageLoader.loadWithPlaceholder(headPicUrl, binding.coverImage);
              } else {
                closeLoading();
                ToastUtils.showToast("头像上传失败，请更换网络后重试");
              }
              break;
          }
        }
      };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupStatusBar(this, binding.dividerView);
    binding.toolbar.setOnCloseClickListener(this::finish);

    // The same pressListener touch feedback is shared with photoView.
    binding.coverImage.setOnTouchListener(pressListener);
    binding.coverImage.setOnClickListener(this::onCoverClick);
    // Runs before loadUserInfo so the gender options exist before fillUserInfo selects one.
    setupListeners();
    setupTagList(viewModel.getOccupationOptions());
    loadUserInfo();
  }

  /**
   * Loading is closed on success, on a non-success response and on error. Only a successful
   * response with non-null data fills the form; a failed response is dropped without a message.
   */
  private void loadUserInfo() {
    showLoading();
    viewModel.fetchUserInfo(
        getUserId2(),
        response -> {
          closeLoading();
          if (viewModel.isSuccess(response)) {
            UserInfoResponse.Data data = response.getData();
            if (data == null) {
              Logger.error(TAG, "data is null.");
              return;
            }
            fillUserInfo(data);
          }
        },
        error -> closeLoading());
  }

  private void setupListeners() {
    binding.radioGroup.setOptions("男士", "女士");
    binding.radioGroup.setSelectPosition(0);

    // The view is expanded before the picker opens and collapsed again in the picker's onDismiss.
    binding.ageView.setOnClickListener(
        v -> {
          binding.ageView.expand();
          showAgeGroupPicker();
        });

    binding.contentInput.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            int wordCount = s.length();
            // Shows the current length against 10, e.g. typing "销售经理" shows "4/10". No limit is
            // enforced here.
            binding.hintView.setText(wordCount + "/10");
          }
        });

    binding.titleInput.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            int wordCount = s.length();
            binding.countView.setText(wordCount + "/10");
          }
        });

    binding.photoView.setOnTouchListener(pressListener);
    binding.photoView.setOnClickListener(v -> showQrCodePicker());
    // Tapping the shown QR code clears the URL to empty and restores the placeholder, so the next
    // tap on photoView goes straight to the picker and a save sends an empty QR value.
    binding.imageContainer.setOnClickListener(
        v -> {
          v.setVisibility(View.GONE);
          wechatQrCodeUrl = "";
          binding.photoView.setImageResource(R.drawable.C0);
        });

    // The phone number is shown here but changed on a separate screen.
    binding.categoryView.setOnClickListener(
        v -> {
          startActivity(new Intent(context, SettingsChangePhoneActivity.class));
        });
    binding.submitButton.setOnClickListener(
        v -> {
          if (TextUtils.isEmpty(headPicUrl)) {
            ToastUtils.showToast("请上传头像");
            return;
          }
          String nickname = binding.priceInput.getText().toString().trim();
          if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast("请输入昵称");
            return;
          }

          int gender = binding.radioGroup.getSelectPosition();
          // Selected position 0 is rejected, so only a non-zero position passes.
          if (gender == 0) {
            ToastUtils.showToast("请选择性别");
            return;
          }
          String ageGroup = binding.ageView.getText();
          if (TextUtils.isEmpty(ageGroup)) {
            ToastUtils.showToast("请选择年龄阶段");
            return;
          }

          String occupation = binding.contentInput.getText().toString().trim();
          if (TextUtils.isEmpty(occupation)) {
            ToastUtils.showToast("请输入职位或身份");
            return;
          }
          String company = binding.titleInput.getText().toString().trim();
          if (TextUtils.isEmpty(company)) {
            ToastUtils.showToast("请输入公司简称或品牌名");
            return;
          }
          String wechat = binding.descriptionInput.getText().toString().trim();
          if (TextUtils.isEmpty(wechat)) {
            ToastUtils.showToast("请输入微信号1");
            return;
          }
          String wechat2 = binding.contactInput.getText().toString().trim();
          savePersonalInfo(
              nickname, gender, ageGroup, hasComputer, company, occupation, wechat, wechat2);
        });
  }

  /**
   * A null or empty option list hides the tag area. Otherwise each option is inflated as a single
   * text view.
   */
  private void setupTagList(List<String> tags) {
    if (tags == null || tags.isEmpty()) {
      binding.tagLayout.setVisibility(View.GONE);
      return;
    }

    binding.tagLayout.setVisibility(View.VISIBLE);

    // 创建 TagAdapter
    TagAdapter<String> adapter =
        new TagAdapter<String>(tags) {
          @Override
          public View getView(FlowLayout parent, int position, String tagText) {
            SingleTextBinding tagBinding =
                SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            tagBinding.text.setText(tagText);
            return tagBinding.getRoot();
          }
        };

    binding.tagLayout.setAdapter(adapter);
    // Clicking a tag copies its text into the position input and puts the cursor at the end. The
    // listener returns false in both branches.
    binding.tagLayout.setOnTagClickListener(
        (view, position, parent) -> {
          String text = tags.get(position);
          if (TextUtils.isEmpty(text)) {
            Logger.error(TAG, "onTagClick text is null.");
            return false;
          }
          binding.contentInput.setText(text);
          binding.contentInput.setSelection(text.length());
          return false;
        });
  }

  private void onCoverClick(View v) {
    showHeadPicPicker();
  }

  /**
   * With no QR code yet, the image picker opens at once. With an existing one, a dialog offers a
   * full-screen preview of the current URL or, after a storage permission check, picking a
   * replacement.
   */
  public final void showQrCodePicker() {
    PictureSelectorHelper.PictureResultCallback callback =
        result -> handleQrCodeResult(result);
    if (TextUtils.isEmpty(wechatQrCodeUrl)) {
      PictureSelectorHelper.pickImage(context, null, callback);
    } else {
      SelectPictureDialog dialog = new SelectPictureDialog(context, 1);
      dialog.show();
      dialog.setCallback(
          new SelectPictureDialog.PictureCallback() {
            @Override
            public void onSelectFromAlbum() {
              PictureSelectorHelper.preview(
                  context, 0, wechatQrCodeUrl, true);
            }

            @Override
            public void onTakePhoto() {
              PermissionDialogs.checkStoragePermissionByType(
                  context,
                  4,
                  result -> launchAlbumPicker(callback, result));
            }
          });
    }
  }

  /**
   * Opens the picker with no preselected items. The Boolean from the permission check is not read
   * here.
   */
  private void launchAlbumPicker(
      PictureSelectorHelper.PictureResultCallback callback, Boolean result) {
    PictureSelectorHelper.pickImage(context, null, callback);
  }

  /**
   * Only the first selected item is uploaded; an empty result or a null first item is logged and
   * nothing is uploaded.
   */
  public final void handleQrCodeResult(ArrayList<LocalMedia> result) {
    if (result == null || result.isEmpty()) {
      Logger.error(TAG, "media result is empty.");
      return;
    }
    LocalMedia localMedia = result.get(0);
    if (localMedia == null) {
      Logger.error(TAG, "localMedia is null.");
      return;
    }
    uploadMedia(localMedia, TYPE_QR_CODE);
  }

  /**
   * Loading opens here and is closed by onSuccess or onComplete, or by uploadHandler when a
   * failure arrives. Success posts the returned path; failure posts an empty string, so the
   * handler tells the two cases apart by emptiness alone.
   */
  public final void uploadMedia(LocalMedia localMedia, int type) {
    showLoading();
    MediaUploader.getInstance()
        .upload(
            localMedia,
            new UploadCallback() {
              @Override
              public void onSuccess(String filePath) {
                closeLoading();
                Message message = Message.obtain();
                message.obj = filePath;
                message.what = type;
                uploadHandler.sendMessage(message);
              }

              @Override
              public void onFailure(String msg) {
                Logger.error(TAG, "uploadFailed : " + msg);
                Message message = Message.obtain();
                message.obj = "";
                message.what = type;
                uploadHandler.sendMessage(message);
              }

              @Override
              public void onComplete() {
                closeLoading();
              }
            });
  }

  /**
   * Sends the current headPicUrl and wechatQrCodeUrl fields together with the checked form values.
   */
  public final void savePersonalInfo(
      String nickname,
      int gender,
      String ageGroup,
      int hasComputer,
      String company,
      String occupation,
      String wechat,
      String wechat2) {
    showLoading();
    viewModel.updateProfileWithoutSource(headPicUrl, nickname, gender, ageGroup, hasComputer,
                    company, occupation, wechat, wechat2, wechatQrCodeUrl,
        response -> {
          closeLoading();
          if (!viewModel.isSuccess(response)) {
            ToastUtils.showToast("保存失败，请重试");
            return;
          }
          ToastUtils.showToast("保存成功");
          // Type 1 tells listeners the profile changed so other screens can refresh before this
          // one finishes.
          EventBus2.post(new TypedItem(1, "Update personalInformation success and update mine."));
          finish();
        },
        error -> {
          closeLoading();
          ToastUtils.showToast("提交失败，请重试");
        });
  }

  /**
   * The picked option's type code goes into ageGroup, and its display name goes into ageView.
   * Submit validates and sends the text shown in ageView.
   */
  private void showAgeGroupPicker() {
    DialogHelper.showAgeGroupPicker(
        this,
        ageGroup,
        new DialogHelper.OptionPickListener<ContactTypeModel>() {
          @Override
          public void onDismiss() {
            binding.ageView.collapse();
          }

          @Override
          public void onOptionPicked(ContactTypeModel model) {
            ageGroup = model.getType();
            String showText = model.getName();
            binding.ageView.setTxt(showText);
          }
        });
  }

  /**
   * Unlike the QR flow, this dialog always appears: the album needs a storage permission check,
   * and the camera needs a camera permission check.
   */
  private void showHeadPicPicker() {
    PictureSelectorHelper.PictureResultCallback callback =
        result -> handleHeadPicResult(result);
    SelectPictureDialog dialog = new SelectPictureDialog(context);
    dialog.show();
    dialog.setCallback(
        new SelectPictureDialog.PictureCallback() {
          @Override
          public void onSelectFromAlbum() {
            PermissionDialogs.checkStoragePermissionByType(
                context,
                1,
                result -> selectFromAlbum(callback, result));
          }

          @Override
          public void onTakePhoto() {
            PermissionDialogs.checkCameraPermission(
                context,
                result -> takePhoto(callback, result));
          }
        });
  }

  /** 选择照片 */
  private void selectFromAlbum(
      PictureSelectorHelper.PictureResultCallback callback,
      Boolean result) {
    // Starts with an empty preselection list, so the picker opens with nothing already chosen.
    ArrayList<LocalMedia> selectList = new ArrayList<>();
    PictureSelectorHelper.pickImage(
        context, selectList, callback);
  }

  /** 照相 */
  private void takePhoto(
      PictureSelectorHelper.PictureResultCallback callback,
      Boolean result) {
    // 进入相机
    PictureSelectorHelper.openCamera(context, false, callback);
  }

  /**
   * Same checks as handleQrCodeResult, but the upload is tagged TYPE_HEAD_PIC so the URL fills
   * headPicUrl and the avatar view.
   */
  private void handleHeadPicResult(ArrayList<LocalMedia> result) {
    if (result == null || result.isEmpty()) {
      Logger.error(TAG, "media result is empty.");
      return;
    }
    LocalMedia localMedia = result.get(0);
    if (localMedia == null) {
      Logger.error(TAG, "localMedia is null.");
      return;
    }
    uploadMedia(localMedia, TYPE_HEAD_PIC);
  }

  /**
   * Overwrites the fields that submit depends on (headPicUrl, gender, hasComputer,
   * wechatQrCodeUrl), so the saved values match the loaded profile until the user changes them.
   * Age group and second WeChat ID pass through nullToEmpty before display.
   */
  private void fillUserInfo(UserInfoResponse.Data data) {
    headPicUrl = data.getHead_pic();
    ImageLoader.loadWithPlaceholder(headPicUrl, binding.coverImage);
    binding.priceInput.setText(data.getNickname());
    gender = data.getGender();
    binding.radioGroup.setSelectPosition(gender);

    hasComputer = data.getHas_computer();
    binding.ageView.setTxt(StringUtils.nullToEmpty(data.getAge_group()));
    binding.titleInput.setText(data.getCompany());
    binding.contentInput.setText(data.getPosition());
    binding.categoryView.setText(data.getMobile());
    binding.descriptionInput.setText(data.getWechat1());
    binding.contactInput.setText(StringUtils.nullToEmpty(data.getWechat2()));
    // Copied even when null; the container is shown only for a non-empty URL, so a null or empty
    // code leaves it hidden.
    wechatQrCodeUrl = data.getWechat_qr_code();
    if (!TextUtils.isEmpty(data.getWechat_qr_code())) {
      ImageLoader.loadUrl(data.getWechat_qr_code(), binding.photoView);
      binding.imageContainer.setVisibility(View.VISIBLE);
    } else {
      binding.imageContainer.setVisibility(View.GONE);
    }
  }
}
