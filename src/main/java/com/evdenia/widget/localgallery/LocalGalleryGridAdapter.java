/*
 * Adapts a list of image Uris to square grid cells, loads each image with Glide and reports taps
 * by position to a single listener. The activity sets the listener and supplies the list through
 * setItems, which redraws the whole grid.
 */
package com.evdenia.widget.localgallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evdenia.dopewallpapers.R;
import com.evdenia.utils.SquaredImageView;

import java.util.ArrayList;

public class LocalGalleryGridAdapter extends RecyclerView.Adapter<LocalGalleryGridAdapter.ImageViewHolder> {

    private final String tag = "LocalGalleryGridAdapter";
    /**
     * Null until setItems receives a non-null list; getItemCount reports 0 until then, so binding
     * never reads a null list.
     */
    ArrayList<Uri> items = null;
    BaseActivity activity;

    public LocalGalleryGridAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Uri uri = items.get(position);
        // The image loads only when the helper returns a context; a null context skips the load.
        Context c = AppContainer.getInstance().getUiHelper().getSafeContext(activity);
        if (c != null) {
            // Disk caching is off, so each bind reads the Uri again.
            Glide.with(c).load(uri).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured at bind time and is handed to the listener as
                    // is.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.localgallery_grid_item, parent, false);
        return new ImageViewHolder(view);
    }


    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(ArrayList<Uri> items) {
        // A null argument is ignored, but notifyDataSetChanged still runs and the old items stay
        // on screen.
        if (items != null) {
            this.items = items;
        }

        notifyDataSetChanged();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder { // sub class

        SquaredImageView image;

        public ImageViewHolder(View view) {
            super(view);

            // Square cell from the item layout; Glide loads the Uri into it.
            image = view.findViewById(R.id.SquaredImageView_image);
        }
    }

}
