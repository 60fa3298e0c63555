package com.tordenix.rum.logger;

/**
 * Log levels of the SDK's logger, from the most to the least verbose; RumLogger prints a message
 * when its level's ordinal is at least the configured level's.
 */
public enum LoggerLevelEnum {
    ALIBABACLOUD_RUM_LEVEL_VERBOSE,
    ALIBABACLOUD_RUM_LEVEL_DEBUG,
    ALIBABACLOUD_RUM_LEVEL_INFO,
    ALIBABACLOUD_RUM_LEVEL_WARNING,
    ALIBABACLOUD_RUM_LEVEL_ERROR,
    ALIBABACLOUD_RUM_LEVEL_ASSERT
}
