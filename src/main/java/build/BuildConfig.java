package build;

public final class BuildConfig {
  public static final boolean isDebug = false;
  public static final String applicationId = "com.king.view.splitedittext";
  public static final String buildType = "release";
}
