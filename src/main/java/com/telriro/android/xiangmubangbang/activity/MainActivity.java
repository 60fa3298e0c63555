package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.fragment.MainFragment;
import com.telriro.android.xiangmubangbang.fragment.MessageFragment;
import com.telriro.android.xiangmubangbang.fragment.MineFragment;
import com.tordenix.rum.android.sdk.track.TrackInstrument;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.helper.LoginStatusHelper;
import app.helper.UpdateVersionHelper;
import model.ConversationRefreshEvent;
import model.EventBus2;

/**
 * The main screen: a tab host with the resource feed (MainFragment), the messages
 * (MessageFragment: system and interaction messages, the IM conversations) and Mine (MineFragment).
 * It checks for a new app version once and keeps the result for the settings screen, and it
 * opens the session-expired dialog when a request answers that the token has expired.
 */
public class MainActivity extends AppCompatActivity {

    public MainFragment mainFragment;
    public MessageFragment messageFragment;
    public MineFragment mineFragment;
    public TextView homeTab;
    public TextView messageTab;
    public TextView mineTab;
    /**
     * -1 until the version check answers, then 1 when a newer version exists, else 0.
     */
    public int newVersionFlag = -1;
    public UpdateVersionHelper updateVersionHelper = new UpdateVersionHelper();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus2.register(this);
        homeTab = findViewById(R.id.tab_home);
        messageTab = findViewById(R.id.tab_message);
        mineTab = findViewById(R.id.tab_mine);
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MainFragment) {
                    mainFragment = (MainFragment) fragment;
                } else if (fragment instanceof MessageFragment) {
                    messageFragment = (MessageFragment) fragment;
                } else if (fragment instanceof MineFragment) {
                    mineFragment = (MineFragment) fragment;
                }
            }
        }
        if (mainFragment == null || messageFragment == null || mineFragment == null) {
            mainFragment = new MainFragment();
            messageFragment = new MessageFragment();
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, mainFragment)
                    .add(R.id.main_container, messageFragment)
                    .add(R.id.main_container, mineFragment)
                    .hide(messageFragment)
                    .hide(mineFragment)
                    .commitNow();
        }
        selectTab(homeTab);
        View.OnClickListener tabListener = v -> {
            TrackInstrument.trackViewOnClick(v);
            selectTab(v);
        };
        homeTab.setOnClickListener(tabListener);
        messageTab.setOnClickListener(tabListener);
        mineTab.setOnClickListener(tabListener);
        updateVersionHelper.checkUpdate(this, true,
                (hasNewVersion, data) -> newVersionFlag = hasNewVersion ? 1 : 0);
    }

    /** Shows the tab's fragment and resumes it; the hidden ones stay started, not resumed. */
    public final void selectTab(View tab) {
        Fragment shown = tab == mineTab ? mineFragment : tab == messageTab ? messageFragment : mainFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : new Fragment[]{mainFragment, messageFragment, mineFragment}) {
            if (fragment == shown) {
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        transaction.commitNow();
        int on = ContextCompat.getColor(this, R.color.colorPrimary);
        int off = ContextCompat.getColor(this, R.color.tab_text_normal);
        homeTab.setTextColor(tab == homeTab ? on : off);
        messageTab.setTextColor(tab == messageTab ? on : off);
        mineTab.setTextColor(tab == mineTab ? on : off);
    }

    /**
     * Posted by BaseRepository.isSuccess on the token-expired code. The user counts as logged out
     * from the first expired answer on, so later ones don't open the screen again;
     * LoginExpiredActivity clears the rest of the login when it shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConversationRefreshEvent event) {
        if (LoginStatusHelper.getInstance().isLoggedIn()) {
            LoginStatusHelper.getInstance().setLoggedIn(false);
            startActivity(new Intent(this, LoginExpiredActivity.class));
        }
    }

    public int getNewVersionFlag() {
        return newVersionFlag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
        updateVersionHelper.release();
    }
}
