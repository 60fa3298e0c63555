/*
 * An immutable pair of CPU and memory shares that ResourceMonitor fills. CpuUsage and MemoryUsage
 * each hold a system value and a process value, set once in their constructors.
 */
package com.tordenix.rum.android.sdk.usage;

/**
 * How busy the device and the app are: CPU and memory use, each as a share from 0 to 1.
 */
public class ResourceUsage {

    private final CpuUsage cpuUsage;
    private final MemoryUsage memoryUsage;

    public ResourceUsage(CpuUsage cpuUsage, MemoryUsage memoryUsage) {
        this.cpuUsage = cpuUsage;
        this.memoryUsage = memoryUsage;
    }

    public CpuUsage getCpuUsage() {
        return cpuUsage;
    }

    public MemoryUsage getMemoryUsage() {
        return memoryUsage;
    }

    public static class CpuUsage {
        /**
         * ResourceMonitor puts the process share here as well, because the whole device's CPU time
         * can't be read.
         */
        public final double systemUsage;
        public final double processUsage;

        public CpuUsage(double systemUsage, double processUsage) {
            this.systemUsage = systemUsage;
            this.processUsage = processUsage;
        }
    }

    public static class MemoryUsage {
        /**
         * The used share of device RAM, 1 - avail/total: 1.5 GB free of 6 GB gives 0.75.
         */
        private final double systemUsage;
        /**
         * Heap in use over the maximum heap, e.g. 64 MB of 256 MB gives 0.25.
         */
        public final double processUsage;

        public MemoryUsage(double systemUsage, double processUsage) {
            this.systemUsage = systemUsage;
            this.processUsage = processUsage;
        }

        public double getSystemUsage() {
            return systemUsage;
        }
    }
}
