/*
 * Gathers image sharing, saving and storage helpers together with a small store of string
 * preferences. Several entry points first check the storage permission. When it is missing, they
 * ask the activity for it under request code 102 and re-enter themselves from the permission
 * callback, so the work continues once the grant arrives. Sharing resolves a name to a URL with
 * getImageUrl2 and reuses a file under getAppRootDirectory when its size matches; otherwise it
 * fetches the file with MediaDownloadTask. The file is then turned into a content URI and routed
 * through shareContent, which runs the interstitial step before the share. Bitmap writes go
 * through AsyncLoader tasks, and the preference getters parse the stored strings on each read.
 */
package com.google.android.ads;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.dopewallpapers.R;
import com.evdenia.services.ads.AdmobAdsModule;
import com.evdenia.utils.ErrorCodes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageShareManager
{
    /**
     * Simple class name, used as the tag for every logger call in this class.
     */
    private final String className = this.getClass().getSimpleName();
    Context context;

    public ImageShareManager(Context context)
    {
        this.context = context;
    }

    /**
     * With permission, downloadMedia supplies a local file. A readable, non-empty file is turned
     * into a content URI and handed to shareContent, after which callback.onSuccess receives null
     * rather than a bitmap. Without permission, this call stops after issuing the request. The
     * request callback then calls shareImage again with the same arguments on grant, or reports
     * "Permission Denied." on refusal.
     */
    private void shareImage(final BaseActivity act, final long imgSize, final String shareImage, final FileCallback<Bitmap> callback)
    {
        boolean isPermissionAllowed = false;

        //================================================================================
        //Step-#1: Checking permission
        //================================================================================
        if (ContextCompat.checkSelfPermission(act, act.getStoragePermission()) == PackageManager.PERMISSION_GRANTED)
        {
            isPermissionAllowed = true;
        }
        else
        {
            //Requesting users for permission
            act.requestPermission(act, 102, act.getResources().getString(R.string.please_provide_permission_to_save_image), new ActivityCallbacks.PermissionCallback()
            {
                @Override
                public void onPermissionResult(boolean result, int requestCode)
                {
                    if (result)
                    {
                        shareImage(act, imgSize, shareImage, callback);
                    }
                    else
                    {
                        callback.onError("Permission Denied.", null);
                    }
                }
            });
        }

        //Step-#2: Start process
        if (isPermissionAllowed)
        {
            downloadMedia(act, imgSize, shareImage, new FileCallback<File>()
            {
                @Override
                public void onSuccess(File file)
                {
                    if (file != null && file.exists() && file.canRead() && file.canRead() && file.length() > 0)
                    {
                        Uri imageContentUri = FileShareHelper.getUriForFile(act, file);
                        if (imageContentUri != null)
                        {
                            String mimeType;
                            if (shareImage != null && shareImage.toLowerCase().endsWith(".gif"))
                            {
                                mimeType = "image/gif";
                            }
                            else
                            {
                                mimeType = "image/*";
                            }
                            ShareContent shareContent = new ShareContent("Share via:", null, null, imageContentUri.toString(), mimeType, shareImage, null);
                            AppContainer.getInstance().getImageShareManager().shareContent(act, shareContent);
                            callback.onSuccess(null);
                        }
                        else
                        {
                            callback.onError("_shareImage()=>downloadMedia->onSuccess->imageContentUri is null", null);
                        }
                    }
                    else
                    {
                        callback.onError("_shareImage()=>downloadMedia->onSuccess->result file is null", null);
                    }
                }

                @Override
                public void onError(String message, Throwable t)
                {
                    callback.onError(message, t);
                }
            });
        }

    }

    /**
     * Maps an image reference to its expected path inside the app root directory, using the name
     * FileShareHelper derives for it. Returns null when the directory is missing or no name can be
     * derived, so callers must null-check the result.
     */
    private File getCachedFile(Activity act, String img)
    {
        File downloadDir = getAppRootDirectory(act);

        if (downloadDir != null && downloadDir.exists())
        {
            String fileName = FileShareHelper.getFileName(act, img);
            if (fileName != null)
            {
                return new File(downloadDir, fileName);
            }
        }
        return null;
    }

    /**
     * Inserts the bitmap into the MediaStore images collection, with a timestamp as both title and
     * description. Returns the URI that MediaStore reports, or logs and returns null for a null
     * bitmap or a failed insert.
     */
    public Uri saveBitmapToGallery(BaseActivity act, Bitmap bitmap)
    {

        if (bitmap == null)
        {
            AppContainer.getInstance().getLogger().log(className, "bitmap is null");
            return null;
        }
        String filename = null;

        // Makes sure a DCIM/Camera folder exists under external storage before the insert.
        File dir = Environment.getExternalStorageDirectory();
        if (dir != null)
        {
            File photoDirectory = new File(dir, "DCIM/Camera");
            if (!photoDirectory.exists())
            {
                photoDirectory.mkdirs();
            }
        }
        // The pattern gives month-day-year, then hour.minute.second.millisecond and an AM/PM
        // marker on a 12-hour clock. Locale.US keeps the digits and the marker the same whatever
        // the device language is.
        SimpleDateFormat s = new SimpleDateFormat("MM-dd-yyyy-hh.mm.ss.SSS.a", Locale.US);
        String timestamp = s.format(new Date());
        filename = timestamp;

        ContentResolver cr = act.getContentResolver();
        // insertImage returns the new item's URI as a string, or null when the insert fails.
        String returnedName = MediaStore.Images.Media.insertImage(cr, bitmap, filename, filename);

        if (returnedName != null)
        {
            Uri uri = Uri.parse(returnedName);
            return uri;
        }
        else
        {
            AppContainer.getInstance().getLogger().log(className, "returned image path is null");
            return null;
        }
    }

    /**
     * Writes synchronously with commit(). A null context, key or value skips the write instead of
     * clearing the key.
     */
    public void putString2(Context context, String key, String value)
    {
        if (context != null && key != null && value != null)
        {
            getPreferences(context).edit().putString(key, value).commit();
        }
    }

    /**
     * Writes the bitmap as PNG to a file named imgName inside the app root directory, through
     * compressBitmapToFile; the callback receives the outcome of that task.
     */
    public void saveBitmapAsPng(Context context, String imgName, Bitmap bitmap, final AsyncLoader.LoadCallback<File> callback)
    {
        File rootDir = getAppRootDirectory(context);
        File destinationFile = new File(rootDir, imgName);
        AppContainer.getInstance().getImageShareManager().compressBitmapToFile(context, bitmap, destinationFile, Bitmap.CompressFormat.PNG, callback);
    }

    /**
     * A null img does nothing. On failure, the analytics event combines the throwable's message,
     * or an empty string if there is no throwable, with img: "timeout" and "a.jpg" give "timeout,
     * a.jpg". The network-failure message is then shown. On success, only the progress indicator
     * is hidden.
     */
    public void shareRemoteImage(final BaseActivity act, long imageSize, final String img)
    {
        if (img != null)
        {
            String url = AppContainer.getInstance().getImageShareManager().getImageUrl2(act, img);
            AppContainer.getInstance().getImageShareManager().shareImage(act, imageSize, url, new FileCallback<Bitmap>()
            {
                @Override
                public void onError(String message, Throwable t)
                {

                    String errorCode;
                    if (t != null)
                    {
                        errorCode = t.getMessage();
                    }
                    else
                    {
                        errorCode = "";
                    }

                    AppContainer.getInstance().getAnalytics().logEvent(act, "MediaFile->image share error", errorCode + ", " + img);
                    act.showMessage(16, act.getResources().getString(R.string.share_image_failed_please_check_your_network_and_try_again));
                }

                @Override
                public void onSuccess(Bitmap file)
                {
                    act.hideProgress();
                }
            });
        }
    }

    /**
     * Permission-gated like the other entry points: a grant re-enters shareContent, and a refusal
     * shows the permission message.
     */
    public void shareContent(final BaseActivity act, final ShareContent content)
    {

        boolean isPermissionGranted = false;
        if (ContextCompat.checkSelfPermission(act, act.getStoragePermission()) == PackageManager.PERMISSION_GRANTED)
        {
            isPermissionGranted = true;
        }
        else
        {
            //Requesting user for permission
            act.requestPermission(act, 102, act.getResources().getString(R.string.please_provide_permission_to_save_and_share_content), new ActivityCallbacks.PermissionCallback()
            {
                @Override
                public void onPermissionResult(boolean result, int requestCode)
                {
                    if (result)
                    {
                        shareContent(act, content);
                    }
                    else
                    {
                        act.showMessage(16, act.getResources().getString(R.string.please_provide_permission_to_save_and_share_content));
                    }
                }
            });
        }

        //Start process
        if (isPermissionGranted)
        {
            AppContainer.getInstance().getAdsModule().showOrLoadInterstitial(act, new AdmobAdsModule.ShowResultListener()
            {
                @Override
                public void onResult(boolean success)
                {
                    // The Router share runs whatever the success flag says, so sharing goes ahead
                    // even when no ad is shown.
                    Router.getInstance().shareContent(act, content);
                }
            });
        }

    }

    /**
     * Writes the bitmap to a fixed file, cacheDir/images/shared_image, with an extension that
     * matches the format. Each call therefore overwrites the previous shared image of that format.
     * Example: JPEG gives shared_image.jpeg, WEBP gives shared_image.webp, and PNG or any other
     * format gives shared_image.png.
     */
    public void saveBitmapToCache(final BaseActivity act, final Bitmap src, final Bitmap.CompressFormat compressFormat, final AsyncLoader.LoadCallback<File> callback)
    {
        boolean isPermissionAllowed = false;
        if (ContextCompat.checkSelfPermission(act, act.getStoragePermission()) == PackageManager.PERMISSION_GRANTED)
        {
            isPermissionAllowed = true;
        }
        else
        {
            //Requesting users for permission
            act.requestPermission(act, 102, act.getResources().getString(R.string.please_provide_permission_to_save_image), new ActivityCallbacks.PermissionCallback()
            {
                @Override
                public void onPermissionResult(boolean result, int requestCode)
                {
                    if (result)
                    {
                        saveBitmapToCache(act, src, compressFormat, callback);
                    }
                    else
                    {
                        act.showMessage(16, act.getResources().getString(R.string.please_provide_permission_to_save_image));
                    }
                }
            });
        }

        if (isPermissionAllowed)
        {

            File cacheDir = new File(act.getCacheDir(), "images");
            // mkdirs also returns false when the directory already exists, so this log entry does
            // not by itself mean the folder is missing.
            if (!cacheDir.mkdirs())
            {
                AppContainer.getInstance().getLogger().log(className, "Error in mkdirs(): writeInFile");
            }

            String ext = ".png";
            if (compressFormat == Bitmap.CompressFormat.WEBP)
            {
                ext = ".webp";
            }
            else if (compressFormat == Bitmap.CompressFormat.JPEG)
            {
                ext = ".jpeg";
            }
            File cacheFile = new File(cacheDir, "shared_image" + ext);

            compressBitmapToFile(act, src, cacheFile, compressFormat, callback);


        }
        else
        {
            // Reached while the permission is not yet granted: the callback gets null at once, and
            // a later grant re-runs this method.
            callback.onLoaded(null);
        }
    }

    /**
     * Hands the write to a BitmapFileSaveTask run through AsyncLoader, which reports the resulting
     * File to the callback.
     */
    public void compressBitmapToFile(final Context context, final Bitmap src, final File file, final Bitmap.CompressFormat compressFormat, final AsyncLoader.LoadCallback<File> callback)
    {
        AsyncLoader.getInstance().execute(new BitmapFileSaveTask(context, src, file, compressFormat), callback);
    }

    /**
     * Same as compressBitmapToFile, but writes to an already opened stream and reports the given
     * Uri through the callback.
     */
    public void compressBitmapToStream(final Context context, final Bitmap wallpaper, final FileOutputStream fout, final Bitmap.CompressFormat compressFormat, final Uri uri, final AsyncLoader.LoadCallback<Uri> callback)
    {
        AsyncLoader.getInstance().execute(new BitmapStreamSaveTask(context, wallpaper, fout, compressFormat, uri), callback);
    }

    /**
     * Creates a new empty, uniquely named file in the app root directory. A null suffix makes
     * File.createTempFile use ".tmp", and a prefix shorter than three characters makes it throw
     * IllegalArgumentException.
     */
    public File createTempCacheFile(Context context, String prefix) throws IOException
    {
        File rootDir = getAppRootDirectory(context);
        return File.createTempFile(prefix, null, rootDir);
    }

    /**
     * Returns false only when the first block throws. A failed delete of the root directory, which
     * File.delete gives for a non-empty directory, is only logged. Glide's disk cache is cleared
     * on a new thread because that call may not run on the main thread. The app cache directory is
     * then deleted recursively, and any exception from that step is ignored.
     */
    public boolean clearCache(final Context context)
    {
        try
        {
            File rootDir = getAppRootDirectory(context);
            if (!rootDir.delete())
            {
                AppContainer.getInstance().getLogger().log(className, "Error in delete(): deleteAllCachedFiles()");
            }
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    Glide.get(context).clearDiskCache();
                }
            }).start();

            AppContainer.getInstance().getDataManager().clearUpdateLogsAsync();

        }
        catch (Exception e)
        {
            return false;
        }

        try
        {
            deleteRecursively(context.getCacheDir());// clear apps cache
        }
        catch (Exception e)
        {
            // ignore
        }

        return true;
    }

    /**
     * Deletes depth-first, because File.delete removes only empty directories. For a dir holding
     * a.txt and sub/b.txt, b.txt goes before sub, and dir goes last. The first child that cannot
     * be deleted stops the walk and returns false, leaving the rest in place. A null argument, or
     * a path that is neither a file nor a directory (such as a missing one), also returns false.
     */
    public boolean deleteRecursively(File dir)
    {
        File file;
        String[] children;

        if (dir == null)
        {
            return false;
        }
        else
        {
            if (dir.isDirectory())
            {
                children = dir.list();
                for (int i = 0; i < children.length; i++)
                {
                    if (!deleteRecursively(new File(dir, children[i])))
                    {
                        return false;
                    }
                }
                return dir.delete();
            }
            else if (dir.isFile())
            {
                return dir.delete();
            }
            else
            {
                return false;
            }
        }

    }

    /**
     * Blocks clicks on the view and posts the re-enable to the main looper, where view state may
     * be changed.
     */
    public void disableClickTemporarily(View btn, int delay)
    {
        btn.setClickable(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                btn.setClickable(true);
            }
        }, 1000);
    }

    /**
     * Chooses Glide's encode format from the trimmed, lower-cased URL: .webp gives WEBP, .jpeg or
     * .jpg gives JPEG, and anything else gives PNG. Example: "IMG.JPG " gives JPEG. Progress is
     * shown before the load, and each listener branch hides it.
     */
    public void downloadImageAsBitmap2(final BaseActivity act, Object url, final FileCallback<Bitmap> callback)
    {
        Bitmap.CompressFormat bitmapFormat = Bitmap.CompressFormat.PNG;
        String strUrl = url.toString().trim().toLowerCase();
        if (strUrl.endsWith(".webp"))
        {
            bitmapFormat = Bitmap.CompressFormat.WEBP;
        }
        else if (strUrl.endsWith(".jpeg") || strUrl.endsWith(".jpg"))
        {
            bitmapFormat = Bitmap.CompressFormat.JPEG;
        }

        act.showProgress(16);
        Context appContext = AppContainer.getInstance().getContextHelper().getSafeContext(act);
        if (appContext != null)
        {
            // submit() reports on a Glide thread; the results go back to the main thread.
            Handler main = new Handler(Looper.getMainLooper());
            Glide.with(appContext) // loading image using appContext
                    .asBitmap()
                    .encodeFormat(bitmapFormat)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new RequestListener<Bitmap>()
                    {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                        {
                            // Both branches return false, so Glide still delivers to the submit()
                            // target. On failure the error is reported before progress is hidden;
                            // on success progress is hidden before the bitmap is passed on.
                            main.post(() -> {
                                callback.onError("downloadImageAsBitmap()=>onLoadFailed", e);
                                act.hideProgress();
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                        {
                            main.post(() -> {
                                act.hideProgress();
                                callback.onSuccess(resource);
                            });
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * Permission-gated like shareImage, with the same retry on grant and "Permission Denied." on
     * refusal. Once permission is held, a file is reused only if it exists, is readable and passes
     * isSizeMatch. Otherwise, when a network is available, MediaDownloadTask downloads to the
     * cached path.
     */
    public void downloadMedia(final BaseActivity act, final Long imgSize, final String shareImage, final FileCallback<File> callback)
    {
        boolean isPermissionAllowed = false;

        //================================================================================
        //Step-#1: Checking permission
        //================================================================================
        if (ContextCompat.checkSelfPermission(act, act.getStoragePermission()) == PackageManager.PERMISSION_GRANTED)
        {
            isPermissionAllowed = true;
        }
        else
        {
            //Requesting users for permission
            act.requestPermission(act, 102, act.getResources().getString(R.string.please_provide_permission_to_save_image), new ActivityCallbacks.PermissionCallback()
            {
                @Override
                public void onPermissionResult(boolean result, int requestCode)
                {
                    if (result)
                    {
                        downloadMedia(act, imgSize, shareImage, callback);
                    }
                    else
                    {
                        callback.onError("Permission Denied.", null);
                    }
                }
            });
        }

        //Step-#2: Start process
        if (isPermissionAllowed)
        {
            // Only values starting with "http" are downloaded; anything else returns without
            // calling the callback.
            if (shareImage == null || !shareImage.startsWith("http"))
            {
                return;
            }


            File cached = getCachedFile(act, shareImage);
            if (cached != null && cached.exists() && cached.canRead() && isSizeMatch(cached.length(), imgSize))
            {
                //Found Local File
                callback.onSuccess(cached);
            }
            else
            {
                if (AppContainer.getInstance().getNetworkHelper().isNetworkAvailable())
                {
                    new MediaDownloadTask(act, imgSize, shareImage, cached.getAbsolutePath(), new NetworkModule.ApiCallback<String>()
                    {
                        @Override
                        public void onResult(boolean success, String message, String retry, ErrorCodes errorCodes, okhttp3.Headers responseHeaders)
                        {
                            // On success, the task's message is taken as the path of the
                            // downloaded file.
                            if (success)
                            {
                                File fd = new File(message);
                                callback.onSuccess(fd);
                            }
                            else
                            {
                                callback.onError(act.getResources().getString(R.string.something_went_wrong), null);
                            }
                        }
                    }).execute();
                }
                else
                {
                    //No Network present
                    act.showMessage(17, act.getString(R.string.offline));
                }
            }

        }

    }

    /**
     * s1 is the file's actual length and s2 the expected size. A positive expected size needs an
     * exact, positive match; a zero or negative one accepts any non-empty file. Example: (2048,
     * 2048) is true, (2048, 4096) is false, (2048, 0) is true and (0, 0) is false.
     */
    private boolean isSizeMatch(long s1, long s2)
    {
        if (s2 > 0)
        {
            if (s1 > 0 && s1 == s2)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            if (s1 > 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Passes a fixed display name through TextHelper.toSafeName; getAppRootDirectory uses the
     * result as its folder name.
     */
    public String getAppName()
    {
        return TextHelper.toSafeName("Dope Wallpapers: HD images, Free Pics download");
    }

    /**
     * Uses a folder named by getAppName inside the internal files directory returned by
     * getFilesDir, creating the folder if needed. If creation fails or throws, it logs and falls
     * back to the files directory itself.
     */
    public File getAppRootDirectory(Context context)
    {
        File rootDir;
        File externalDir = context.getFilesDir();

        try
        {
            rootDir = new File(externalDir, AppContainer.getInstance().getImageShareManager().getAppName());
            if (rootDir != null && !rootDir.exists())
            {
                if (!rootDir.mkdirs())
                {
                    AppContainer.getInstance().getLogger().log(className, "getAppRootDirectory: mkdirs() not created directory");
                    return externalDir;
                }
            }
        }
        catch (Exception e)
        {
            AppContainer.getInstance().getLogger().log(className, "getAppRootDirectory: exception" + e.getMessage());
            return externalDir;
        }

        return rootDir;
    }

    /**
     * Copies the drawing cache into a new bitmap before the cache is disabled, because disabling
     * it destroys the cached bitmap. The optional first flag selects getDrawingCache(true), the
     * auto-scaled cache; with no argument, the flag is false.
     */
    public Bitmap captureView(BaseActivity act, View view, boolean... args)
    {
        view.setDrawingCacheEnabled(true);
        boolean builderCache = false;
        if (args != null && args.length > 0)
        {
            builderCache = args[0];
        }
        Bitmap bitmap = Bitmap.createBitmap(builderCache ? view.getDrawingCache(true) : view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Values are stored as strings. parseBoolean reads "true" in any case as true and anything
     * else as false, so a missing value or null arguments also read as false.
     */
    public boolean getBoolean(Context context, String key)
    {
        if (context != null && key != null)
        {
            String v = getPreferences(context).getString(key, null);
            if (v != null)
            {
                try
                {
                    return Boolean.parseBoolean(v);
                }
                catch (Exception e)
                {
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Returns the id stored under DEVICE_ID, building and storing it on the first call so later
     * calls get the same value while the preferences remain.
     */
    public String getDeviceId(Context context)
    {
        String deviceId = AppContainer.getInstance().getImageShareManager().getString2(context, "DEVICE_ID");
        if (deviceId != null)
        {
            return deviceId;
        }

        deviceId = buildDeviceId(context);
        AppContainer.getInstance().getImageShareManager().putString2(context, "DEVICE_ID", deviceId);

        return deviceId;
    }

    /**
     * Joins the listed Build fields with the secure ANDROID_ID and hashes the result with
     * TextHelper.toHash, so the same build and ANDROID_ID give the same id.
     */
    public String buildDeviceId(Context context)
    {
        String devIDShort = Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER;
        devIDShort += Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextHelper.toHash(devIDShort);
    }

    /**
     * Same flow and target file as saveBitmapToCache, with a different log message; the callback
     * receives the written File, not a content URI.
     */
    public void getImageContentUri2(final BaseActivity act, final Bitmap src, final Bitmap.CompressFormat compressFormat, final AsyncLoader.LoadCallback<File> callback)
    {
        boolean isPermissionAllowed = false;
        if (ContextCompat.checkSelfPermission(act, act.getStoragePermission()) == PackageManager.PERMISSION_GRANTED)
        {
            isPermissionAllowed = true;
        }
        else
        {
            //Requesting users for permission
            act.requestPermission(act, 102, act.getResources().getString(R.string.please_provide_permission_to_save_image), new ActivityCallbacks.PermissionCallback()
            {
                @Override
                public void onPermissionResult(boolean result, int requestCode)
                {
                    if (result)
                    {
                        getImageContentUri2(act, src, compressFormat, callback);
                    }
                    else
                    {
                        act.showMessage(16, act.getResources().getString(R.string.please_provide_permission_to_save_image));
                    }
                }
            });
        }

        if (isPermissionAllowed)
        {
            File cacheDir = new File(act.getCacheDir(), "images");
            if (!cacheDir.mkdirs())
            {
                AppContainer.getInstance().getLogger().log(className, "Error in mkdirs(): getImageContentUri()");
            }

            String ext = ".png";
            if (compressFormat == Bitmap.CompressFormat.WEBP)
            {
                ext = ".webp";
            }
            else if (compressFormat == Bitmap.CompressFormat.JPEG)
            {
                ext = ".jpeg";
            }
            File cacheFile = new File(cacheDir, "shared_image" + ext);

            compressBitmapToFile(act, src, cacheFile, compressFormat, callback);
        }
        else
        {
            callback.onLoaded(null);
        }
    }

    public String getImageUrl2(Context context, String img)
    {
        if (img == null || img.trim().length() <= 0)
        {
            AppContainer.getInstance().getLogger().log(className, "Error getImageUrl()::img=" + img);
            return null;
        }

        //Check first if the image is already URL
        if (img.startsWith("http") || new File(img).exists() || img.startsWith("content://") || img.startsWith("file://"))
        {
            return img;
        }
        else
        {
            String baseUrl = AppContainer.getInstance().getNetworkHelper().getBaseUrl();
            if (baseUrl != null && baseUrl.trim().length() > 0)
            {
                String imagesUrl = baseUrl + "images/";
                String url = imagesUrl + img;
                return url;
            }
        }
        return null;
    }

    /**
     * Returns -1 for a missing key, null arguments or a non-integer string, so a stored "-1"
     * cannot be told apart from these cases.
     */
    public int getInt(Context context, String key)
    {
        if (context != null && key != null)
        {
            String v = getPreferences(context).getString(key, null);
            if (v != null)
            {
                try
                {
                    return Integer.parseInt(v);
                }
                catch (Exception e)
                {
                    return -1;
                }
            }
        }

        return -1;
    }

    /**
     * Returns 0 for a missing key, null arguments or an unparsable string, so a stored "0" cannot
     * be told apart from these cases.
     */
    public long getLong(Context context, String key)
    {

        if (context != null && key != null)
        {
            String v = getPreferences(context).getString(key, null);
            if (v != null)
            {
                try
                {
                    return Long.parseLong(v);
                }
                catch (Exception e)
                {
                    return 0;
                }
            }
        }

        return 0;
    }

    /**
     * Preferences handle, created on the first getPreferences call and reused afterwards; contexts
     * passed to later calls are ignored.
     */
    private SharedPreferences logTag;

    public SharedPreferences getPreferences(Context context)
    {
        if (logTag == null)
        {
            logTag = context.getSharedPreferences("Dope Wallpapers: HD images, Free Pics download", Context.MODE_PRIVATE);
        }
        return logTag;
    }

    /**
     * Returns null for null arguments or an unset key; getDeviceId and getSupportEmailHeader treat
     * that as "not built yet".
     */
    public String getString2(Context context, String key)
    {
        if (context != null && key != null)
        {
            return getPreferences(context).getString(key, null);
        }
        return null;
    }

    /**
     * Built once and cached under SUPPORT_EMAIL_HEADER. Reflection over Build.VERSION_CODES
     * appends the name of each constant whose value equals SDK_INT, giving a line shaped like
     * "android : <release> : <CODENAME> : sdk=<n>".
     */
    public String getSupportEmailHeader(Context context)
    {
        String message = AppContainer.getInstance().getImageShareManager().getString2(context, "SUPPORT_EMAIL_HEADER");
        if (message != null)
        {
            return message;
        }

        StringBuilder sdk = new StringBuilder();
        sdk.append("android" + " : ").append(Build.VERSION.RELEASE);

        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields)
        {
            String fieldName = field.getName();
            int fieldValue = -1;

            try
            {
                // The fields are static, so the object passed to getInt is ignored. A non-int
                // field throws IllegalArgumentException and leaves fieldValue at -1, which SDK_INT
                // never matches.
                fieldValue = field.getInt(new Object());
            }
            catch (IllegalArgumentException e)
            {
                AppContainer.getInstance().getLogger().log(className, "Exception::" + e.getMessage() + ", " + e.getCause());
            }
            catch (IllegalAccessException e)
            {
                AppContainer.getInstance().getLogger().log(className, "Exception::" + e.getMessage() + ", " + e.getCause());
            }
            catch (NullPointerException e)
            {
                AppContainer.getInstance().getLogger().log(className, "Exception::" + e.getMessage() + ", " + e.getCause());
            }

            if (fieldValue == Build.VERSION.SDK_INT)
            {
                sdk.append(" : ").append(fieldName).append(" : ").append("sdk=").append(fieldValue);
            }
        }

        message =
                "DEVICE= " + Build.DEVICE +
                        ", BRAND:" + Build.BRAND +
                        ", MODEL:" + Build.MODEL +
                        ", MANUFACTURER:" + Build.MANUFACTURER +
                        "\n" + "SDK Version= " + sdk
                        + ", DISPLAY:" + Build.DISPLAY
                        + "\n" + "App Version= 2.0.70"
                        + "\n" + "Please do not change above details.";
        AppContainer.getInstance().getImageShareManager().putString2(context, "SUPPORT_EMAIL_HEADER", message);
        return message;
    }

    /**
     * Names differ only by the millisecond timestamp, giving "tmp_<millis>.png".
     */
    public String getTempFileName()
    {
        return "tmp" + "_" + System.currentTimeMillis() + ".png";
    }

    /**
     * Fixed name "tmp.png", the same on every call.
     */
    public String getDefaultTempFileName()
    {
        return "tmp" + ".png";
    }
}
