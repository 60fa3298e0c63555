/*
 * Drives a resend-code countdown on a TextView. start disables the view and schedules a Timer task
 * every second on a background thread. That task only posts messages to a main-looper Handler,
 * which updates the text and the shared countdown field, so the view is touched only on the main
 * thread. When countdown reaches 0, the finish message stops the timer, resets the count and
 * re-enables the view. destroy cancels the timer and task and drops the handler and view, so
 * pending messages are discarded.
 */
package app.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

import app.util.Logger;

/**
 * 倒计时按钮辅助类
 */
public class CountdownButtonHelper {
    // 日志标签
    public static final String TAG = "CodeHelper";
    // 定义倒计时总时间，单位秒
    public static final int COUNTDOWN_SECONDS = 60;
    // 当前剩余秒数
    public int countdown = COUNTDOWN_SECONDS;
    // 定义倒计时重新获取的文本
    public String resendText = "秒后重新获取";
    // 定义定时器
    public Timer timer;
    // 定义定时器任务
    public TimerTask timerTask;
    // 定义倒计时文本控件
    public TextView textView;
    // 常量：消息类型，用于更新倒计时
    public static final int MSG_UPDATE_COUNTDOWN = 17;
    // 常量：消息类型，用于倒计时结束
    public static final int MSG_COUNTDOWN_FINISHED = 18;
    /**
     * 主线程 Handler，处理倒计时更新与结束消息
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_COUNTDOWN:
                    // 更新倒计时
                    if (textView != null) {
                        // The value is shown before it is decremented, so a fresh run displays 60
                        // down to 1. On the tick after "1", the timer task sees 0 and sends the
                        // finish message instead.
                        textView.setText(countdown + resendText);
                        countdown--;
                    }
                    break;
                // Finishing calls cancelAndReset, which puts countdown back to 60 so a later start
                // runs the full time. It relies on start having already created timer and
                // timerTask.
                case MSG_COUNTDOWN_FINISHED:
                    // 倒计时结束
                    cancelAndReset();
                    if (textView != null) {
                        textView.setEnabled(true);
                        textView.setClickable(true);
                        textView.setText("点击重新获取");
                    }
                    break;
            }
        }
    };

    public CountdownButtonHelper(TextView textView) {
        this.textView = textView;
    }

    public CountdownButtonHelper(TextView textView, String resendText) {
        this.textView = textView;
        this.resendText = resendText;
    }


    // 开始倒计时
    public void start() {
        // 禁用按钮
        textView.setEnabled(false);
        textView.setClickable(false);
        // 创建定时器
        timer = new Timer();
        // 创建定时器任务，每秒发送一次消息
        timerTask = new TimerTask() {
            // The task reads countdown only to pick which message to send; the decrement itself
            // happens on the main thread. The task is scheduled with no delay and a 1000 ms
            // period, so the first update appears at once.
            @Override
            public void run() {
                if (countdown <= 0) {
                    // 倒计时结束
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_COUNTDOWN_FINISHED);
                    }
                } else {
                    // 更新倒计时
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_UPDATE_COUNTDOWN);
                    }
                }
            }
        };
        // 启动定时器，每秒更新一次倒计时
        timer.schedule(timerTask, 0, 1000);
    }

    // 取消定时器并重置倒计时
    public final void cancelAndReset() {
        // 取消定时器，停止倒计时
        timer.cancel();
        // 取消定时器任务
        timerTask.cancel();
        // 重置倒计时
        countdown = COUNTDOWN_SECONDS;

    }

    // 销毁定时器
    public void destroy() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            // Passing null removes every pending update and finish message. Later timer ticks find
            // handler null and send nothing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            textView = null;
        } catch (Exception e) {
            Logger.error(TAG, "destroy error: " + e);
        }
    }

}
