/*
 * Adapter that shows media files as one wide banner image per row. For each row, the binder takes
 * the thumbnail URL, or the full URL when there is none, and passes it through the image share
 * manager. It then loads the result with Glide into the banner view and forwards row clicks to the
 * ItemClickListener, if one is set. Holders are inflated from the detailed list item layout and
 * filled by ButterKnife. Paging and native ads are left to the base adapter, which is configured
 * through the constructor arguments.
 */
package com.evdenia.sections.imggallery.collections.detailedlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class MediaDetailedListAdapter extends BaseMediaAdapter<MediaFile, MediaDetailedListAdapter.ViewHolder> {
    private final String tag = MediaDetailedListAdapter.class.getSimpleName();
    BaseActivity activity;
    ItemClickListener listener;

    public MediaDetailedListAdapter(BaseActivity activity, boolean needPages, AdmobAdsModule.NativeAdType type) {
        super(activity, needPages, type);
        // Gives the base adapter a page size of six items; the grid adapter uses eight.
        setPageSize(6);
        this.activity = activity;
    }
    //======================================== BINDER ========================================

    @Override
    public void onBindItemViewHolder(ViewHolder holder, MediaFile media, int position) {
        // The thumbnail is preferred; getUrl is used only when getThumbUrl is null.
        String imageUrl = AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, media.getThumbUrl() != null ? media.getThumbUrl() : media.getUrl());

        // When no URL comes back, nothing is loaded into this row's banner.
        if (imageUrl != null) {
            Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
            // Glide starts only when the app flow module returns a context; a null context skips
            // the load.
            if (context != null) {
                // fitCenter scales the whole image to fit the banner without cropping, unlike the
                // grid's centerCrop.
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.placeholder)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.ImageView_banner);
            }
        }

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks, and a null listener makes clicks do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, media);
            }
        });
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_detailed_list_item, parent, false);
        return new ViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(View view, MediaFile mediaFile);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerParent)
        RelativeLayout bannerParent;

        @BindView(R.id.ImageView_banner)
        ImageView ImageView_banner;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; the fields are
            // null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
