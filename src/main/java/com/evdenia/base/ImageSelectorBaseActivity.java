/*
 * Abstract base for screens that let the user supply an image from the camera, the gallery or a
 * collage editor, and receive it as a File through onImageSelected. A caller starts with
 * requestPermissionThen, which asks for any missing storage or camera permission and re-runs
 * itself once it is granted, then passes the source code to selectImageSource. That method either
 * shows a choice dialog or fires one of three activity-result launchers, which are assigned only
 * in onCreate. Their callbacks turn each successful result into a file tagged with the matching
 * MediaSource.
 */
package com.evdenia.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.ChoiceListener;
import com.google.android.ads.FileShareHelper;
import com.google.android.ads.Router;
import com.evdenia.dopewallpapers.R;

import java.io.File;
import java.io.IOException;

public abstract class ImageSelectorBaseActivity extends BaseActivity2 {
    public static String TAG = ImageSelectorBaseActivity.class.getSimpleName();
    /**
     * Each launcher's callback ignores any result other than RESULT_OK.
     */
    ActivityResultLauncher<Intent> collageLauncher = null;
    ActivityResultLauncher<Intent> cameraLauncher = null;
    ActivityResultLauncher<Intent> galleryLauncher = null;
    /**
     * Set just before the camera launches and read back in the camera callback. Each capture
     * replaces the reference with a new temp file.
     */
    File imageFile = null;

    public enum MediaSource {
        SOURCE_GALLERY, SOURCE_CAMERA, SOURCE_COLLAGE
    }

    /**
     * Camera results pass imageFile, gallery results a cached PNG copy of the picked image, and
     * collage results the path returned under BUNDLE_KEY_URL.
     */
    public abstract void onImageSelected(ActivityResult result, File file, MediaSource source);

    private void openCameraForImage() {  // invoking camera
        // Creates an empty temp cache file, exposes it as a content Uri through FileShareHelper,
        // and asks the camera app to write the capture there through EXTRA_OUTPUT.
        try {
            String filePath = AppContainer.getInstance().getFileHelper().getTempFileName();
            imageFile = AppContainer.getInstance().getFileHelper().createTempCacheFile(this, filePath);
            Uri uri = FileShareHelper.getUriForFile(this, imageFile);
            // A null Uri ends the method silently, with no launch and no toast.
            if (uri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no installed app handles the intent, and then
                // a toast is shown instead of a launch.
                if(intent.resolveActivity(getPackageManager()) != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    cameraLauncher.launch(intent);
                } else {
                 showToast(getString(R.string.camera_app_not_found_please_install_camera_app_to_capture_image));
                }
            }
        } catch (Exception e) {
            // Any failure, such as temp file creation, is only logged, and the user sees nothing.
            AppContainer.getInstance().getLogger().logError(TAG, "Exception in openCameraForImage()::" + e.getMessage(), e);
        }
    }

