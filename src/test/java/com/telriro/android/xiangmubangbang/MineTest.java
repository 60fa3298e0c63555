package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telriro.android.xiangmubangbang.activity.EditBasicInformationActivity;
import com.telriro.android.xiangmubangbang.activity.ImChatActivity;
import com.telriro.android.xiangmubangbang.activity.MyContactListActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.PersonalHomepageActivity;
import com.telriro.android.xiangmubangbang.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ProfileBinding;
import app.imchat.ProjectDetailRepository;
import app.util.PrefsHelper;
import backend.BackendState;
import dialog.ContactInfoDialog;
import dialog.ContactPayServiceDialog;

/** Mine: the dashboard, editing the profile, the homepage and my lists. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private BackendState state;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        state = TestApp.fresh();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** A logged-in user whose basic profile is complete. */
    private BackendState.User loginComplete() {
        BackendState.User me = state.addUser("13700000001", "张三");
        me.gender = 1;
        me.ageGroup = "95后";
        me.position = "上班族";
        me.company = "山海科技";
        me.headPic = "https://cdn.example/images/me.jpg";
        return TestApp.loginAs(state, me.mobile);
    }

    private BackendState.User publisher() {
        return state.userByMobile("13900000001");
    }

    private ProfileBinding openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mineTab.performClick();
        return main.get().mineFragment.binding;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    private PrefsHelper prefs() {
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mineShowsTheUsersDataAndRefreshesOnResume() {
        BackendState.User me = loginComplete();
        me.contactCard = 5;
        me.usedContactCard = 2;
        me.publishCard = 5;
        me.usedPublishCard = 2;
        me.topCard = 4;
        me.usedTopCard = 5;
        me.vipEnd = state.now() + 86400;
        me.svipEnd = state.now() + 86400;
        ProfileBinding b = openMine();
        TestApp.waitFor(() -> "张三".equals(text(b.menuSection.nicknameText)));
        assertEquals("山海科技", text(b.menuSection.companyText));
        assertEquals("0", text(b.statsSection.commentCountText));
        assertEquals("0", text(b.statsSection.contactCountText));
        assertEquals("0", text(b.statsSection.releaseCountText));
        assertEquals("0", text(b.statsSection.collectionCountText));
        assertEquals("剩余3张联系卡", text(b.actionSection.contactCountText));
        assertEquals("3", text(b.headerSection.publishCountText));
        assertEquals("0", text(b.headerSection.topCountText));
        assertEquals("立即续费", text(b.actionSection.vipActionText));
        assertEquals(View.VISIBLE, b.menuSection.vipBadge.getVisibility());
        assertEquals(View.GONE, b.footerSection.getRoot().getVisibility());
        assertEquals(3, prefs().getInt("bangbang_contact_card_count", -1));
        assertEquals(3, prefs().getInt("bangbang_public_card_count", -1));
        assertEquals(1, prefs().getInt("bangbang_is_svip", -1));
        assertEquals(String.valueOf(me.id), prefs().getString("bangbang_user_id", ""));
        assertEquals("95后", prefs().getString("bangbang_user_age", ""));

        // A comment and a collect made elsewhere show when Mine comes back to the front.
        BackendState.Resource resource = state.resources.values().iterator().next();
        resource.isFreeContact = 1;
        ProjectDetailRepository repository = new ProjectDetailRepository();
        boolean[] done = new boolean[2];
        repository.addResourceComment(resource.id, "很感兴趣", r -> done[0] = true, e -> { });
        TestApp.waitFor(() -> done[0]);
        repository.collectResource(resource.id, 1, r -> done[1] = true, e -> { });
        TestApp.waitFor(() -> done[1]);
        main.pause().resume();
        TestApp.waitFor(() -> "1".equals(text(b.statsSection.commentCountText)));
        assertEquals("1", text(b.statsSection.collectionCountText));
    }

    private PersonalHomepageActivity openHomepage(BackendState.User user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class)
                .putExtra("release_user_id", String.valueOf(user.id));
        PersonalHomepageActivity page = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
        TestApp.waitFor(() -> "王经理".equals(text(page.binding.userInfo.nicknameText)));
        return page;
    }

    @Test
    public void viewingAContactOnAHomepageUsesACardAndRefreshesMine() {
        BackendState.User me = loginComplete();
        me.contactCard = 3;
        ProfileBinding mine = openMine();
        TestApp.waitFor(() -> "剩余3张联系卡".equals(text(mine.actionSection.contactCountText)));

        PersonalHomepageActivity page = openHomepage(publisher());
        assertEquals("星河科技", text(page.binding.userInfo.companyText));
        assertEquals(2, page.resourceAdapter.getItemCount());
        assertEquals("查看联系方式", text(page.binding.button));
        page.binding.button.performClick();
        ContactPayServiceDialog pay = (ContactPayServiceDialog) ShadowDialog.getLatestDialog();
        pay.binding.button.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ContactInfoDialog);
        ContactInfoDialog info = (ContactInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("13900000001", text(info.binding.countText));
        assertEquals(1, me.usedContactCard);
        // Contacted and the IM client ready: the button now opens the private chat.
        TestApp.waitFor(() -> "私信沟通".equals(text(page.binding.button)));
        info.dismiss();
        page.binding.button.performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("user_" + publisher().id, chat.getStringExtra(ImChatActivity.EXTRA_O_ID_KEY));

        // The homepage's event refreshes Mine.
        TestApp.waitFor(() -> "1".equals(text(mine.statsSection.contactCountText)));
        assertEquals("剩余2张联系卡", text(mine.actionSection.contactCountText));
    }

    @Test
    public void loggedOutMineShowsPlaceholdersAndEntriesAskToLogIn() {
        TestApp.pastTheGuide();
        ProfileBinding b = openMine();
        assertEquals("未登录", text(b.menuSection.nicknameText));
        assertEquals("--", text(b.statsSection.contactCountText));
        assertEquals("剩余--张联系卡", text(b.actionSection.contactCountText));
        assertEquals("登录/注册", text(b.footerSection.loginButton));
        assertEquals(View.VISIBLE, b.footerSection.getRoot().getVisibility());
        b.statsSection.contactButton.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertFalse(MyContactListActivity.class.getName().equals(next.getComponent().getClassName()));
        System.out.println("LOGIN " + next);
    }

    @Test
    public void anIncompleteProfileIsAskedToComplete() {
        state.addUser("13700000002", "");
        TestApp.loginAs(state, "13700000002");
        ProfileBinding b = openMine();
        assertEquals("完善资料", text(b.footerSection.loginButton));
        b.footerSection.getRoot().performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EditBasicInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("source_type", 0));
    }
}
