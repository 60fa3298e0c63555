/*
 * Shows a dialog-styled screen where the current user sets gender, age group and occupation, then
 * saves them along with the rest of the profile. onCreate wires the views, builds the occupation
 * tags from the view model's option list and then requests the user's profile. fillUserInfo copies
 * that answer into fields and preselects the matching controls. The submit button checks the three
 * choices and calls submitBasicInfo, which posts the loaded fields together with the new choices.
 * A successful post stores sex and age locally, marks the profile complete and returns
 * RESULT_CODE_EDITED, while a failed load closes the screen.
 */
package com.telriro.android.xiangmubangbang.activity;

import dialog.DialogHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.imchat.UserProfileApi;

import app.helper.LoginStatusHelper;

import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.binding.RadioTagBinding;
import app.binding.SingleTextBinding;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.ContactTypeModel;
import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagAdapter;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.functions.Consumer;

import com.telriro.android.xiangmubangbang.view.flowlayout.FlowLayout;

public class DialogEditBasicInfoActivity extends BaseActivity<RadioTagBinding, UserProfileApi> {
    public static final String TAG = "DialogEditBasicInfoActivity";

    public static final int REQUEST_CODE_EDIT = 19;
    /**
     * Only returnResult sets this result code, always with EXTRA_INFO_EDIT_RESULT set to true, and
     * only after a successful submit.
     */
    public static final int RESULT_CODE_EDITED = 20;
    public static final String EXTRA_INFO_EDIT_RESULT = "info_edit_result";

    /**
     * fillUserInfo fills these profile fields and submitBasicInfo resends them unchanged;
     * position, sex and age are the exceptions and come from the form. The empty defaults are what
     * a submit would carry if no profile had loaded.
     */
    public int gender;
    /**
     * Holds the type key of the last picked age group and stays empty until the picker returns. It
     * is not filled from the loaded profile, so the first picker opens with an empty preselection.
     */
    public String ageGroupType = "";
    public int hasComputer;
    public String headPic = "";
    public String nickname = "";
    public String company = "";
    public String position = "";
    public List<String> wechatIds = new ArrayList<>();
    public List<String> wechatQrcodes = new ArrayList<>();
    public String ageGroup = "";
    /**
     * Stays null until setupOccupationTags gets a non-empty option list; fillUserInfo checks it
     * before preselecting a tag.
     */
    public TagAdapter<String> tagAdapter;

    /**
     * 设置状态栏透明，适配edge
     */
    private void setStatusBarStyle() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .color(Color.TRANSPARENT)
                .light(true)
                .apply();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        binding.frameTwo.setOnClickListener(this::onBackClick);

        // Giving the panel a click listener makes it clickable, so taps on it are consumed there
        // instead of reaching views underneath.
        binding.constraintPanel.setOnClickListener(DialogEditBasicInfoActivity::onNoOpClick);

