package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where update packages are stored: the app's own download folder, named after the last path
 * segment of the download URL.
 */
public class FileUtils {

    /**
     * "https://host/app/v2.apk?x=1" is stored as ".../Download/v2.apk". A URL whose last segment
     * is empty or not an .apk name uses "update.apk".
     */
    public static String getApkFilePath(Context context, String url) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String name = url == null ? "" : url;
        int query = name.indexOf('?');
        if (query != -1) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (!name.endsWith(".apk")) {
            name = "update.apk";
        }
        return new File(dir, name).getAbsolutePath();
    }

    public static boolean isApkDownloaded(Context context, String url) {
        File file = new File(getApkFilePath(context, url));
        return file.exists() && file.length() > 0;
    }
}
