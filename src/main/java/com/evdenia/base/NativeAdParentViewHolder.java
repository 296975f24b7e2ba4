/*
 * RecyclerView row holder whose constructor binds adParentLL to the LinearLayout_adViewContainer
 * view inside the row, giving adapters a container to fill.
 */
package com.evdenia.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdenia.dopewallpapers.R;

public class NativeAdParentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.LinearLayout_adViewContainer)
    public LinearLayout adParentLL;

    public NativeAdParentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
