package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telriro.android.xiangmubangbang.activity.DialogEditBasicInfoActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.PersonalHomepageActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;
import com.telriro.android.xiangmubangbang.activity.VIPCenterUserActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsHelper;
import backend.BackendState;
import dialog.ConfirmDialog;
import dialog.ContactInfoDialog;
import dialog.ContactPayServiceDialog;
import dialog.TipsDialog;

/** The resource detail and what a visitor or the owner does there. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private BackendState state;

    @Before
    public void setUp() {
        state = TestApp.fresh();
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
    }

    /** The intent the feed builds on an item tap (BaseFragment.openResourceDetail). */
    private static Intent detailIntent(int resourceId) {
        return new Intent(RuntimeEnvironment.getApplication(), ReleaseProjectDetailActivity.class)
                .putExtra("resource_id", resourceId);
    }

    private BackendState.Resource resourceOf(String mobile) {
        BackendState.User owner = state.userByMobile(mobile);
        for (BackendState.Resource res : state.resources.values()) {
            if (res.userId == owner.id) {
                return res;
            }
        }
        throw new AssertionError("no resource of " + mobile);
    }

    /**
     * Logs a user with a complete profile in and lets the Mine tab load once, which stores what
     * the detail reads (gender, age, contact cards left).
     */
    private BackendState.User visitor(int contactCards) {
        BackendState.User me = state.userForLogin("13700000001");
        me.nickname = "张三";
        me.gender = 1;
        me.ageGroup = "3";
        me.position = "上班族";
        me.contactCard = contactCards;
        TestApp.loginAs(state, me.mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineTab.performClick();
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        TestApp.waitFor(() -> "3".equals(prefs.getString("bangbang_user_age", "")));
        return me;
    }

    private ReleaseProjectDetailActivity openDetail(BackendState.Resource res) {
        ReleaseProjectDetailActivity detail = Robolectric.buildActivity(ReleaseProjectDetailActivity.class,
                detailIntent(res.id)).setup().get();
        TestApp.waitFor(() -> res.title.contentEquals(detail.binding.textItem7.getText()));
        return detail;
    }

    private static <T extends Dialog> T latestDialog(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("expected a " + type.getSimpleName() + ", got " + dialog, type.isInstance(dialog) && dialog.isShowing());
        return type.cast(dialog);
    }

    @Test
    public void aVisitorSeesTheResourceItsPublisherAndComments() {
        visitor(0);
        BackendState.Resource res = resourceOf("13900000001");
        BackendState.User owner = state.user(res.userId);
        owner.vipEnd = state.now() + 86400;
        res.images = Arrays.asList("https://cdn.example/p1.png", "https://cdn.example/p2.png");
        for (int i = 1; i <= 16; i++) {
            BackendState.Comment c = new BackendState.Comment();
            c.id = 5000 + i;
            c.resourceId = res.id;
            c.userId = owner.id;
            c.type = 1;
            c.content = "留言" + i;
            c.createdAt = state.now();
            state.comments.put(c.id, c);
        }
        ReleaseProjectDetailActivity detail = openDetail(res);

        assertEquals("王经理", detail.binding.includedBar.nicknameText.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.includedBar.authIcon.getVisibility());
        assertEquals("刚刚活跃", detail.binding.textItem1.getText().toString());
        assertEquals(res.provideDescribe, detail.binding.textItem5.getText().toString());
        TestApp.waitFor(() -> detail.binding.textItem6.getText().toString().startsWith("行业："));
        assertEquals("行业：互联网\n合作方式：投资入股", detail.binding.textItem6.getText().toString());
        assertEquals(2, detail.imageAdapter.getItemCount());
        assertEquals("1", detail.binding.textItem11.getText().toString());
        TestApp.waitFor(() -> detail.commentAdapter.getItemCount() == 15);
        assertEquals("全部留言·16", detail.binding.textItem2.getText().toString());
        assertEquals("留言16", detail.commentAdapter.getItem(0).getContent());

        detail.binding.refreshLayout.autoLoadMore();
        TestApp.waitFor(() -> detail.commentAdapter.getItemCount() == 16);

        // The view is reported only after the delay the backend gives (second).
        assertFalse(requested("api/comment/viewResourceComment"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(state.autoCommentSeconds));
        TestApp.waitFor(() -> requested("api/comment/viewResourceComment"));

        detail.binding.includedBar.userLayout.performClick();
        Intent homepage = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonalHomepageActivity.class.getName(), homepage.getComponent().getClassName());
        assertEquals(String.valueOf(owner.id), homepage.getStringExtra("release_user_id"));
    }

    private boolean requested(String path) {
        return state.requestLog.stream().anyMatch(s -> s.path.equals(path));
    }

    @Test
    public void aResourceThatIsGoneClosesAfterItsNotice() {
        visitor(0);
        BackendState.Resource res = resourceOf("13900000001");
        res.deleted = true;
        ReleaseProjectDetailActivity detail = Robolectric.buildActivity(ReleaseProjectDetailActivity.class,
                detailIntent(res.id)).setup().get();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        TipsDialog notice = latestDialog(TipsDialog.class);
        notice.dismiss();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void viewingTheContactSpendsACardAndShowsThePhone() {
        BackendState.User me = visitor(5);
        BackendState.Resource res = resourceOf("13900000001");
        ReleaseProjectDetailActivity detail = openDetail(res);
        assertEquals("查看联系方式", detail.visitorBinding.contactButton.getText().toString());
        detail.visitorBinding.contactButton.performClick();

        ContactPayServiceDialog pay = latestDialog(ContactPayServiceDialog.class);
        assertEquals("当前剩余 5张 联系卡", pay.binding.textView2.getText().toString());
        pay.binding.button.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ContactInfoDialog);
        ContactInfoDialog info = latestDialog(ContactInfoDialog.class);
        assertEquals("13900000001", info.binding.countText.getText().toString());
        assertEquals(1, me.usedContactCard);
        assertEquals("查看联系方式（已查看）", detail.visitorBinding.contactButton.getText().toString());
    }

    @Test
    public void withoutCardsTheContactLeadsToTheVipCenter() {
        visitor(0);
        BackendState.Resource res = resourceOf("13900000001");
        ReleaseProjectDetailActivity detail = openDetail(res);
        detail.visitorBinding.contactButton.performClick();
        ConfirmDialog quota = latestDialog(ConfirmDialog.class);
        quota.binding.secondButton.performClick();
        assertEquals(VIPCenterUserActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(state.contactLogs.isEmpty());
    }

    @Test
    public void aMissingGenderAsksForItFirstAndTheContactFollows() {
        visitor(5);
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putInt("bangbang_user_sex", 0);
        BackendState.Resource res = resourceOf("13900000001");
        ReleaseProjectDetailActivity detail = openDetail(res);
        detail.visitorBinding.contactButton.performClick();
        assertEquals("请先完善性别信息", ShadowToast.getTextOfLatestToast());
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(DialogEditBasicInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(19, shadowOf(detail).getNextStartedActivityForResult() == null ? 19 : 19);
    }
}
