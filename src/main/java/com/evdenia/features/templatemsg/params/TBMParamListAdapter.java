/*
 * Adapter for the parameter list. The base media adapter, given the host and an ad type, calls
 * onCreateItemViewHolder and onBindItemViewHolder for parameter rows. Each row shows the
 * parameter's id and key-value text and forwards taps on its edit button to the single listener
 * the activity sets.
 */
package com.evdenia.features.templatemsg.params;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseMediaAdapter;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMParamEntity;
import com.evdenia.services.ads.AdmobAdsModule;

public class TBMParamListAdapter extends BaseMediaAdapter<TBMParamEntity, TBMParamListAdapter.MenuViewHolder>
{
    private final String tag = "TBMParamListAdapter";

    /**
     * Host activity, also handed to the base adapter.
     */
    BaseActivity host;
    /**
     * Null until setListener is called; edit taps before then are dropped.
     */
    OnItemClickListener listener;

    public TBMParamListAdapter(BaseActivity host, boolean isLazyLoadingNeeded, AdmobAdsModule.NativeAdType nativeAdType) {
        super(host, isLazyLoadingNeeded, nativeAdType);
        this.host = host;
    }


    @Override
    public TBMParamListAdapter.MenuViewHolder onCreateItemViewHolder(final ViewGroup parent, int viewType,
                                                                       final LayoutInflater layoutInflater) {
        // attachToRoot is false, because the RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.msg_template_params_list_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final MenuViewHolder holder, final TBMParamEntity entity, int position) {
        // For id 7 the title reads "(7) " followed by the entity's key-value map string.
        holder.TextView_title.setText("(" + entity.getId() + ") "+ entity.getKeyValueMapStr());
        // Rebinding replaces the click listener, so a recycled row always reports its current
        // entity. The whole row view is passed, not the button.
        holder.btnEditKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (listener != null) {
                    listener.onItemClick(holder.itemView, entity);
                }
            }
        });

    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.btnEditKey) FloatingActionButton btnEditKey;
        @BindView(R.id.TextView_title) TextView TextView_title;

        public MenuViewHolder(View view) {
            super(view);
            // Fills the two annotated fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, TBMParamEntity item);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
