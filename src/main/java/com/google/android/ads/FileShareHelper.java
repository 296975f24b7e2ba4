package com.google.android.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Hands the app's own files to other apps through the FileProvider declared in the manifest
 * (authority: the package name + ".fileprovider", paths in res/xml/file_paths.xml).
 */
public class FileShareHelper {

    public static Uri getUriForFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            AppContainer.getInstance().getLogger().logError("FileShareHelper", "file outside the shared paths: " + file, e);
            return null;
        }
    }

    /** The last path segment of the URL, without its query, or a time-stamped name when it has none. */
    public static String getFileName(Context context, String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return name == null || name.trim().isEmpty() ? "file_" + System.currentTimeMillis() : name;
    }

    /** Lets every app that can handle the intent read (and write) the URI. */
    public static void grantUriPermissions(Context context, Intent intent, Uri uri) {
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo app : apps) {
            context.grantUriPermission(app.activityInfo.packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
