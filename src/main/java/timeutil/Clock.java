package timeutil;

/**
 * Wall-clock time in whole seconds, the unit of the task scheduler's delays and intervals (its timer ticks once a
 * second).
 */
public final class Clock {

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }
}
