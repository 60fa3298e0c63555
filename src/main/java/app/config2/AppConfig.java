package app.config2;

/**
 * Device identifiers cached for the requests: LoginRepository sends them with every login call and
 * RetrofitHelper sends cachedUserId as the oaid header. They start empty, because OkHttp rejects a
 * null header or form value.
 */
public class AppConfig {

    /** Sent as android_id. */
    public static String cachedAccountName = "";

    /** Sent as imei_md5. */
    public static String cachedToken = "";

    /** Sent as oaid. */
    public static String cachedUserId = "";
}
