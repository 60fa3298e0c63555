package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectEditActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectEditContentActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectPreviewActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseSuccessActivity;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.MediaGridAdapter;
import app.binding.TagFlowBinding2;
import app.util.PrefsHelper;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import backend.BackendState;

/** Publishing a resource, editing it, managing my releases, and the greeting after publishing. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private BackendState state;

    @Before
    public void setUp() {
        state = TestApp.fresh();
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
    }

    /** A logged-in publisher: complete profile, real-name authenticated, a WeChat id to be reached at. */
    private BackendState.User loginPublisher() {
        BackendState.User me = state.addUser("13700000001", "张三");
        me.gender = 1;
        me.ageGroup = "3";
        me.position = "上班族";
        me.wechatIds.add("zhangsan_wx");
        me.cloudAuth = true;
        return TestApp.loginAs(state, me.mobile);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("a screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static LocalMedia picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("picture " + name).getBytes());
        }
        LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        return media;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void publishAResourceFromTheMainScreen() throws IOException {
        BackendState.User me = loginPublisher();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrefsHelper prefs = PrefsHelper.getInstance(main);
        TestApp.waitFor(() -> prefs.getBoolean("bangbang_is_real_name_auth", false));
        main.mainFragment.binding.imageOne.performClick();

        ReleaseProjectActivity categories = open(ReleaseProjectActivity.class, shadowOf(main).getNextStartedActivity());
        TestApp.waitFor(() -> categories.adapter.getItemCount() == 3);
        row(categories.binding.recyclerView, 0).performClick();

        ReleaseProjectEditActivity edit = open(ReleaseProjectEditActivity.class, shadowOf(categories).getNextStartedActivity());
        TestApp.waitFor(() -> edit.tagAdapter.getItemCount() == 2 && edit.publishHelper.isDataLoaded());
        edit.binding.editText.setText("智能硬件项目寻求合作");
        for (int group = 0; group < 2; group++) {
            row(edit.binding.list2, group);
            ViewGroup tags = ((BaseViewHolder<TagFlowBinding2>) edit.binding.list2.findViewHolderForAdapterPosition(group)).binding.tagLayout;
            tags.getChildAt(1).performClick();
        }
        edit.binding.text6.performClick();
        Intent contentIntent = shadowOf(edit).getNextStartedActivity();
        ReleaseProjectEditContentActivity content = open(ReleaseProjectEditContentActivity.class, contentIntent);
        content.binding.inputEdit.setText("团队十人，已有样机，寻求渠道与投资。");
        content.binding.hintText.performClick();
        shadowOf(edit).receiveResult(contentIntent, shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());

        row(edit.binding.list1, 0);
        ((MediaGridAdapter.AddViewHolder) edit.binding.list1.findViewHolderForAdapterPosition(0)).addImage.performClick();
        // PictureSelector ignores a request within 800 ms of the device clock's start (double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(picture("a.jpg"));
        picked.add(picture("b.jpg"));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        edit.binding.button.performClick();

        ReleaseProjectPreviewActivity preview = open(ReleaseProjectPreviewActivity.class, shadowOf(edit).getNextStartedActivity());
        preview.binding.firstButton.performClick();
        TestApp.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        open(ReleaseSuccessActivity.class, shadowOf(preview).getNextStartedActivity());
        System.out.println(state.resources);
    }
}
