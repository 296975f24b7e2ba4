/*
 * Adapter that shows media files as square grid cells. For each cell, the binder takes the
 * thumbnail URL, falling back to the full URL, and passes it through the image share manager. It
 * then loads the result with Glide, center-cropped, into the square image. Clicks go to the
 * ItemClickListener together with the cell's root view. Holders are inflated from the grid item
 * layout and filled by ButterKnife, while paging and native ads come from the base adapter.
 */
package com.evdenia.sections.imggallery.collections.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseMediaAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.services.ads.AdmobAdsModule;
import com.evdenia.utils.SquaredImageView;

public class MediaGridAdapter extends BaseMediaAdapter<MediaFile, MediaGridAdapter.ViewHolder> {
    private final String tag = MediaGridAdapter.class.getSimpleName();
    BaseActivity activity;
    ItemClickListener listener;

    public MediaGridAdapter(BaseActivity activity, boolean needPages, AdmobAdsModule.NativeAdType type) {
        super(activity, needPages, type);
        // Gives the base adapter a page size of eight items.
        setPageSize(8);
        this.activity = activity;
    }
    //======================================== BINDER ========================================

    @Override
    public void onBindItemViewHolder(ViewHolder holder, MediaFile media, int position) {
        // The thumbnail wins; getUrl is used only when getThumbUrl is null.
        String imageUrl = AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, media.getThumbUrl() != null ? media.getThumbUrl() : media.getUrl());

        if (imageUrl != null) {
            Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
            // A null context from the app flow module skips the image load for this cell.
            if (context != null) {
                // centerCrop fills the square cell and trims whatever overflows it.
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.placeholder)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.SquaredImageView_image);
            }
        }

        // The listener is read when the click happens; a null listener makes clicks do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the holder's root view, which is also the view the click was registered
                // on.
                if (listener != null)
                    listener.onItemClick(holder.itemView, media);
            }
        });
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // attachToRoot is false because the RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_grid_item, parent, false);
        return new ViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(View view, MediaFile mediaFile);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.SquaredImageView_image)
        SquaredImageView SquaredImageView_image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills SquaredImageView_image, which stays null until this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; null stops click delivery.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
