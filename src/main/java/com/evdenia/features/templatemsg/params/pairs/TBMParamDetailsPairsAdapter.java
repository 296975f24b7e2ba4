/*
 * Adapter for a parameter's key-value pairs. The base media adapter, given the host and an ad
 * type, calls onCreateItemViewHolder and onBindItemViewHolder for pair rows. Each row shows the
 * pair's name and value and routes its two buttons to the edit and delete methods of one listener,
 * which the details activity supplies.
 */
package com.evdenia.features.templatemsg.params.pairs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseMediaAdapter;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMParamPairEntity;
import com.evdenia.services.ads.AdmobAdsModule;

public class TBMParamDetailsPairsAdapter extends BaseMediaAdapter<TBMParamPairEntity, TBMParamDetailsPairsAdapter.MenuViewHolder>
{
    private final String tag = "TBMParamDetailsPairsAdapter";

    BaseActivity host;
    /**
     * Null until setListener is called; button taps are ignored while it is null.
     */
    OnPairActionListener listener;

    public TBMParamDetailsPairsAdapter(BaseActivity host, boolean isLazyLoadingNeeded, AdmobAdsModule.NativeAdType nativeAdType) {
        super(host, isLazyLoadingNeeded, nativeAdType);
        this.host = host;
    }


    @Override
    public TBMParamDetailsPairsAdapter.MenuViewHolder onCreateItemViewHolder(final ViewGroup parent, int viewType,
                                                                             final LayoutInflater layoutInflater) {
        // The row layout is inflated without attaching; the RecyclerView adds it itself.
        View view = layoutInflater.inflate(R.layout.msgt_params_list_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final MenuViewHolder holder, final TBMParamPairEntity entity, int position) {
        // Key and value text are replaced on each bind, because rows are recycled.
        holder.TextView_key.setText(entity.getParamName());
        holder.TextView_value.setText(entity.getParamValue());
        // Both listeners are set anew on each bind, so they capture this row's entity. Each passes
        // the whole row view rather than the tapped button.
        holder.btnSelectKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onPairEdit(holder.itemView, entity);
            }
        });
        holder.btnDeleteKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onPairDelete(holder.itemView, entity);
            }
        });
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.TextView_key) TextView TextView_key;
        @BindView(R.id.TextView_value) TextView TextView_value;
        @BindView(R.id.btnSelectKey) ImageButton btnSelectKey;
        @BindView(R.id.btnDeleteKey) ImageButton btnDeleteKey;

        public MenuViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row callbacks: onPairEdit comes from the select button and onPairDelete from the delete
     * button.
     */
    public interface OnPairActionListener
    {
        void onPairEdit(View view, TBMParamPairEntity item);
        void onPairDelete(View view, TBMParamPairEntity item);
    }

    public void setListener(OnPairActionListener listener) {
        this.listener = listener;
    }
}
