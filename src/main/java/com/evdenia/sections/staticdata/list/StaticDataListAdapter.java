/*
 * Turns StaticData items into list rows showing title and description, with item storage and ad
 * handling left to BaseMediaAdapter. Each bound row forwards clicks on the whole row to one
 * optional listener, together with the item bound at that time.
 */
package com.evdenia.sections.staticdata.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseMediaAdapter;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.services.ads.AdmobAdsModule;

public class StaticDataListAdapter extends BaseMediaAdapter<StaticData, StaticDataListAdapter.ViewHolder> {

    private final String logTag = StaticDataListAdapter.class.getSimpleName();

    BaseActivity activity;
    OnItemClickListener listener;


    public StaticDataListAdapter(BaseActivity activity, boolean putNativeAds, AdmobAdsModule.NativeAdType nativeAdType) {
        super(activity, putNativeAds, nativeAdType);
        this.activity = activity;
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches row views itself.
     */
    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.staticdata_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A new click listener is set on every bind, capturing this item, so a recycled row reports
     * the item it now shows.
     */
    @Override
    public void onBindItemViewHolder(final ViewHolder holder, final StaticData staticData, final int position) {


        holder.TextView_title.setText(staticData.getTitle());

        holder.TextView_description.setText(staticData.getDescription());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, row taps are ignored.
                if (listener != null) {
                    listener.onItemClick(holder.itemView, staticData);
                }
            }
        });


    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        listener = onItemClickListener;
    }


    /**
     * Binds its two text views in the constructor, so they are ready before the first bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.TextView_title)
        TextView TextView_title;
        @BindView(R.id.TextView_description)
        TextView TextView_description;


        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, StaticData staticData);
    }
}
