package model;

/**
 * The IM SDK's logging settings.
 */
public class LoggerConfig {
}
