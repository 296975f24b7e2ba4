package com.evdenia.widget.localgallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.DialogListener;
import com.google.android.ads.DialogUtils;
import com.google.android.ads.FileCallback;
import com.google.android.ads.LocalGalleryHelper;
import com.google.android.ads.Router;
import com.google.android.ads.ShareContent;
import com.google.android.ads.n1;
import com.google.android.ads.o1;
import com.google.android.ads.ox;
import com.google.android.ads.r1;
import com.google.android.ads.s1;
import com.evdenia.dopewallpapers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One pager page showing a single image Uri, with share, delete, edit and open-in-gallery actions.
 * Delete and open-in-gallery end the host screen with a reload request for the grid.
 */
public class LocalGalleryPagerItemFragment extends Fragment {

    @BindView(R.id.fabShareImage)
    FloatingActionButton fabShareImage;

    @BindView(R.id.fabDeleteImage)
    FloatingActionButton fabDeleteImage;

    @BindView(R.id.fabEditImage)
    FloatingActionButton fabEditImage;

    @BindView(R.id.fabOpenInSystemGallery)
    FloatingActionButton fabOpenInSystemGallery;

    @BindView(R.id.photoView)
    PhotoView photoView;

    View rootView;

    private final String logTag = "LocalGalleryPagerItemFragment";

    private Uri fileUri;

    BaseActivity activity;


    /**
     * Deletes only this fragment's Uri. On any exception the user is asked to delete it in their
     * gallery app, and the image is opened in an external viewer instead.
     */
    private void deleteImageFile() {
        try {
            List<Uri> files = new ArrayList<>();
            files.add(fileUri);

            LocalGalleryHelper.getInstance().deleteImages(activity, 1003, files);
            // Reached only when deleteImages returns without throwing. The grid then reloads and
            // shows its deleted message.
            finishWithReload();

        } catch (Exception e) {
            activity.showMessage(getString(R.string.please_delete_image_using_your_phones_gallery_app));
            openImageViewer(fileUri);
        }
    }

    public static LocalGalleryPagerItemFragment newInstance(Uri fileUri) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("FILE_PATH", fileUri);

        final LocalGalleryPagerItemFragment fragment = new LocalGalleryPagerItemFragment();
        fragment.R1(bundle);

        return fragment;
    }

    private void setupPlaceholder() {
    }

    private void onEditClick(View v) {
        final String title = getString(R.string.image_editor);
        Router r = Router.getInstance();
        r.openPhotoEditor(activity, fileUri.toString(), title, true, true);

        AppContainer.getInstance().getAdManager().showInterstitialAd(activity, null);
        H().finish();
    }

    private void onOpenClick(View v) {
        openImageViewer(fileUri);
    }

    /**
     * The viewer gets a fresh copy saved to the gallery, not fileUri itself. A failed load or a
     * null saved Uri is only logged.
     */
    private void openImageViewer(Uri fileUri) {
        if (fileUri != null) {

            AppContainer.getInstance().getImageShareManager().downloadImageAsBitmap2(activity, fileUri, new FileCallback<Bitmap>() {
                @Override
                public void onError(String errorMsg, Throwable t) {
                    AppContainer.getInstance().getLogger().log(logTag, "Errer::" + errorMsg + (t != null ? t.getMessage() : ""));
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    Uri imgUri = AppContainer.getInstance().getImageShareManager().saveBitmapToGallery(activity, bitmap);
                    if (imgUri != null) {
                        Intent intent = new Intent();
                        // These grants let the external viewer read and write the Uri saved just
                        // above.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(imgUri, "image/*");
                        viewLauncher.a(intent);
                    } else {
                        AppContainer.getInstance().getLogger().log(logTag, "imgUri is null");
                    }
                }
            });
        }
    }


    s1<Intent> viewLauncher = null;

    @Override
    public void I0(Bundle savedInstanceState) {
        super.I0(savedInstanceState);

        // Without this argument fileUri stays null. Share and open-in-viewer then do nothing.
        if (L().containsKey("FILE_PATH")) {
            fileUri = L().getParcelable("FILE_PATH");
        }

        // Whatever the viewer returns, even a cancel, the detail screen closes with a reload
        // request.
        viewLauncher = registerForActivityResult(new r1(), new o1<n1>() {
            @Override
            public void a(n1 result) {
                finishWithReload();
            }
        });
    }

    /**
     * RESULT_OK together with RELOAD_REQUESTED=true is what LocalGalleryGridActivity checks before
     * it reloads and shows the deleted-image message.
     */
    private void finishWithReload() {
        Intent intent = new Intent();
        intent.putExtra("RELOAD_REQUESTED",true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_localgallery_item, container, false);
        // activity is set here, and every click handler and callback below uses it.
        activity = (BaseActivity) H();

        ButterKnife.bind(this, rootView);

        checkArguments();

        setupPlaceholder();

        Context c = AppContainer.getInstance().getUiHelper().getSafeContext(activity);
        // When no usable context comes back, the image is simply not loaded.
        if (c != null) {
            com.bumptech.glide.a.u(c).s(fileUri).
                    j(ox.b).
                    J0(photoView);
        }

        fabShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileUri != null) {
                    AppContainer.getInstance().getImageShareManager().downloadImageAsBitmap2(activity, fileUri, new FileCallback<Bitmap>() {
                        @Override
                        public void onError(String errorMsg, Throwable t) {
                            AppContainer.getInstance().getLogger().log(logTag, "Errer::" + errorMsg + (t != null ? t.getMessage() : ""));
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            Uri imgUri = AppContainer.getInstance().getImageShareManager().saveBitmapToGallery(activity, bitmap);
                            if (imgUri != null) {
                                ShareContent shareContent = new ShareContent("Share via:", null, null, imgUri.toString(), "image/*", null, null);
                                AppContainer.getInstance().getImageShareManager().shareContent(activity, shareContent);
                            } else {
                                AppContainer.getInstance().getLogger().log(logTag, "imgUrl is null");
                            }
                        }
                    });
                }
            }
        });

        fabDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 11 (R) a confirmation dialog comes first. From R on,
                // deleteImageFile runs straight from the tap.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                    DialogUtils.showConfirmDialog(activity,
                            getString(R.string.delete_image),
                            getString(R.string.cancel),
                            getString(R.string.delete),
                            null,
                            new DialogListener() {
                                @Override
                                public void onNegativeClick(e dialog) {
                                }

                                @Override
                                public void onPositiveClick(e dialog) {
                                    deleteImageFile();
                                }

                                @Override
                                public void onNeutralClick(e dialog) {
                                }
                            });
                } else {
                    deleteImageFile();
                }
            }

        });


        fabEditImage.setOnClickListener(view -> onEditClick(view));
        fabOpenInSystemGallery.setOnClickListener(view -> onOpenClick(view));


        return rootView;
    }

    public void checkArguments() {
        // A missing bundle is only logged, and fileUri stays null.
        if (L() == null) {
            AppContainer.getInstance().getLogger().log(logTag, "Bundle is null");
        }
    }
}
