package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AddCommentResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.MineResponse;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.imchat.MineRepository;
import app.imchat.ProjectDetailRepository;
import app.util.PrefsHelper;
import backend.BackendState;
import model.ConversationRefreshEvent;
import model.EventBus2;

/** The network layer: the app's repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private BackendState state;
    private int expiredEvents = 0;

    @Before
    public void setUp() {
        state = TestApp.fresh();
        EventBus2.register(this);
    }

    @After
    public void tearDown() {
        EventBus2.unregister(this);
    }

    @Subscribe
    public void onExpired(ConversationRefreshEvent event) {
        expiredEvents++;
    }

    private <T> T await(AtomicReference<T> answer) {
        TestApp.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aRepositoryCallComesBackThroughItsCallbackWithTheServersData() {
        BackendState.User user = TestApp.loginAs(state, "13700000001");
        BackendState.Category category = state.addCategory("装修", true, "", "");
        state.addResource(user, category, "老房翻新", "三室两厅");
        state.addResource(user, category, "厨房改造", "整体橱柜");

        MineRepository repository = new MineRepository();
        AtomicReference<MineResponse> answer = new AtomicReference<>();
        repository.loadMine(answer::set, e -> { throw e; });
        MineResponse mine = await(answer);

        assertTrue(repository.isSuccess(mine));
        assertEquals(2, mine.getData().getResource_release_num());
    }

    @Test
    public void anUnknownTokenGetsTheExpiredCodeWhichBlanksTheMessageAndTellsTheApp() {
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication())
                .putString("bangbang_access_token", "not-a-token");
        MineRepository repository = new MineRepository();
        AtomicReference<MineResponse> answer = new AtomicReference<>();
        repository.loadMine(answer::set, e -> { throw e; });
        MineResponse mine = await(answer);
        int before = expiredEvents;

        assertEquals(61001, mine.getCode());
        assertFalse(repository.isSuccess(mine));
        assertEquals("", mine.getMsg());
        assertEquals(before + 1, expiredEvents);
    }

    @Test
    public void aRuleTheServerKeepsComesBackAsItsCode() {
        BackendState.User owner = state.addUser("13700000002", "张先生");
        BackendState.Category category = state.addCategory("装修", true, "", "");
        BackendState.Resource resource = state.addResource(owner, category, "老房翻新", "三室两厅");
        TestApp.loginAs(state, "13700000003");

        // A visitor must have viewed the contact before commenting.
        ProjectDetailRepository repository = new ProjectDetailRepository();
        AtomicReference<AddCommentResponse> answer = new AtomicReference<>();
        repository.addResourceComment(resource.id, "请问还在吗", answer::set, e -> { throw e; });
        BaseResponse refused = await(answer);

        assertEquals(65009, refused.getCode());
        assertFalse(repository.isSuccess(refused));
        assertEquals(0, state.commentCount(resource.id));
    }
}