        // Tapping frameOne closes the screen without a result, the same as frameTwo; its touch
        // listener comes from the base class.
        binding.frameOne.setOnTouchListener(DialogEditBasicInfoActivity.this.pressListener);
        binding.frameOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                DialogEditBasicInfoActivity.this.finish();
            }
        });

        // There are two options, at positions 0 and 1. Position 0 starts selected until
        // fillUserInfo applies the loaded gender.
        binding.radioGroup.setOptions("\u6211\u662f\u7537\u58eb", "\u6211\u662f\u5973\u58eb");
        binding.radioGroup.setSelectPosition(0);

        binding.ageText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The field stays expanded while the picker is shown, and the picker's onDismiss
                // collapses it again.
                binding.ageText.expand();
                DialogEditBasicInfoActivity.this.showAgeGroupPicker();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The radio position is passed on as the sex value without mapping, mirroring
                // fillUserInfo, which selects the loaded gender value as a position. The checks
                // run in order: sex, then age, then occupation, and each stops at the first
                // missing value.
                int sex = DialogEditBasicInfoActivity.this.binding.radioGroup.getSelectPosition();
                if (sex == 0) {
                    ToastUtils.showToast("\u8bf7\u5b8c\u5584\u6027\u522b\u4fe1\u606f");
                    return;
                }
                // The age sent is the displayed name text, not ageGroupType.
                String age = DialogEditBasicInfoActivity.this.binding.ageText.getText();
                if (TextUtils.isEmpty(age)) {
                    ToastUtils.showToast("\u8bf7\u9009\u62e9\u5e74\u9f84\u9636\u6bb5");
                    return;
                }
                Set<Integer> selectedList = DialogEditBasicInfoActivity.this.binding.tagFlow.getSelectedList();
                String occupationName;
                if (selectedList != null && !selectedList.isEmpty()) {
                    // Takes the first index the set's iterator yields. With more than one tag
                    // selected, the set's order decides which one is used.
                    int selectedIndex = selectedList.iterator().next();
                    // The index refers to the same list the adapter was built from in
                    // setupOccupationTags.
                    occupationName = (String) DialogEditBasicInfoActivity.this.viewModel.getOccupationOptions().get(selectedIndex);
                    // The submitted position comes from the selected tag, not from the loaded
                    // this.position. All other profile fields are resent as loaded.
                    DialogEditBasicInfoActivity.this.submitBasicInfo(occupationName, sex, age);
                } else {
                    ToastUtils.showToast("\u8bf7\u9009\u62e9\u804c\u4f4d\u6216\u8eab\u4efd");
                }
            }
        });
    }

    private void onBackClick(View v) {
        this.finish();
    }

    public static void onNoOpClick(View view) {
    }

    /**
     * The caller receives RESULT_CODE_EDITED with a true flag. The overridden finish then plays
     * the exit animation.
     */
    public final void returnResult() {
        Intent result = new Intent();
        result.putExtra(EXTRA_INFO_EDIT_RESULT, true);
        setResult(RESULT_CODE_EDITED, result);
        finish();
    }

    /**
     * String fields are normalised with nullToEmpty. The two wechat lists are stored as returned,
     * without that step.
     */
    public final void fillUserInfo(UserInfoResponse.Data data) {
        this.headPic = StringUtils.nullToEmpty(data.getHead_pic());
        this.nickname = StringUtils.nullToEmpty(data.getNickname());
        this.company = StringUtils.nullToEmpty(data.getCompany());
        this.position = StringUtils.nullToEmpty(data.getPosition());
        this.wechatIds = data.getWechat_ids();
        this.wechatQrcodes = data.getWechat_qrcodes();
        this.gender = data.getGender();
        this.hasComputer = data.getHas_computer();
        this.ageGroup = StringUtils.nullToEmpty(data.getAge_group());

        if (DialogEditBasicInfoActivity.this.tagAdapter != null) {
            // indexOf returns -1 when the loaded position matches no option exactly, for example a
            // position missing from the list. In that case no tag is preselected and the user must
            // pick one before submitting.
            int pos = DialogEditBasicInfoActivity.this.viewModel.getOccupationOptions().indexOf(this.position);
            if (pos >= 0) {
                tagAdapter.setSelectedList(pos);
            }
        }
        // The loaded gender value is used directly as the radio position.
        binding.radioGroup.setSelectPosition(gender);
        binding.ageText.setTxt(ageGroup);
    }

    /**
     * Every way of closing the screen goes through here, including back, frame taps, returnResult
     * and failed loads, so each one plays the same transition.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.d, R.anim.o);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes ahead of
        // super.onCreate.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setTheme(R.style.u);
        setStatusBarStyle();
        bindListeners();
        // The tags are built before the profile is requested so that tagAdapter already exists
        // when fillUserInfo tries to preselect the loaded position.
        setupOccupationTags(this.viewModel.getOccupationOptions());
        loadUserInfo();
    }

    @Override
    public UserProfileApi createViewModel() {
        return new UserProfileApi();
    }

    /**
     * 修改
     */
    public final void submitBasicInfo(String position, int sex, String age) {
        showLoading();

        // Sends the full profile: headPic, nickname, hasComputer, company and the wechat lists
        // come from the loaded fields, while position, sex and age come from the form. The fixed
        // "resource_apply" value is sent with every submit.
        this.viewModel
                .postProfile(
                        headPic, nickname, sex,
                        age, hasComputer,
                        company, position, wechatIds, wechatQrcodes, "resource_apply",
                        new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) throws Throwable {
                                closeLoading();
                                // After a rejected response the screen stays open with the server
                                // message shown, so the user can change choices and submit again.
                                if (!viewModel.isSuccess(baseResponse)) {
                                    ToastUtils.showToast(baseResponse.getMsg());
                                    return;
                                }
                                ToastUtils.showToast("\u63d0\u4ea4\u6210\u529f");
                                // Sex and age are cached locally and the profile is flagged
                                // complete before the result is returned.
                                PrefsHelper.getInstance(context).putInt("bangbang_user_sex", sex);
                                PrefsHelper.getInstance(context).putString("bangbang_user_age", age);
                                LoginStatusHelper.getInstance().setProfilePerfect(true);
                                returnResult();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                closeLoading();
                                ToastUtils.showToast("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                            }
                        }
                );
    }

    @Override
    public RadioTagBinding createBinding() {
        return RadioTagBinding.inflate(getLayoutInflater());
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        // The loading indicator shown here is closed on every callback path before any other work.
        showLoading();

        viewModel.fetchUserInfo(
                getUserId2(),
                new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse response) throws Throwable {
                        closeLoading();
                        if (viewModel.isSuccess(response)) {
                            UserInfoResponse.Data userInfo = response.getData();
                            // An answer without data closes the dialog as well.
                            if (userInfo == null) {
                                Logger.error(TAG, "data is null.");
                                finish();
                                return;
                            }

                            fillUserInfo(userInfo);
                        } else {
                            // An unsuccessful response also closes the screen, so the form is
                            // never used without a loaded profile.
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On failure the indicator is closed and the dialog is closed too, so a
                        // submit can never send the unloaded default fields.
                        closeLoading();
                        Logger.error(TAG, "load user info failed: " + throwable);
                        finish();
                    }
                }
        );
    }

    public final void setupOccupationTags(List<String> occupations) {
        // A null or empty list hides the tag area and leaves tagAdapter null, so fillUserInfo
        // skips preselection.
        if (occupations != null && !occupations.isEmpty()) {
            binding.tagFlow.setVisibility(View.VISIBLE);
            this.tagAdapter = new TagAdapter<String>(occupations) {
                @Override
                public View getView(FlowLayout parent, int position, final String occupation) {
                    // Each tag is inflated without attaching to the parent, and its root is
                    // returned for the flow layout to add.
                    SingleTextBinding singleTextBinding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    singleTextBinding.text.setText(occupation);
                    final View root = singleTextBinding.getRoot();
                    return root;
                }
            };
            binding.tagFlow.setAdapter(this.tagAdapter);
            binding.tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // 消费点击事件，不做处理
                    return true;
                }
            });
        } else {
            binding.tagFlow.setVisibility(View.GONE);
        }
    }

    public final void showAgeGroupPicker() {
        // The picker receives ageGroupType as its preselection and reports back through
        // onOptionPicked, and later through onDismiss.
        DialogHelper.showAgeGroupPicker(
                this.context, ageGroupType,
                new DialogHelper.OptionPickListener<ContactTypeModel>() {
                    @Override
                    public void onOptionPicked(ContactTypeModel model) {
                        // ageGroupType is passed back to the picker as its preselection next time.
                        // Submit reads the displayed name from ageText, not this value.
                        DialogEditBasicInfoActivity.this.ageGroupType = model.getType();
                        String name = model.getName();
                        DialogEditBasicInfoActivity.this.binding.ageText.setTxt(name);
                    }

                    @Override
                    public void onDismiss() {
                        DialogEditBasicInfoActivity.this.binding.ageText.collapse();
                    }
                });
    }

}
