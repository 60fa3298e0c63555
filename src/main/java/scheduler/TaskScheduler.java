/*
 * Runs tagged tasks from one process-wide instance on a java.util.Timer, which enqueue starts and
 * which then ticks every 1000 ms on the timer's own thread. Each tick walks the concurrent task
 * queue and asks every task to execute. A task runs only when Clock.now() has reached its
 * nextRunAt; a periodic task then moves nextRunAt forward by its interval, and a one-shot task is
 * removed after its first run. clearAll stops the timer and empties the queue, and the next
 * enqueue starts a new timer.
 */
package scheduler;

import timeutil.Clock;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskScheduler {
    public static final TaskScheduler instance = new TaskScheduler();
    /**
     * A concurrent queue, so the timer thread can iterate and remove while other threads add; its
     * iterator is weakly consistent, so a task added during a tick may wait for the next tick.
     */
    public final ConcurrentLinkedQueue<ScheduledTask> tasks =
            new ConcurrentLinkedQueue<>();
    /**
     * startTimer, which is synchronized, creates the timer only when this is null, so repeated
     * enqueue calls share one timer.
     */
    public Timer timer;
    public long tickCount = 0;

    public static TaskScheduler getInstance() {
        return instance;
    }

    public void enqueue(ScheduledTask task) {
        if (task == null) {
            return;
        }

        tasks.add(task);
        startTimer();
    }

    public final synchronized void startTimer() {
        if (timer != null) {
            return;
        }

        timer = new Timer();
        // Timer.schedule with a period uses fixed-delay timing, so a slow tick pushes the
        // following ticks back.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dispatchTick(TaskScheduler.this);
            }
        }, 0L, 1000L);
    }

    public synchronized void clearAll() {
        stopTimer();
        tasks.clear();
    }

    public boolean containsTag(String tag) {
        for (ScheduledTask task : tasks) {
            // A null tag matches only tasks with a null tag; a non-null tag matches by equals, and
            // tasks with a null tag never match it.
            if ((tag == null && task.tag == null) || (task.tag != null && task.tag.equals(tag))) {
                return true;
            }
        }
        return false;
    }

    public static void dispatchTick(TaskScheduler scheduler) {
        scheduler.tick();
    }

    public final void runDueTasks() {
        for (ScheduledTask task : tasks) {
            runTask(task);

            // Only one-shot tasks that have run are removed; the concurrent queue's iterator
            // allows removal inside this loop.
            if (task.isOnceDone()) {
                removeTask(task);
            }
        }
    }

    public final void runTask(ScheduledTask task) {
        ScheduledTask.executeTask(task);
    }

    public final void stopTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
    }

    // 立即触发：把下次执行时间设为当前时间
    public synchronized void scheduleNow(ScheduledTask task) {
        if (task == null) {
            return;
        }

        if (!tasks.contains(task)) {
            tasks.add(task);
        }

        // Unlike enqueue, this does not start the timer, so the task runs at the next tick only if
        // the timer is already running. A one-shot task that has already run stays not due,
        // because isDue also needs runCount < 1.
        task.nextRunAt = Clock.now();
    }

    public void removeTask(ScheduledTask task) {
        if (task == null) {
            return;
        }

        tasks.remove(task);
    }

    public final void tick() {
        tickCount++;
        runDueTasks();
    }

    public ArrayList<ScheduledTask> findTasksByTag(String tag) {
        ArrayList<ScheduledTask> result = new ArrayList<>();

        for (ScheduledTask task : tasks) {
            if ((tag == null && task.tag == null) || (task.tag != null && task.tag.equals(tag))) {
                result.add(task);
            }
        }

        return result;
    }

    public static class ScheduledTask {
        public static final int MODE_ONCE = 0;
        public static final int MODE_PERIODIC = 1;
        public final String tag;
        public final int mode;
        public final int delay;
        public final int interval;
        public final Runnable action;
        /**
         * The time from which isDue reports the task due, in Clock.now() units; it is set from
         * delay at construction and from interval after each run.
         */
        public long nextRunAt;
        public long createdAt;
        public long runCount = 0L;
        public boolean running = false;

        public ScheduledTask(String tag, int delay, Runnable action) {
            this.mode = MODE_ONCE;
            this.tag = tag;
            this.delay = delay;
            this.interval = 0;
            this.action = action;
            this.createdAt = Clock.now();
            this.nextRunAt = createdAt + delay;
        }

        /**
         * Periodic task: first due delay after creation, then interval after each run ends. For
         * example, delay 2 and interval 5 from time 100 give a run at the first tick at or after
         * 102, then one 5 after each run finishes.
         */
        public ScheduledTask(String tag, int delay, int interval, Runnable action) {
            this.mode = MODE_PERIODIC;
            this.tag = tag;
            this.delay = delay;
            this.interval = interval;
            this.action = action;

            this.createdAt = Clock.now();
            this.nextRunAt = createdAt + delay;
        }

        public static void executeTask(ScheduledTask task) {
            task.execute();
        }

        /**
         * Synchronized per task, so one task never runs its action on two threads at once; the due
         * check happens inside the lock.
         */
        public final synchronized void execute() {
            if (!isDue()) {
                return;
            }

            // With a null action nothing runs and runCount stays 0, so a one-shot task without an
            // action never counts as done and stays queued.
            if (action != null) {
                running = true;
                runCount++;

                try {
                    action.run();
                } catch (Exception e) {
                    // 忽略单个任务内部异常。
                }

                // Measured from the end of the action, so a slow action delays later runs; for a
                // one-shot task the value no longer matters, because runCount now blocks isDue.
                nextRunAt = Clock.now() + interval;
                running = false;
            }
        }

        public boolean isRunning() {
            return running;
        }

        public boolean isOnceDone() {
            return mode == MODE_ONCE && runCount > 0;
        }

        public boolean isDue() {
            long now = Clock.now();
            if (mode == MODE_ONCE) {
                return runCount < 1 && now >= nextRunAt;
            }
            return mode == MODE_PERIODIC && now >= nextRunAt;
        }
    }
}
