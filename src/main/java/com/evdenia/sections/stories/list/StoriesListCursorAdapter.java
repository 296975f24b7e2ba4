/*
 * Turns Story items into rows that show a title and a logo, on top of BaseMediaAdapter, which
 * holds the activity and the ad settings and calls the item-level create and bind methods. Each
 * bind renders the title as HTML, loads the logo with Glide when a URL can be resolved, and sends
 * taps on the row to the single listener that the hosting fragment sets.
 */
package com.evdenia.sections.stories.list;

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
import com.google.android.ads.HtmlUtils;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseMediaAdapter;
import com.google.android.ads.BaseActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Story;
import com.evdenia.services.ads.AdmobAdsModule;

public class StoriesListCursorAdapter extends BaseMediaAdapter<Story, StoriesListCursorAdapter.ViewHolder> {

    private final String tag = "StoriesListCursorAdapter";

    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    OnItemClickListener listener;
    public StoriesListCursorAdapter(BaseActivity activity, boolean canAddAds, AdmobAdsModule.NativeAdType nativeAdType)
    {
        super( activity, canAddAds, nativeAdType );
    }

    @Override
    public void onBindItemViewHolder( final StoriesListCursorAdapter.ViewHolder holder, final Story item, int i )
    {
        holder.TextView_title.setText( HtmlUtils.fromHtml(item.getTitle()) );

        // A null or empty logo skips the image load entirely, and only the title is set.
        if(item.getLogo()!=null && item.getLogo().length()>0) {
            // The logo value is turned into a URL by the share manager; a null URL also skips the
            // load.
            String imageUrl = AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, item.getLogo());

            if (imageUrl != null) {
                // If no usable context comes back, nothing is loaded into the logo view.
                Context loadContext = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
                if(loadContext!=null) {
                    // Loads a half-size thumbnail first, decodes at 50 by 50 pixels with a centre
                    // crop, shows the progress drawable while loading, and keeps both the source
                    // and the resized image in the disk cache.
                    Glide.with(loadContext)
                            .load(imageUrl)
                            .thumbnail(0.5F)
                            .override(50, 50)
                            .centerCrop()
                            .placeholder(R.drawable.progress_animation)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.ImageView_logo);
                }

            }

        }


        // A new listener is set on each bind, so a reused row reports the story it currently
        // shows, not the one it was first created for.
        holder.itemView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                if( listener!=null )
                    listener.onItemClick( holder.itemView, item );
            }
        } );
    }

    @Override
    public ViewHolder onCreateItemViewHolder( ViewGroup parent, int i, LayoutInflater inflater )
    {
        View itemView= LayoutInflater.from( parent.getContext() ).inflate( R.layout.stories_list_item,parent,false );

        return new ViewHolder( itemView );
    }

    public void setOnItemClickListener( OnItemClickListener listener )
    {
        this.listener = listener;
    }

    public interface OnItemClickListener
    {
        void onItemClick( View v, Story story );
    }

    /**
     * Its two fields are filled by ButterKnife.bind in the constructor and must match ids in
     * stories_list_item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TextView_title)
        TextView TextView_title;
        @BindView(R.id.ImageView_logo)
        ImageView ImageView_logo;

        public ViewHolder( View itemView )
        {
            super( itemView );

            ButterKnife.bind( this, itemView );
        }
    }
}
