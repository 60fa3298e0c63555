package com.tordenix.rum.android.sdk.config;

/**
 * The options a capture service is started and stopped with.
 */
public class CaptureOptions {
}