    private void pickImageFromGallery() {  // invoking gallery
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            if(intent.resolveActivity(getPackageManager()) != null) {
                galleryLauncher.launch(Intent.createChooser(intent, getString(R.string.select_picture)));
            }else {
               showToast(getString(R.string.gallery_app_not_found_please_install_gallery_app_to_pick_image));
            }

        } catch (Exception e) {
            AppContainer.getInstance().getLogger().logError(TAG, "Exception in pickImageFromGallery()::" + e.getMessage(), e);
        }
    }

    /**
     * Flag values are 1 for camera, 2 for gallery and 4 for the collage editor. 3 shows a
     * camera-or-gallery dialog, 5 shows a dialog that adds collage, and any other value such as 0
     * falls back to the 5 dialog. Dialog picks map back to 1, 2 or 4 and re-enter here through
     * onSourceChosen.
     */
    private void selectImageSource(int flags) {
        if (flags == 5) { // select source from collage, camera or gallery
            AppContainer.getInstance().getDialogHelper().showChoiceDialog(this,getString(R.string.select_image_source),
                    new String[]{getString(R.string.camera), getString(R.string.gallery), getString(R.string.image_collage)}, new ChoiceListener() {
                        @Override
                        public void onItemSelected(int index, String choiceItem) {
                            // The index follows the order of the choices array: camera, gallery,
                            // collage.
                            if (index == 0) {
                                onSourceChosen(ImageSelectorBaseActivity.this, 1);
                            } else if (index == 1) {
                                onSourceChosen(ImageSelectorBaseActivity.this, 2);
                            } else if (index == 2) {
                                onSourceChosen(ImageSelectorBaseActivity.this, 4);
                            }
                        }
                    });

        } else if (flags == 3) {  // select source from camera and gallery
            AppContainer.getInstance().getDialogHelper().showChoiceDialog(this,getString(R.string.select_image_source),
                    new String[]{getString(R.string.camera), getString(R.string.gallery)}, new ChoiceListener() {
                        @Override
                        public void onItemSelected(int index, String choiceItem) {
                            if (index == 0) {
                                onSourceChosen(ImageSelectorBaseActivity.this, 1);
                            } else if (index == 1) {
                                onSourceChosen(ImageSelectorBaseActivity.this, 2);
                            }
                        }
                    });
        } else if (flags == 1) {   // camera will open
            openCameraForImage();
        } else if (flags == 2) {   // gallery will open
            pickImageFromGallery();

        } else if (flags == 4) {   // collage editor will open
            // The editor's result comes back through collageLauncher.
            Router.getInstance().openCollageEditor(this, true, collageLauncher);
        } else {
            selectImageSource(5);
        }
    }

    /**
     * Forwards to selectImageSource. The dialog listeners above call this rather than the private
     * method directly.
     */
    static void onSourceChosen(ImageSelectorBaseActivity activity, int flags) {
        activity.selectImageSource(flags);
    }

    /**
     * Storage and camera permission must both be granted before a source is chosen, even when
     * flags asks for the gallery alone. Each missing-permission branch requests the permission; on
     * a grant the callback calls this method again with the same arguments so the checks repeat,
     * and a denial shows a toast and stops. Example: with storage granted, camera denied and flags
     * 2, the last branch asks for the camera first, and the gallery opens only after that grant.
     */
    public void requestPermissionThen(int flags, String flag) {
        final int source = flags;
        final String extra = flag;
        int galleryCheck = ContextCompat.checkSelfPermission(this, getStoragePermission());
        int cameraCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        boolean go = false;
        // Checked first so that a single request covers both permissions when neither is granted.
        if ((galleryCheck != PackageManager.PERMISSION_GRANTED) && (cameraCheck != PackageManager.PERMISSION_GRANTED)) {  // gallery and camera permission is not given
            int type = PERMISSION_STORAGE_AND_CAMERA;
            String rationaleMessage = getString(R.string.please_provide_permission_gallery_and_camera);

            ActivityCallbacks.PermissionCallback cb = new ActivityCallbacks.PermissionCallback() {
                @Override
                public void onPermissionResult(boolean granted, int flags) {
                    if (granted) {
                        requestPermissionThen(source, extra);
                    } else {
                        Toast.makeText(ImageSelectorBaseActivity.this, ImageSelectorBaseActivity.this.getString(R.string.please_provide_permission_gallery_and_camera), Toast.LENGTH_LONG).show();
                    }
                }
            };
            requestPermission(this, type, rationaleMessage, cb);

        } else if (galleryCheck != PackageManager.PERMISSION_GRANTED) {  //gallery permission is not given
            int type = PERMISSION_STORAGE;
            String rationaleMessage = getString(R.string.please_provide_permission_to_select_photo_from_gallery);

            ActivityCallbacks.PermissionCallback cb = new ActivityCallbacks.PermissionCallback() {
                @Override
                public void onPermissionResult(boolean granted, int flags) {
                    if (granted) {
                        requestPermissionThen(source, extra);
                    } else {
                        Toast.makeText(ImageSelectorBaseActivity.this, ImageSelectorBaseActivity.this.getString(R.string.please_provide_permission_to_select_photo_from_gallery), Toast.LENGTH_LONG).show();
                    }
                }
            };
            requestPermission(this, type, rationaleMessage, cb);

        } else if (cameraCheck == PackageManager.PERMISSION_GRANTED) {  // all permissions given
            go = true;
        } else {  // camera permission is not given
            int type = PERMISSION_CAMERA;
            String rationaleMessage = getString(R.string.please_provide_permission_to_capture_photo_by_camera);

            ActivityCallbacks.PermissionCallback cb = new ActivityCallbacks.PermissionCallback() {
                @Override
                public void onPermissionResult(boolean granted, int flags) {
                    if (granted) {
                        requestPermissionThen(source, extra);
                    } else {
                        Toast.makeText(ImageSelectorBaseActivity.this, ImageSelectorBaseActivity.this.getString(R.string.please_provide_permission_to_capture_photo_by_camera), Toast.LENGTH_LONG).show();
                    }
                }
            };
            requestPermission(this, type, rationaleMessage, cb);
        }
        // go is set only in the all-granted branch. Every other branch leaves choosing the source
        // to its permission callback.
        if (go) {
            this.selectImageSource(source);  // if all permission given

        }
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires these launchers to be registered during creation,
        // before the activity is started.
        collageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Cancelled or failed collage results are dropped without calling onImageSelected.
                if (result.getResultCode() == RESULT_OK) {
                    // The collage editor hands back the saved collage's path under BUNDLE_KEY_URL.
                    onImageSelected(result, new File(result.getData().getStringExtra("BUNDLE_KEY_URL")), MediaSource.SOURCE_COLLAGE);
                }
            }
        });

        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    // The camera app wrote the capture into imageFile, so that file is passed
                    // rather than anything read from the result intent.
                    onImageSelected(result, imageFile, MediaSource.SOURCE_CAMERA);
                }
            }
        });

        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            // Runs after the save attempt; a null file skips onImageSelected but still calls hideProgress.
            private void c(ActivityResult result, File file) {
                if (file != null) {
                    onImageSelected(result, file, MediaSource.SOURCE_GALLERY);
                }
                hideProgress();
            }

            @Override
            public void onActivityResult(ActivityResult result) {
                // Once showProgress has run, every branch below reaches hideProgress exactly once, so the two calls stay
                // paired.
                if (result.getResultCode() == RESULT_OK) {
                    showProgress();
                    Intent data = result.getData();
                    // A result without a data Uri only hides the progress and shows no message.
                    if (data != null && data.getData() != null) {
                        Uri filePath = data.getData();
                        try {
                            // Decodes the whole selected image into memory through the content
                            // resolver. An IOException here goes to the catch below.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                            // On success hideProgress is not called here. It runs inside c once
                            // saveBitmapToCache reports the saved file, which may be null.
                            if (bitmap != null) {
                                // save image to storage
                                AppContainer.getInstance().getFileHelper().saveBitmapToCache(ImageSelectorBaseActivity.this, bitmap, Bitmap.CompressFormat.PNG, file -> c(result, file));

                            } else {
                                hideProgress();
                                showToast(getResources().getString(R.string.something_went_wrong));
                            }

                        } catch (IOException e) {
                            hideProgress();
                            showToast(getResources().getString(R.string.something_went_wrong));
                        }
                    } else {
                        hideProgress();
                    }
                }
            }
        });
    }
}
