/*
 * newInstance packs the image, the screen title and the favourites flag into arguments, and
 * onCreateView reads them back. The image path is widened into a full URL, and Glide loads it into
 * a zoomable PhotoView. Save reuses that full URL, while share passes the stored path with its
 * file size. The like button's text follows media.isLiked, and each toggle saves the item and sets
 * the host's result.
 */
package com.evdenia.sections.imggallery.details.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.FileShareHelper;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;

/**
 * One page of the full-screen gallery: the image (zoomable) with like, share and save.
 */
public class GalleryPageFragment extends Fragment {

    private MediaFile media;
    private Button likeButton;

    /**
     * Arguments are used rather than constructor fields so the values survive the fragment being
     * re-created.
     */
    public static GalleryPageFragment newInstance(MediaFile media, String screenTitle, boolean favSection) {
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED", media);
        args.putString("BUNDLE_KEY_SCREEN_TITLE", screenTitle);
        args.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", favSection);
        GalleryPageFragment fragment = new GalleryPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gallery_page, container, false);
        BaseActivity activity = (BaseActivity) getActivity();
        // Kept as a field because toggleLike and showLiked later change and read it.
        media = requireArguments().getParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED");
        String screenTitle = requireArguments().getString("BUNDLE_KEY_SCREEN_TITLE");
        boolean favSection = requireArguments().getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false);
        // This full URL serves both the image load and the download below.
        String url = AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, media.getUrl());

        PhotoView image = root.findViewById(R.id.galleryImage);
        Glide.with(this).load(url).placeholder(R.drawable.placeholder).into(image);

        likeButton = root.findViewById(R.id.btnLike);
        // Liking is offered where the item's section allows it, and always among the favourites.
        boolean likeAllowed = favSection || AppContainer.getInstance().getAppFlowModule().isLikeAllowed(activity,
                AppContainer.getInstance().getLocalDb().getSectionByUuid(media.getSectionUuid()));
        likeButton.setVisibility(likeAllowed ? View.VISIBLE : View.GONE);
        // The label comes from the stored liked state before any tap.
        showLiked();
        likeButton.setOnClickListener(v -> toggleLike(activity));

        root.findViewById(R.id.btnShare).setOnClickListener(v -> {
            AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
            // A missing size is sent as 0.
            long size = media.getFileSize() != null ? media.getFileSize() : 0L;
            // Share passes the stored path, not the widened URL.
            AppContainer.getInstance().getImageShareManager().shareRemoteImage(activity, size, media.getUrl());
        });
        root.findViewById(R.id.btnSave).setOnClickListener(v -> {
            AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
            // The file name is derived from the full URL, and the item and screen titles go along
            // with it.
            AppContainer.getInstance().getAppFlowModule().downloadFile(activity, url, FileShareHelper.getFileName(activity, url), media.getTitle(), screenTitle);
        });
        return root;
    }

    private void toggleLike(BaseActivity activity) {
        // The flag is flipped in memory and then saved, so the stored item and the label agree.
        media.setLiked(!media.isLiked());
        AppContainer.getInstance().getLocalDb().saveMediaFile(media);
        showLiked();
        activity.showMessage(Gravity.CENTER, getString(media.isLiked() ? R.string.added_in_your_favourites : R.string.removed_from_your_favourites));
        // The liked-images grid reloads when this result comes back.
        activity.setResult(BaseActivity.RESULT_OK, new Intent().putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true));
    }

    private void showLiked() {
        likeButton.setText(media.isLiked() ? R.string.media_unlike : R.string.content_like);
    }
}
