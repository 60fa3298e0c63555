package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendState;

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

    @Test
    public void aVisitorSeesTheResource() {
        TestApp.loginAs(state, "13700000001");
        BackendState.Resource res = resourceOf("13900000001");
        ReleaseProjectDetailActivity detail = Robolectric.buildActivity(ReleaseProjectDetailActivity.class,
                detailIntent(res.id)).setup().get();
        TestApp.waitFor(() -> res.title.contentEquals(detail.binding.textItem7.getText()));
        assertEquals("王经理", detail.binding.includedBar.nicknameText.getText().toString());
    }
}
