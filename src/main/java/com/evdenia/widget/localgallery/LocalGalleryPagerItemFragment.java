/*
 * Shows one gallery image full screen in a zoomable PhotoView, with buttons to share, delete, edit
 * or open it in an external viewer. newInstance stores the Uri in the arguments, and onCreate
 * reads it into fileUri and registers viewLauncher. onCreateView binds the views, loads the image
 * with Glide and wires the buttons. A delete that succeeds ends the host with RESULT_OK and
 * RELOAD_REQUESTED, which the grid screen uses to reload. Editing also finishes the host, after it
 * opens the editor and shows an interstitial.
 */
package com.evdenia.widget.localgallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.DialogListener;
import com.google.android.ads.DialogUtils;
import com.google.android.ads.LocalGalleryHelper;
import com.google.android.ads.Router;
import com.google.android.ads.ShareContent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.evdenia.dopewallpapers.R;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Set from the FILE_PATH argument in onCreate and null if that key is missing; the share and
     * open paths check for null.
     */
    private Uri fileUri;

    /**
     * Cast from the host in onCreateView, before any button listener can fire.
     */
    BaseActivity activity;


    private void deleteImageFile() {
        try {
            List<Uri> files = new ArrayList<>();
            files.add(fileUri);

            // The single Uri is wrapped in a list for the batch call; 1003 is passed as given.
            LocalGalleryHelper.getInstance().deleteImages(activity, 1003, files);
            // Reached only if deleteImages returns without throwing; the grid then reloads its
            // images.
            finishWithReload();

        } catch (Exception e) {
            // Any exception falls back to a toast asking the user to delete through the phone's
            // gallery app, then opens the image in an external viewer.
            activity.showToast(getString(R.string.please_delete_image_using_your_phones_gallery_app));
            openImageViewer(fileUri);
        }
    }

    public static LocalGalleryPagerItemFragment newInstance(Uri fileUri) {
        final Bundle bundle = new Bundle();
        // The Uri travels in the arguments Bundle, so it is still there when the system recreates
        // the fragment.
        bundle.putParcelable("FILE_PATH", fileUri);

        final LocalGalleryPagerItemFragment fragment = new LocalGalleryPagerItemFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setupPlaceholder() {
    }

    private void onEditClick(View v) {
        final String title = getString(R.string.image_editor);
        Router r = Router.getInstance();
        // The editor receives the Uri as a string.
        r.openPhotoEditor(activity, fileUri.toString(), title, true, true);

        AppContainer.getInstance().getAdManager().showInterstitial(activity, null);
        // The host activity closes after the editor and ad are launched, so the pager does not
        // stay behind the editor.
        requireActivity().finish();
    }

    private void onOpenClick(View v) {
        openImageViewer(fileUri);
    }

    /**
     * The viewer gets this creation's own Uri, so viewing adds no copy to the gallery.
     */
    private void openImageViewer(Uri fileUri) {
        // A null Uri makes this do nothing, both for the open button and for the delete fallback.
        if (fileUri != null) {
            Intent intent = new Intent();
            // These grants let the external viewer read and write the creation's Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, "image/*");
            // Goes through viewLauncher, registered in onCreate, whose callback ignores the
            // result.
            viewLauncher.launch(intent);
        }
    }


    ActivityResultLauncher<Intent> viewLauncher = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // newInstance always sets arguments with FILE_PATH, so fragments made through it pass this
        // check.
        if (getArguments().containsKey("FILE_PATH")) {
            fileUri = getArguments().getParcelable("FILE_PATH");
        }

        // Viewing changes nothing in the gallery, so the detail screen stays open and the grid
        // is not told of a deletion.
        viewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
            }
        });
    }

    /**
     * Called only after a delete; the grid's launcher reloads its images when it gets RESULT_OK
     * with RELOAD_REQUESTED true.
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
        // Cast to BaseActivity, so the host must extend it, or the cast throws ClassCastException.
        activity = (BaseActivity) getActivity();

        ButterKnife.bind(this, rootView);

        // Only logs when the arguments are missing; the code goes on regardless.
        checkArguments();

        setupPlaceholder();

        Context c = AppContainer.getInstance().getUiHelper().getSafeContext(activity);
        if (c != null) {
            Glide.with(c).load(fileUri).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(photoView);
        }

        fabShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creation's own Uri is shared, so sharing adds no copy to the gallery.
                if (fileUri != null) {
                    // Only the fourth argument, the Uri as a string, and the image MIME type are
                    // filled; the rest stay null.
                    ShareContent shareContent = new ShareContent("Share via:", null, null, fileUri.toString(), "image/*", null, null);
                    AppContainer.getInstance().getImageShareManager().shareContent(activity, shareContent);
                }
            }
        });

        fabDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 11 (API 30) the user confirms the delete in a dialog first; from
                // Android 11 on, deleteImageFile runs without this dialog.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                    DialogUtils.showConfirmDialog(activity,
                            getString(R.string.delete_image),
                            getString(R.string.cancel),
                            getString(R.string.delete),
                            null,
                            new DialogListener() {
                                @Override
                                public void onNegativeClick(DialogFragment dialog) {
                                }

                                @Override
                                public void onPositiveClick(DialogFragment dialog) {
                                    // Only the positive button deletes; the negative and neutral
                                    // buttons do nothing.
                                    deleteImageFile();
                                }

                                @Override
                                public void onNeutralClick(DialogFragment dialog) {
                                }
                            });
                } else {
                    deleteImageFile();
                }
            }

        });


        // Edit and open go through private methods that share fileUri with the other buttons.
        fabEditImage.setOnClickListener(view -> onEditClick(view));
        fabOpenInSystemGallery.setOnClickListener(view -> onOpenClick(view));


        return rootView;
    }

    public void checkArguments() {
        if (getArguments() == null) {
            AppContainer.getInstance().getLogger().log(logTag, "Bundle is null");
        }
    }
}
