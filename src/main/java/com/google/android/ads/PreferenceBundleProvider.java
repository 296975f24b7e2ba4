/*
 * Builds a Bundle of SharedPreferences values described by a JSON list and offers it as signal 37.
 * getSignal submits a task to the executor that looks up the string for
 * AdConfigKeys.PREFERENCE_BUNDLE_DETAILS and parses it as a JSON array. It passes the array with
 * the context to buildBundle and wraps the result in a SignalResult. An empty string or invalid
 * JSON makes the task return null.
 */
package com.google.android.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreferenceBundleProvider implements SignalProvider {

    private final TaskExecutor executor;
    private final Context context;

    PreferenceBundleProvider(final TaskExecutor executor, final Context context) {
        this.executor = executor;
        this.context = context;
    }

    /**
     * Each entry gives a bundle key bk, a preference key sk and a type: 0 string, 1 number, 2
     * boolean. An entry is skipped if it is not an object, lacks a key, has another type, points
     * to a missing preference or holds a value of the wrong kind, so the bundle may be empty.
     */
    public static Bundle buildBundle(final Context context, final JSONArray bundleDetails) {
        final Bundle bundle = new Bundle();

        for (int i = 0; i < bundleDetails.length(); i++) {
            final JSONObject bundleDetail = bundleDetails.optJSONObject(i);
            if (bundleDetail == null) continue;
            final String bundleKey = bundleDetail.optString("bk");
            final String prefKey = bundleDetail.optString("sk");
            final int type;
            // The type is shifted up by one so that 0 can stand for a missing or unknown type,
            // which the check below drops; optInt's -1 default covers a missing field.
            switch (bundleDetail.optInt("type", -1)) {
                case 0:
                    type = 1;
                    break;
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 3;
                    break;
                default:
                    type = 0;
                    break;
            }
            if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(prefKey) || type == 0) continue;
            // "name" reads the default preferences, "file/name" a named preferences file
            final String[] prefKeyParts = prefKey.split("/");
            final int length = prefKeyParts.length;
            // "flag" reads the default preferences; "prefs/flag" reads flag from the file prefs;
            // "a/b/c" has three parts and is skipped. A key made only of slashes, such as "/",
            // splits into no parts.
            if (length > 2 || length == 0) {
                continue;
            }
            final SharedPreferences prefs;
            final String name;
            if (length == 1) {
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
                name = prefKeyParts[0];
            } else {
                prefs = context.getSharedPreferences(prefKeyParts[0], 0 /* Context.MODE_PRIVATE */);
                name = prefKeyParts[1];
            }
            // getAll returns the stored object itself, so its runtime type can be checked below
            // instead of calling a typed getter that would throw on a mismatch.
            final Object value = prefs.getAll().get(name);
            if (value == null) {
                continue;
            }
            switch (type - 1) {
                case 0:
                    if (value instanceof String) {
                        bundle.putString(bundleKey, (String) value);
                    }
                    break;
                case 1:
                    if (value instanceof Integer) {
                        bundle.putInt(bundleKey, (int) value);
                    } else if (value instanceof Long) {
                        bundle.putLong(bundleKey, (long) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(bundleKey, (float) value);
                    }
                    break;
                default:
                    if (value instanceof Boolean) {
                        bundle.putBoolean(bundleKey, (boolean) value);
                    }
                    break;
            }
        }
        return bundle;
    }

    @Override
    public final int getSignalId() {
        return 37;
    }

    @Override
    public final SignalFuture getSignal() {
        return this.executor.submit(() -> {
            final String bundleDetailsString = (String) zzba.zzc().b(AdConfigKeys.PREFERENCE_BUNDLE_DETAILS);
            if (!TextUtils.isEmpty(bundleDetailsString)) {
                final JSONArray bundleDetails;
                try {
                    bundleDetails = new JSONArray(bundleDetailsString);
                } catch (JSONException e) {
                    com.google.android.gms.internal.ads.l7.zzf("JSON parsing error", e);
                    return null;
                }
                return new SignalResult(buildBundle(context, bundleDetails));
            }
            return null;
        });
    }
}
