/*
 * Shows sections as list rows with a title and a logo, and reports taps to a listener. Holders
 * come from the sections_list_item layout. Each bind clears the old logo before loading a new one
 * through Glide, because holders are reused as the list scrolls. The logo URL comes from the image
 * share manager's getImageUrl2 for the section's logo value. The owning screen sets the tap
 * listener, and item storage and the ad flags are handled by BaseMediaAdapter.
 */
package com.evdenia.home.sections;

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
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseMediaAdapter;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

public class SectionsAdapter extends BaseMediaAdapter<Section, SectionsAdapter.QuotesViewHolder> {

    private final String TAG = SectionsAdapter.class.getSimpleName();

    /**
     * Looked up when a row is tapped; while it is null, taps are ignored.
     */
    SectionClickListener itemClickListener;
    BaseActivity activity;

    public SectionsAdapter(BaseActivity view, boolean enableAdmob, AdmobAdsModule.NativeAdType nativeAdType) {
        super(view, enableAdmob,nativeAdType);
        this.activity = view;

    }

    @Override
    public void onBindItemViewHolder(final QuotesViewHolder holder, final Section entity, int position) {

        holder.TextView_title.setText(entity.getTitle());

        // A recycled row drops the logo it showed before. A logo is requested only for a
        // non-empty logo path and only when a valid context is available.
        Glide.with(activity.getApplicationContext()).clear(holder.ImageView_logo);
        holder.ImageView_logo.setImageDrawable(null);
        if (entity.getLogo() != null && entity.getLogo().length() > 0) {
            Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
            if (context != null) {
                // The placeholder shows the progress animation until the image arrives; AUTOMATIC
                // lets Glide choose what to keep in its disk cache.
                Glide.with(context)
                        .load(AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, entity.getLogo()))
                        .fitCenter()
                        .placeholder(R.drawable.progress_animation)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.ImageView_logo)
                ;
            }
        }

        // Replaced on every bind so the captured entity is the section now shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, entity);
                }
            }
        });

    }

    @Override
    public QuotesViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType, LayoutInflater layoutInflater) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the row still gets
        // the parent's layout params.
        View v = layoutInflater.inflate(R.layout.sections_list_item, viewGroup, false);
        return new QuotesViewHolder(v);
    }

    static public class QuotesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TextView_title)
        TextView TextView_title;
        @BindView(R.id.ImageView_logo)
        ImageView ImageView_logo;

        public QuotesViewHolder(View view) {
            super(view);
            // Assigns both bound fields; a view missing from the layout fails here, when the
            // holder is created.
            ButterKnife.bind(this,view);
        }
    }

    public void setItemClickListener(SectionClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Implemented by the owning screen to receive the tapped row view and its section.
     */
    public interface SectionClickListener {
        void onItemClick(View view, Section section);
    }
}
