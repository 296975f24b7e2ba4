/*
 * Binds MediaFile items into rows of media_list_item, each showing a thumbnail and an
 * accent-colored title, on top of BaseMediaAdapter. The base adapter receives the activity, the
 * favourites flag and the native ad type. The owning fragment registers an ItemClickListener
 * through setClickListener, and each row's click passes the tapped view and its MediaFile to that
 * listener. Images are loaded with Glide through URLs mapped by the image share manager.
 */
package com.evdenia.sections.imggallery.collections.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseMediaAdapter;
import com.google.android.ads.BaseActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.services.ads.AdmobAdsModule;

public class MediaListCursorAdapter extends BaseMediaAdapter<MediaFile, MediaListCursorAdapter.ViewHolder> {

  BaseActivity activity;
  private final String tag = "MediaListCursorAdapter";


  public MediaListCursorAdapter(BaseActivity context, boolean isFavList, AdmobAdsModule.NativeAdType admobBannerAdType) {
    super(context, isFavList, admobBannerAdType);
    setPageSize(6);
    this.activity = context;
  }

  @Override
  public void onBindItemViewHolder(final ViewHolder holder, final MediaFile mediaFile, int position) {

    holder.TextView_title.setText(mediaFile.getTitle());
    holder.TextView_title.setTextColor(activity.getResources().getColor(R.color.colorAccent));

    // A non-empty thumbUrl is used first. Otherwise the full url is mapped and loaded, and a null
    // mapped url leaves the image view as it is.
    if (mediaFile.getThumbUrl() != null && mediaFile.getThumbUrl().length() > 0) {
      final Context ctx = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
      // When getSafeContext returns null, no image is requested for this row.
      if (ctx != null) {
        String thumbUrl = mediaFile.getThumbUrl() != null ? mediaFile.getThumbUrl() : mediaFile.getUrl();
        // DiskCacheStrategy.ALL keeps both the fetched data and the resized result on disk. The
        // placeholder shows until the load completes.
        Glide.with(ctx).load(AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, thumbUrl))
                .placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ImageView_logo);
      }
    } else {
      String fullUrl = AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, mediaFile.getUrl());
      if (fullUrl != null) {
        final Context ctx = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
        if (ctx != null) {
          Glide.with(ctx).load(fullUrl)
                  .placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ImageView_logo);
        }
      }
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The listener is read at click time, so one set after binding still applies. With no
        // listener set, the tap is ignored.
        ItemClickListener listener = clickListener;
        if (listener != null) {
          listener.onItemClick(holder.itemView, mediaFile);
        }
      }
    });

  }

//region ADAPTER
  @Override
  public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_list_item, parent, false);
    return new ViewHolder(view);
  }


  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView (R.id.ImageView_logo)
    ImageView ImageView_logo;

    @BindView (R.id.TextView_title)
    TextView TextView_title;


    public ViewHolder(View view) {
      super(view);
      // Fills ImageView_logo and TextView_title through
      // MediaListCursorAdapter$ViewHolder_ViewBinding.
      ButterKnife.bind(this, view);

    }

  }


  // Define listener member variable
  ItemClickListener clickListener;

  // Define the listener interface
  public interface ItemClickListener {
    /**
     * Receives the row's root view and the MediaFile bound to that row.
     */
    void onItemClick(View itemView, MediaFile mediaFile);
  }

  // Define the method that allows the parent activity or fragment to define the listener
  public void setClickListener(ItemClickListener clickListener) {
    this.clickListener = clickListener;
  }


//endregion ADAPTER


}
