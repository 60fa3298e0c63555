/*
 * Full-screen dialog that saves a single WeChat ID by re-posting the user's whole profile.
 * onCreate wires the input watcher and buttons, then starts loadUserInfo. loadUserInfo fetches the
 * current profile and fillUserInfo copies it into the public fields. submit sends those fields
 * back unchanged, except that the wechat list is replaced by a one-item list holding the typed
 * value. A successful post records the flag in ContactPrefs, closes the dialog and then notifies
 * the OnSubmitListener.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.imchat.UserProfileApi;
import app.binding.FormBinding;
import app.helper.ContactPrefs;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.telriro.android.xiangmubangbang.base.BaseDialog;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WechatInputDialog extends BaseDialog<FormBinding> {

    public static final String TAG = "WechatInputDialog";

    /**
     * These fields hold the fetched profile values that submit re-sends. They start as empty
     * strings, zero and an empty list until fillUserInfo overwrites them.
     */
    public String headPic = "";
    public String nickname = "";
    public String company = "";
    public String position = "";
    public List<String> wechatQrcodes = new ArrayList<>();
    public int gender;
    public String ageGroup = "";
    public int hasComputer;

    /**
     * Called only after a successful post, after dismiss; may be null.
     */
    public OnSubmitListener listener;
    public final UserProfileApi repository = new UserProfileApi();

    public WechatInputDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap on the outer container closes the dialog without saving.
        binding.container.setOnClickListener(this::onCancelClick);
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is only usable while the input is not blank
                boolean isEmpty = s.toString().trim().isEmpty();
                // The button is disabled and dimmed to half opacity for blank or whitespace-only
                // input, and enabled at full opacity otherwise. Leading and trailing spaces are
                // ignored, as in submit.
                binding.submitButton.setEnabled(!isEmpty);
                binding.submitButton.setAlpha(isEmpty ? 0.5f : 1f);
            }
        });
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        // Starts disabled and dimmed, because the field is empty before any typing.
        binding.submitButton.setEnabled(false);
        binding.submitButton.setAlpha(0.5f);

        // Runs after the listeners are set, so the load callbacks can change the same button
        // state.
        loadUserInfo();
    }

    @Override
    public FormBinding createBinding() {
        return FormBinding.inflate(getLayoutInflater());
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    public final void submit() {
        // Trimmed, so whitespace-only input counts as empty and surrounding spaces are never
        // posted.
        String wechat = binding.inputField.getText().toString().trim();
        if (TextUtils.isEmpty(wechat)) {
            ToastUtils.showToast("请输入微信号");
            return;
        }
        // Disabling before the request blocks a second tap from posting twice while the first is
        // in flight.
        disableSubmit();
        binding.submitButton.setEnabled(false);
        List<String> wechats = new ArrayList<>();
        wechats.add(wechat);
        // The whole profile is posted again, with only the wechat list changed
        repository.postProfile(
                headPic,
                nickname,
                gender,
                ageGroup,
                hasComputer,
                company,
                position,
                wechats,
                wechatQrcodes,
                "",
                new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Throwable {
                        // The button is re-enabled before the result is checked, so a failed save
                        // can be retried straight away.
                        enableSubmitButton();
                        boolean success = repository.isSuccess(response);
                        // For a non-success response the server's message is shown as the toast,
                        // and the dialog stays open.
                        if (!success) {
                            ToastUtils.showToast(response.getMsg());
                            binding.submitButton.setEnabled(true);
                            return;
                        }
                        // The flag is set before dismiss and before the listener runs, so a
                        // listener that reads ContactPrefs already sees the new value.
                        ContactPrefs.setHasWechat(context, true);
                        ToastUtils.showToast("微信号已保存");
                        dismiss();
                        if (listener != null) {
                            listener.onSubmitted();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A request error keeps the dialog open with submit enabled, so the user
                        // can try again with the same input.
                        Logger.error(TAG, "doSubmit error: " + throwable);
                        enableSubmitButton();
                        ToastUtils.showToast("提交失败，请重试");
                        binding.submitButton.setEnabled(true);
                    }
                }
        );
    }

    /**
     * Submit stays disabled while the profile loads. A response that is not a success, a response
     * without data and a request error all close the dialog, so no save can be made from the empty
     * defaults.
     */
    public final void loadUserInfo() {
        // Submit is disabled here, and enableSubmitButton in each callback turns it back on once
        // the fetch returns.
        disableSubmit();
        repository.fetchUserInfo(
                "",
                new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse userInfoResponse) throws Throwable {
                        enableSubmitButton();
                        boolean success = repository.isSuccess(userInfoResponse);
                        if (!success) {
                            dismiss();
                            return;
                        }

                        // Reached only for a success response. Its data is then copied into the
                        // fields that submit re-posts.
                        UserInfoResponse.Data data = userInfoResponse.getData();
                        if (data == null) {
                            Logger.error(TAG, "getUserInfoData: data is null");
                            dismiss();
                            return;
                        }
                        fillUserInfo(data);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Logger.error(TAG, "getUserInfoData error: " + throwable);
                        enableSubmitButton();
                        ToastUtils.showToast("加载用户信息失败");
                        dismiss();
                    }
                }
        );
    }

    /**
     * Disables the submit button and dims it to half opacity. This matches the watcher's
     * blank-input look.
     */
    public final void disableSubmit() {
        binding.submitButton.setEnabled(false);
        binding.submitButton.setAlpha(0.5f);
    }

    public final void enableSubmitButton() {
        binding.submitButton.setEnabled(true);
        binding.submitButton.setAlpha(1f);
    }

    /**
     * String values pass through nullToEmpty, so missing text fields are posted as empty strings.
     * The qrcode list and the two int values are stored as returned.
     */
    public final void fillUserInfo(UserInfoResponse.Data data) {
        this.headPic = StringUtils.nullToEmpty(data.getHead_pic());
        this.nickname = StringUtils.nullToEmpty(data.getNickname());
        this.company = StringUtils.nullToEmpty(data.getCompany());
        this.position = StringUtils.nullToEmpty(data.getPosition());
        this.wechatQrcodes = data.getWechat_qrcodes();
        this.gender = data.getGender();
        this.ageGroup = StringUtils.nullToEmpty(data.getAge_group());
        this.hasComputer = data.getHas_computer();
    }

    public interface OnSubmitListener {
        void onSubmitted();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }
}
