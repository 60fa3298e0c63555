package util.concurrent;

public interface ConcurrencyConstants
{
    /**
     * Cache line size, overridable through the "jctools.cacheLineSize" system property.
     */
    int CACHE_LINE_SIZE = Integer.getInteger("jctools.cacheLineSize", 64);
    /**
     * Read once at class initialisation. Both hints keep that count, e.g. 8 processors give 32.
     */
    int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Four per available processor.
     */
    int WORKERS_HINT = CPU_COUNT * 4;
    /**
     * Four per available processor.
     */
    int QUEUE_HINT = CPU_COUNT * 4;
}
