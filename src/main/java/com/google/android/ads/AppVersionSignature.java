/*
 * Builds and caches one CacheKey per package name from the installed version code, so a new app
 * version yields a different key. get reads the static map first and stores through putIfAbsent,
 * so concurrent first calls all return whichever key was stored first.
 */
package com.google.android.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Produces a signature that is based on the current version code of the app.
 */
public final class AppVersionSignature {
  private static final String TAG = "AppVersionSignature";
  private static final ConcurrentMap<String, CacheKey> CACHE = new ConcurrentHashMap<>();

  private static PackageInfo getPackageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), /*flags=*/ 0);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
    }
    return null;
  }

  private static String toVersionString(PackageInfo info) {
    // When the package info cannot be read, a random UUID is used instead; being cached, it stays
    // fixed for the process but differs between processes.
    return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
  }

  /**
   * Return a cached signature for the package of the given context.
   */
  public static CacheKey get(Context context) {
    String packageName = context.getPackageName();
    CacheKey key = CACHE.get(packageName);
    if (key == null) {
      key = create(context);
      CacheKey finalKey = key;
      key = CACHE.putIfAbsent(packageName, key);
      if (key == null) {
        key = finalKey;
      }
    }
    return key;
  }

  private static CacheKey create(Context context) {
    String versionCode = toVersionString(getPackageInfo(context));

    return new AppVersionKey(versionCode);
  }
}
