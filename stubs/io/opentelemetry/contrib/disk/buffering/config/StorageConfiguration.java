// Stand-in for OpenTelemetry's disk-buffering io.opentelemetry.contrib.disk.buffering.config.StorageConfiguration
// (opentelemetry-disk-buffering is not served by the Maven registry here): where and how long
// stored spans are kept.
package io.opentelemetry.contrib.disk.buffering.config;

import java.io.File;

public final class StorageConfiguration {

    private final File rootDir;
    private final int maxFileSize;
    private final long maxFileAgeForWriteMillis;
    private final long minFileAgeForReadMillis;
    private final long maxFileAgeForReadMillis;

    private StorageConfiguration(Builder builder) {
        this.rootDir = builder.rootDir;
        this.maxFileSize = builder.maxFileSize;
        this.maxFileAgeForWriteMillis = builder.maxFileAgeForWriteMillis;
        this.minFileAgeForReadMillis = builder.minFileAgeForReadMillis;
        this.maxFileAgeForReadMillis = builder.maxFileAgeForReadMillis;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public long getMaxFileAgeForWriteMillis() {
        return maxFileAgeForWriteMillis;
    }

    public long getMinFileAgeForReadMillis() {
        return minFileAgeForReadMillis;
    }

    public File getRootDir() {
        return rootDir;
    }

    public long getMaxFileAgeForReadMillis() {
        return maxFileAgeForReadMillis;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private File rootDir;
        private int maxFileSize;
        private long maxFileAgeForWriteMillis;
        private long minFileAgeForReadMillis;
        private long maxFileAgeForReadMillis;

        public Builder setRootDir(File rootDir) {
            this.rootDir = rootDir;
            return this;
        }

        public Builder setMaxFileSize(int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        /**
         * The folder size limit is dropped in this stub and no getter returns it, while the
         * library's builder keeps it in the configuration it builds.
         */
        public Builder setMaxFolderSize(int maxFolderSize) {
            return this;
        }

        public Builder setMaxFileAgeForWriteMillis(long millis) {
            this.maxFileAgeForWriteMillis = millis;
            return this;
        }

        public Builder setMinFileAgeForReadMillis(long millis) {
            this.minFileAgeForReadMillis = millis;
            return this;
        }

        public Builder setMaxFileAgeForReadMillis(long millis) {
            this.maxFileAgeForReadMillis = millis;
            return this;
        }

        /**
         * The debug flag is dropped here, while the library's configuration keeps it.
         */
        public Builder setDebugEnabled(boolean debugEnabled) {
            return this;
        }

        /**
         * The provider is dropped here, while the library's configuration keeps it.
         */
        public Builder setTemporaryFileProvider(TemporaryFileProvider provider) {
            return this;
        }

        public StorageConfiguration build() {
            return new StorageConfiguration(this);
        }
    }
}
