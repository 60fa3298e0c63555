package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.ProfileBinding;
import backend.BackendState;

/** Mine: the dashboard, editing the profile, the homepage and my lists. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private BackendState state;

    @Before
    public void setUp() {
        state = TestApp.fresh();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** A logged-in user whose basic profile is complete. */
    private BackendState.User loginComplete() {
        BackendState.User me = state.addUser("13700000001", "张三");
        me.gender = 1;
        me.ageGroup = "3";
        me.position = "上班族";
        return TestApp.loginAs(state, me.mobile);
    }

    private MineFragment openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineTab.performClick();
        return main.mineFragment;
    }

    @Test
    public void mineShowsTheUsersCountsAndCards() {
        BackendState.User me = loginComplete();
        me.contactCard = 5;
        me.usedContactCard = 2;
        me.publishCard = 3;
        me.topCard = 4;
        MineFragment mine = openMine();
        ProfileBinding b = mine.binding;
        TestApp.waitFor(() -> "张三".contentEquals(b.menuSection.nicknameText.getText()));
        assertEquals("0", b.statsSection.commentCountText.getText().toString());
        assertEquals("剩余3张联系卡", b.actionSection.contactCountText.getText().toString());
        assertEquals("3", b.headerSection.publishCountText.getText().toString());
        assertEquals("4", b.headerSection.topCountText.getText().toString());
    }
}
