/*
 * Turns WebUrl items into list rows that show a title and an HTML-rendered detail. It builds on
 * BaseMediaAdapter, which receives the liked flag and the native ad type. Rows are inflated in
 * onCreateItemViewHolder and filled in onBindItemViewHolder. A tap is forwarded to the
 * OnItemClickListener set by the owning fragment.
 */
package com.evdenia.sections.weburl.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.HtmlUtils;
import com.google.android.ads.BaseMediaAdapter;
import com.google.android.ads.BaseActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.services.ads.AdmobAdsModule;

public class WebUrlListCursorAdapter extends BaseMediaAdapter<WebUrl, WebUrlListCursorAdapter.ViewHolder> {
    private final String tag = "WebUrlListCursorAdapter";

    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still gets
     * taps; while it is null, taps do nothing.
     */
    OnItemClickListener listener;

    public WebUrlListCursorAdapter(BaseActivity activity, boolean liked, AdmobAdsModule.NativeAdType nativeAdType) {
        super(activity, liked, nativeAdType);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, final WebUrl item, int position) {
        holder.TextView_title.setText(item.getTitle());
        // The detail is parsed as HTML, so markup is rendered as formatting rather than shown as
        // tags.
        holder.TextView_detail.setText(HtmlUtils.fromHtml(item.getDetail()));
        // A new click listener replaces the old one on every bind, so a recycled row reports the
        // item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.itemView, item);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int i, LayoutInflater inflater) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.web_url_list_item, parent, false);
        return new ViewHolder(itemView);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TextView_title)
        TextView TextView_title;

        @BindView(R.id.TextView_detail)
        TextView TextView_detail;

        public ViewHolder(View view) {
            super(view);
            // Binds both TextViews at construction, so they are ready before the first bind.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, WebUrl webUrl);
    }

}
