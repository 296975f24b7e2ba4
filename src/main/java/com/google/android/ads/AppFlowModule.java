/*
 * Collects the app's screen-flow helpers, most of which read the shared config and helpers through
 * AppContainer.getInstance(): tag lookups for the app, menus and sections, sharing the app or an
 * audio link, Glide background images, font requests to the Google fonts provider, fragment swaps,
 * an exit dialog and file downloads. The share and download methods are gated on the storage
 * permission: without it they only request it, and the permission callback calls the same method
 * again, so the real work runs only on a pass that already holds it. Other state is a cached
 * density and a lazily started font handler.
 */
package com.google.android.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AppFlowModule {

    private final String TAG = "AppFlowModule";
    Context context;

    public AppFlowModule(Context context) {
        this.context = context;
    }

    /*
     * Get tags from config. If null, return default
     * */
    public List<String> getTags2() {

        //Get tags from config

        // Before the first config is stored (a fresh install asks for ad consent first) there is none.
        App config = AppContainer.getInstance().getConfig();
        List<String> tags = config != null ? config.getTags() : null;

        //Check if null
        if (tags != null) {
            // Any non-null list from config is returned, an empty one included; only null falls
            // back to the default, which splits "WALLPAPERS" into the one-element fixed-size list
            // [WALLPAPERS].
            return tags;
        }

        //Return default
        return Arrays.asList("WALLPAPERS".split(","));
    }

    /*
     * Check if activity is destroyed, if yes return application context else return passed context
     * */
    public Context getSafeContext(Context context) {
        // A null context stays null; the three background-image methods below check for that
        // before calling Glide.
        if (context == null) {
            return null;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with rejects a destroyed activity, which is why the background methods pass
            // their activity through here; a finishing or destroyed activity is swapped for the
            // application context.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return context.getApplicationContext();
            }
            return context;
        }

        // Any other context, such as a service or the application itself, is mapped to its
        // application context.
        return context.getApplicationContext();
    }

    /*
     * Get menu tags. If null return empty list
     * */
    public List<String> getMenuTags(Menu menu) {
        // A null menu or a null tag list gives the shared immutable Collections.emptyList(), so
        // callers can test it with contains but must not add to it.
        if (menu != null && menu.getTags() != null) {
            return menu.getTags();
        }

        //Return default
        return Collections.emptyList();
    }

    public String[] getQuoteUuidArray() {
        // getConfig() is dereferenced without a null check, so this needs a stored config; the
        // same holds for isLikeEnabled, getShareUrl, the apply background method and the logo
        // lookups in the share methods.
        String quoteUuids = AppContainer.getInstance().getConfig().getQuoteUuids();
        String[] quotes = null;
        if (quoteUuids != null && quoteUuids.trim().length() > 0) {
            // split takes a regex, but "<>" holds no special characters, so it splits on the
            // literal pair: "a<>b<>" gives {"a","b"}, the trailing empty piece being dropped. A
            // null or blank string returns null, not an empty array.
            quotes = quoteUuids.split("<>");
        }
        return quotes;
    }

    /*
     * Get section tags. If null return empty list
     * */
    public List<String> getSectionTags(Section section) {
        // Same rule as getMenuTags: a null section or a null tag list yields the immutable empty
        // list.
        if (section != null && section.getTags() != null) {
            return section.getTags();
        }

        //Return default
        return Collections.emptyList();
    }

    /**
     * Density read from the first context handed to toPixels; later calls reuse it even when given
     * another context. Null means it has not been read yet.
     */
    private Float density;

    public int toPixels(int dp, Context context) {
        if (density == null) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // The cast truncates rather than rounds: 10 dp at density 2.625 is 26.25 and becomes 26
        // px.
        return (int) (dp * density);
    }

    /*
     * Check if likes are enabled for any section type
     * */
    public boolean isLikeEnabled() {
        String likeEnabledSectionTypes = AppContainer.getInstance().getConfig().getLikeEnabledSectionTypes();
        // Only checks that the string is non-blank; its contents are not parsed, so any non-blank
        // value counts as enabled.
        if (likeEnabledSectionTypes != null && likeEnabledSectionTypes.trim().length() > 0) {
            return true;
        }

        AppContainer.getInstance().getLogger().log("AppFlowModule", "likeEnabledSectionTypes is null");

        return false;
    }

    /*
     * Check if section has the LIKES tag
     * */
    public boolean isLikeAllowed(Context context, Section section) {
        // Checks only the section's own LIKES tag, through the module held by AppContainer; the
        // config-wide isLikeEnabled is not consulted.
        return section != null && AppContainer.getInstance().getAppFlowModule().sectionHasTag(section, "LIKES");
    }

    public boolean isStoreVersion(Context context) {
        boolean isStoreVersion = false;
        try {
            // The installer name may be null or empty; both cases, and any exception from the
            // lookup, leave the result false.
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            AppContainer.getInstance().getLogger().log("AppFlowModule", "installer:" + installer);
            if (!TextUtils.isEmpty(installer)) {
                // A substring match, so any installer name that contains the Play Store package
                // counts as a store install.
                if (installer.indexOf("com.android.vending") != -1) {
                    isStoreVersion = true;
                }
            }
        } catch (Throwable t) {
        }

        AppContainer.getInstance().getLogger().log("AppFlowModule", "isStoreVersion:" + isStoreVersion);

        return isStoreVersion;
    }

    /*
     * Check if app tags contain the given tag
     * */
    public boolean hasTag(String tag) {
        // Goes through getTags2, so before a config exists only "WALLPAPERS" matches.
        return getTags2().contains(tag);
    }

    /*
     * Check if menu has tag
     * */
    public boolean menuHasTag(Menu menu, String tag) {
        if (menu != null) {
            return getMenuTags(menu).contains(tag);
        }
        return false;
    }

    /*
     * Check if section has tag
     * */
    public boolean sectionHasTag(Section section, String tag) {
        if (section != null) {
            return getSectionTags(section).contains(tag);
        }
        return false;
    }

    public void hideTitleBar(Activity activity) {
        // requestWindowFeature must run before the activity's setContentView, otherwise the
        // platform throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /*
     * Share app
     * */
    public void shareApp(BaseActivity activity, final boolean retry) {
        // The event is logged on each call, so a share that first needs the permission prompt logs
        // it twice: once here and once on the re-entry from the callback.
        AppContainer.getInstance().getAnalytics().logEvent(activity, "Home->share app", "Id=APP_UUID_PLACEHOLDER");
        boolean isPermissionGranted = true;

        final String permission = activity.getStoragePermission();
        // Without the permission this pass only asks for it; on grant the callback re-enters
        // shareApp with the same retry value, on denial it shows the same message. Request code
        // 102 is also used by shareAudio and downloadFile.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            isPermissionGranted = false;

            //Check permission
            activity.requestPermission(
                    activity,
                    102,
                    activity.getString(R.string.please_provide_permission_to_share_app_details, "Dope Wallpapers: HD images, Free Pics download"),
                    new ActivityCallbacks.PermissionCallback() {
                        @Override
                        public void onPermissionResult(boolean granted, int requestCode) {
                            if (granted) {
                                shareApp(activity, retry);
                            } else {
                                activity.showMessage(
                                        16,
                                        activity.getString(R.string.please_provide_permission_to_share_app_details, "Dope Wallpapers: HD images, Free Pics download")
                                );
                            }
                        }
                    }
            );
        }

        // Only a pass that already held the permission at the check above reaches the share steps.
        if (isPermissionGranted) {
            final String subject = "Dope Wallpapers: HD images, Free Pics download";
            final String body = activity.getString(
                    R.string.i_just_found_this_usefully_app_you_can_download_this_app_from_here,
                    "Dope Wallpapers: HD images, Free Pics download",
                    getShareUrl(activity)
            );

            // Stays true only if no image share was started; it selects the plain-text share at
            // the end of the try block.
            boolean shouldShareText = true;
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                //Permission granted

                try {
                    // The logo path finishes asynchronously in the download callback. For that
                    // reason text sharing is switched off once the download starts, before the
                    // result is known; a logo that no image URL comes for is shared as text.
                    String logoPng32Url = AppContainer.getInstance().getConfig().getLogo();
                    if (logoPng32Url != null) {

                        // The progress shown here is hidden on every normal exit of this branch:
                        // the else below when no URL comes back, and both download callbacks.
                        activity.showProgress(16);

                        logoPng32Url = AppContainer.getInstance().getMediaHelper().getImageUrl2(activity, logoPng32Url);
                        if (logoPng32Url != null) {
                            String finalLogoPng32Url = logoPng32Url;
                            AppContainer.getInstance().getMediaHelper().downloadImageAsBitmap2(
                                    activity,
                                    finalLogoPng32Url,
                                    new FileCallback<Bitmap>() {
                                        @Override
                                        public void onSuccess(Bitmap bitmap) {
                                            activity.hideProgress();
                                            // The bitmap is written out as PNG and handed back as
                                            // a file, which FileShareHelper turns into a Uri; this
                                            // runs after shareApp has already returned.
                                            AppContainer.getInstance().getMediaHelper().getImageContentUri2(activity, bitmap, Bitmap.CompressFormat.PNG, shareFile -> {
                                                Uri uri = FileShareHelper.getUriForFile(activity, shareFile);
                                                // A retry call, or a missing Uri, ends here with
                                                // nothing shared, because the text fallback was
                                                // switched off when the download started.
                                                if (uri == null || retry) {
                                                    return;
                                                }

                                                final ShareContent shareContent = new ShareContent(
                                                        activity.getString(R.string.share_app),
                                                        subject,
                                                        body,
                                                        uri.toString(),
                                                        "image/*",
                                                        null,
                                                        null
                                                );

                                                AppContainer.getInstance().getMediaHelper().shareContent(activity, shareContent);
                                            });
                                        }

                                        @Override
                                        public void onError(String reason, Throwable e) {
                                            activity.hideProgress();
                                        }
                                    }
                            );
                            shouldShareText = false;
                        } else {
                            activity.hideProgress();
                        }
                    } else {
                        // With no logo in the config, the launcher icon from resources is saved to
                        // the gallery right away and its Uri shared without any download.
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.launcher);

                        final Uri uri = AppContainer.getInstance().getMediaHelper().saveBitmapToGallery(activity, bitmap);
                        // A failed save is only logged; the flag stays true, so the same body is
                        // shared as plain text below.
                        if (uri == null) {
                            AppContainer.getInstance().getLogger().log("AppFlowModule", "imageUri is null");
                        } else {

                            ShareContent shareContent = new ShareContent(
                                    activity.getString(R.string.share_app),
                                    subject,
                                    body,
                                    uri.toString(),
                                    "image/*",
                                    null,
                                    null
                            );

                            shouldShareText = false;
                            AppContainer.getInstance().getMediaHelper().shareContent(activity, shareContent);
                        }
                    }


                    if (shouldShareText) {
                        //Share App As Text
                        ShareContent shareContent = new ShareContent(
                                activity.getString(R.string.share_app),
                                subject,
                                body,
                                null,
                                "text/plain",
                                null,
                                null
                        );
                        AppContainer.getInstance().getMediaHelper().shareContent(activity, shareContent);
                    }
                } catch (NullPointerException e) {
                    // Only NullPointerException is caught, e.g. from a missing config at getLogo;
                    // it is logged and nothing further is shared. getShareUrl above runs outside
                    // this try, so a failure there propagates to the caller.
                    AppContainer.getInstance().getLogger().log("AppFlowModule", "Exception::" + e.getMessage() + ", " + e.getCause());
                }
            }
        }
    }

    /*
     * Share given audio
     * */
    public void shareAudio(BaseActivity activity, String audioUrl, String imageUrl) {
        // The event value joins the id string, a fixed label and audioUrl with no separators; as
        // in shareApp it is logged again on the re-entry after a permission prompt.
        AppContainer.getInstance().getAnalytics().logEvent(activity, "Home->share app", "Id=APP_UUID_PLACEHOLDER" + "Share sound file" + audioUrl);
        boolean isPermissionGranted = true;

        //Check permission
        final String permission = activity.getStoragePermission();

        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            isPermissionGranted = false;
            // On grant the callback calls shareAudio again with the same URLs; on denial it shows
            // the request message, which embeds audioUrl.
            activity.requestPermission(
                    activity,
                    102,
                    activity.getString(R.string.please_provide_permission_to_share_media_link, audioUrl),
                    new ActivityCallbacks.PermissionCallback() {
                        @Override
                        public void onPermissionResult(boolean granted, int requestCode) {
                            if (granted) {
                                shareAudio(activity, audioUrl, imageUrl);
                            } else {
                                activity.showMessage(
                                        16,
                                        activity.getString(R.string.please_provide_permission_to_share_media_link, audioUrl)
                                );
                            }
                        }
                    }
            );
        }

        if (isPermissionGranted) {
            boolean shouldShareText = true;

            // audioUrl and the app name go into body, subject and title; only the body also
            // carries the link from getShareUrl.
            final String body = activity.getString(
                    R.string.hey_checkout_audio_in_mobile_app_you_can_download_this_app_from_here,
                    audioUrl,
                    "Dope Wallpapers: HD images, Free Pics download",
                    getShareUrl(activity)
            );

            final String subject = activity.getString(
                    R.string.checkout_audio_in_mobile_application,
                    audioUrl,
                    "Dope Wallpapers: HD images, Free Pics download"
            );

            final String title = activity.getString(
                    R.string.share_audio_in,
                    audioUrl,
                    "Dope Wallpapers: HD images, Free Pics download"
            );

            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                //Permission granted

                try {
                    Bitmap bitmap;

                    // Three image sources: no imageUrl and no logo uses the launcher icon, no
                    // imageUrl but a logo downloads the logo, and an imageUrl downloads that
                    // image. A blank imageUrl counts as none.
                    if (imageUrl == null || imageUrl.trim().length() <= 0) {
                        String logoPng32Url = AppContainer.getInstance().getConfig().getLogo();
                        if (logoPng32Url == null) {

                            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.launcher);

                            Uri audioUri = AppContainer.getInstance().getMediaHelper().saveBitmapToGallery(activity, bitmap);
                            if (audioUri == null) {
                                AppContainer.getInstance().getLogger().log("AppFlowModule", "imageUri is null");
                            } else {
                                // Every ShareContent built in this method passes a trailing 1 that
                                // the ones in shareApp leave out.
                                final ShareContent shareContent = new ShareContent(
                                        title,
                                        subject,
                                        body,
                                        audioUri.toString(),
                                        "image/*",
                                        null,
                                        null,
                                        1
                                );

                                AppContainer.getInstance().getMediaHelper().shareContent(activity, shareContent);
                                shouldShareText = false;
                            }
                        } else {
                            // The logo is shared from the download callback, so text sharing is
                            // switched off before the download starts; a logo that no image URL
                            // comes for is shared as text.
                            shouldShareText = false;

                            activity.showProgress(16);

                            logoPng32Url = AppContainer.getInstance().getMediaHelper().getImageUrl2(activity, logoPng32Url);
                            if (logoPng32Url != null) {
                                String finalLogoPng32Url = logoPng32Url;
                                AppContainer.getInstance().getMediaHelper().downloadImageAsBitmap2(
                                        activity,
                                        finalLogoPng32Url,
                                        new FileCallback<Bitmap>() {
                                            @Override
                                            public void onSuccess(Bitmap bitmap) {
                                                activity.hideProgress();
                                                AppContainer.getInstance().getMediaHelper().getImageContentUri2(activity, bitmap, Bitmap.CompressFormat.PNG, shareFile -> {
                                                    Uri uri = FileShareHelper.getUriForFile(activity, shareFile);
                                                    // There is no retry check here; without a Uri the
                                                    // callback just ends, and no text share follows
                                                    // since the flag was cleared before the download.
                                                    if (uri != null) {
                                                        final ShareContent shareContent = new ShareContent(
                                                                title,
                                                                subject,
                                                                body,
                                                                uri.toString(),
                                                                "image/*",
                                                                null,
                                                                null,
                                                                1
                                                        );

                                                        AppContainer.getInstance().getMediaHelper().shareContent(activity, shareContent);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(String reason, Throwable e) {
                                                activity.hideProgress();
                                            }
                                        }
                                );
                            } else {
                                activity.hideProgress();
                                shouldShareText = true;
                            }
                        }
                    } else {
                        // An explicit imageUrl clears the text fallback at once, so if
                        // getImageUrl2 returns null for it nothing is shared, not even text, and
                        // no callback runs.
                        shouldShareText = false;

                        String finalImageUrl = AppContainer.getInstance().getMediaHelper().getImageUrl2(activity, imageUrl);
                        if (finalImageUrl != null) {
                            // No progress is shown on this path before the download starts.
                            AppContainer.getInstance().getMediaHelper().downloadImageAsBitmap2(
                                    activity,
                                    finalImageUrl,
                                    new FileCallback<Bitmap>() {
                                        @Override
                                        public void onSuccess(Bitmap bitmap) {
                                            AppContainer.getInstance().getMediaHelper().getImageContentUri2(activity, bitmap, Bitmap.CompressFormat.PNG, shareFile -> {
                                                Uri uri = FileShareHelper.getUriForFile(activity, shareFile);
                                                if (uri != null) {
                                                    final ShareContent shareContent = new ShareContent(
                                                            title,
                                                            subject,
                                                            body,
                                                            uri.toString(),
                                                            "image/*",
                                                            null,
                                                            null,
                                                            1
                                                    );

                                                    AppContainer.getInstance().getMediaHelper().shareContent(activity, shareContent);
                                                }
                                                // hideProgress runs after the share call here,
                                                // inside the file callback, whereas the logo path
                                                // hides it before writing the file.
                                                activity.hideProgress();
                                            });
                                        }

                                        @Override
                                        public void onError(String reason, Throwable e) {
                                            activity.hideProgress();
                                        }
                                    }
                            );
                        }
                    }
                } catch (NullPointerException e) {
                    // As in shareApp, only NullPointerException is caught, and it is only logged.
                    AppContainer.getInstance().getLogger().log("AppFlowModule", "Exception::" + e.getMessage() + ", " + e.getCause());
                }
            }


            // Reached with true only when no image path was started. That happens when the
            // launcher image could not be saved, when no image URL came for the logo, or when an
            // exception came before the flag was cleared.
            if (shouldShareText) {

                //Share App As Text
                final ShareContent shareContent = new ShareContent(
                        title,
                        subject,
                        body,
                        null,
                        "text/plain",
                        null,
                        null,
                        1
                );

                AppContainer.getInstance().getMediaHelper().shareContent(activity, shareContent);
            }
        }
    }

    /*
     *Get share url
     * */
    public String getShareUrl(BaseActivity activity) {
        // A non-blank tinyUrl from config wins; otherwise the store details URL is built by
        // appending the running package name to the fixed prefix.
        String tinyUrl = AppContainer.getInstance().getConfig().getTinyUrl();
        if (tinyUrl != null && tinyUrl.trim().length() > 0) {
            return tinyUrl;
        }

        AppContainer.getInstance().getLogger().log("AppFlowModule", "tinyUrl is null");

        final String packageName = activity.getPackageName();
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /*
     * Download font
     * */
    public void loadFont(final BaseActivity activity, String fontFamily, final FontQuery.FontQueryCallback callback) {

        // FontQuery builds the query string for the family; the provider authority, package and
        // certificate array name the Google Play services font provider.
        FontQuery fontQuery = new FontQuery(fontFamily);

        FontRequest request = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                fontQuery.getQuery(),
                R.array.com_google_android_gms_fonts_certs);

        // The fetch is processed on the handler from getFontHandler, so the first loadFont call is
        // what starts the font thread.
        FontsContractCompat.requestFont(activity, request, new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRequestFailed(int reason) {
                // With a null callback the request still runs but its result is dropped.
                if (callback != null) {
                    // Without the provider (or the family) the same-named copy in res/font stands in.
                    int fontId = activity.getResources().getIdentifier(fontFamily.toLowerCase(Locale.ROOT).replace(' ', '_'), "font", activity.getPackageName());
                    // The name is lowercased with spaces turned into underscores, so "Open Sans"
                    // looks for the resource open_sans; an id of 0 means none exists and null is
                    // passed. The flag is false even when a local font is found.
                    callback.onResult(false, fontId != 0 ? ResourcesCompat.getFont(activity, fontId) : null);
                }
            }

            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                if (callback != null) {
                    callback.onResult(true, typeface);
                }
            }
        }, getFontHandler());
    }

    /**
     * Created on the first getFontHandler call and reused after that; the "fonts" thread started
     * for it keeps running, as nothing in this class quits it.
     */
    private Handler fontHandler = null;

    private Handler getFontHandler() {
        if (fontHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            fontHandler = new Handler(handlerThread.getLooper());
        }
        return fontHandler;
    }


    /*
     * Apply app background image
     * */
    public void applyBgImage(final View view, final BaseActivity activity) {
        String bgImageBaseUrl;

        bgImageBaseUrl = AppContainer.getInstance().getConfig().getBgImageUrl();
        // A missing or blank config URL gives the solid list background colour and no image load.
        if (bgImageBaseUrl == null || bgImageBaseUrl.trim().length() <= 0) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.menus_list_bg_color));
            return;
        }

        bgImageBaseUrl = AppContainer.getInstance().getMediaHelper().getImageUrl2(activity, bgImageBaseUrl);
        // A null from getImageUrl2 leaves the view's current background as it is.
        if (bgImageBaseUrl == null) {
            return;
        }

        // Passing through getSafeContext keeps Glide from being given a destroyed activity; the
        // null check only catches a null activity.
        Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
        if (context != null) {
            Glide.with(context)
                    .load(bgImageBaseUrl)
                    .into(
                            new CustomTarget<Drawable>() {
                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                    // Runs when Glide delivers the drawable; the view keeps its
                                    // previous background until then.
                                    view.setBackground(drawable);
                                }
                            }
                    );
        }
    }

    /*
     * Apply section background image
     * */
    public void applySectionBgImage(final View view, final BaseActivity activity, String bgImageBaseUrl) {
        // Unlike applyBgImage, the URL comes from the caller; a null or blank one gives the
        // section background colour.
        if (bgImageBaseUrl == null || bgImageBaseUrl.trim().length() <= 0) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.section_bg_color));
            return;
        }

        // From here on the steps match applyBgImage.
        bgImageBaseUrl = AppContainer.getInstance().getMediaHelper().getImageUrl2(activity, bgImageBaseUrl);
        if (bgImageBaseUrl == null) {
            return;
        }

        Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
        if (context != null) {
            Glide.with(context)
                    .load(bgImageBaseUrl)
                    .into(
                            new CustomTarget<Drawable>() {
                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                    view.setBackground(drawable);
                                }
                            }
                    );
        }
    }

    /*
     * Apply menu background image
     * */
    public void applyMenuBgImage(final View view, final BaseActivity activity, Menu menu) {
        String bgImageBaseUrl;

        // A null menu, or one without a non-blank background URL, gets the sections-list colour.
        if (menu == null || menu.getBgImageUrl() == null || menu.getBgImageUrl().trim().length() <= 0) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.sections_list_bg_color));
            return;
        }

        bgImageBaseUrl = AppContainer.getInstance().getMediaHelper().getImageUrl2(activity, menu.getBgImageUrl());
        if (bgImageBaseUrl == null) {
            return;
        }

        Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
        if (context != null) {
            Glide.with(context)
                    .load(bgImageBaseUrl)
                    .into(
                            new CustomTarget<Drawable>() {
                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                    view.setBackground(drawable);
                                }
                            }
                    );
        }
    }

    /*
     * Replace fragment
     * */
    public void replaceFragment(AppCompatActivity activity, int container, Fragment fragment) {
        // A null fragment, or a finishing or destroyed activity, skips the swap; the log line
        // reads the same for all three cases.
        if (fragment != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // Reordering lets the fragment manager optimise the operations within this
            // transaction.
            ft.setReorderingAllowed(true);
            // The fragment's class name is its tag, so a later lookup by that name finds the
            // current instance of that class.
            ft.replace(container, fragment, fragment.getClass().getName());
            // commit runs asynchronously and throws IllegalStateException after the activity has
            // saved its state, so callers must not invoke this after onSaveInstanceState.
            ft.commit();
        } else {
            AppContainer.getInstance().getLogger().log("AppFlowModule", "Fragment manager destroyed");
        }
    }

    /**
     * onPositiveClick finishes the activity and removes its task; the other two callbacks do nothing.
     */
    public void showExitDialog(final BaseActivity activity) {

        DialogUtils.showConfirmDialog(
                activity,
                activity.getResources().getString(R.string.do_you_want_to_exit),
                activity.getResources().getString(R.string.no),
                activity.getResources().getString(R.string.yes),
                null,
                new DialogListener() {

                    @Override
                    public void onNegativeClick(androidx.fragment.app.DialogFragment dialog) {

                    }

                    @Override
                    public void onPositiveClick(androidx.fragment.app.DialogFragment arg0) {
                        activity.finishAndRemoveTask();
                    }

                    @Override
                    public void onNeutralClick(androidx.fragment.app.DialogFragment dialog) {

                    }
                }
        );
    }

    @SuppressLint("Range")
    public void downloadFile(
            final BaseActivity activity,
            final String fileUrl,
            final String fileName,
            final String title,
            final String description) {

        boolean isPermissionGranted = true;
        // Without the permission this call only asks for it; on grant the callback repeats the
        // download with the same arguments, on denial it shows a long toast.
        if (ContextCompat.checkSelfPermission(activity, activity.getStoragePermission()) !=  PackageManager.PERMISSION_GRANTED) {
            //Check permission

            isPermissionGranted = false;
            activity.requestPermission(
                    activity,
                    102,
                    activity.getResources().getString(R.string.please_provide_permission_to_download_file),
                    new ActivityCallbacks.PermissionCallback() {
                        @Override
                        public void onPermissionResult(boolean granted, int requestCode) {
                            if (granted) {
                                downloadFile(activity, fileUrl, fileName, title, description);
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.please_provide_permission_to_download_file), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
            );
        }

        if (!isPermissionGranted) {
            return;
        }

        // Uri.parse accepts any string; DownloadManager.Request is what rejects a URI whose scheme
        // is not http or https.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
        request.setTitle(title);
        request.setDescription(description);
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file lands in the public Downloads directory under the given name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned here is what the completion receiver matches against.
        long downloadId = manager.enqueue(request);

        Toast.makeText(activity, activity.getResources().getString(R.string.downloading), Toast.LENGTH_SHORT).show();

        // Each call registers one receiver on the activity. It shows the completion toast for this
        // download only, then unregisters itself.
        activity.registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent i) {
                // The receiver may see completions of other downloads, including earlier ones
                // started here, so only this call's id goes on; an intent without the id extra
                // reads as -1.
                if (i.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
                Toast.makeText(activity, activity.getResources().getString(R.string.file_downloading_complete, fileName), Toast.LENGTH_SHORT).show();
                // Unregistering happens only after the matching id, so the receiver stays
                // registered until its own download finishes.
                activity.unregisterReceiver(this);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }
}
