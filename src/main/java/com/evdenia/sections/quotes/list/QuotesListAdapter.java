/*
 * Binds each Quote to a quotes_list_item row on top of BaseMediaAdapter, which receives the
 * activity and the native-ad choice from the constructor. Every button and row tap is passed to
 * the one QuoteClickListener that the owning fragment sets, and the adapter changes no data
 * itself. The like icon only reflects the quote's liked flag at bind time, so the owner must
 * rebind a row after a like changes.
 */
package com.evdenia.sections.quotes.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseMediaAdapter;
import com.google.android.ads.HtmlUtils;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.services.ads.AdmobAdsModule;

/**
 * Rows of quotes: the quote's text with share, copy and edit buttons, and its liked mark where
 * the section lets quotes be liked.
 */
public class QuotesListAdapter extends BaseMediaAdapter<Quote, QuotesListAdapter.ViewHolder> {

    /**
     * Despite its name, this decides only whether the like icon is shown on each row.
     */
    private final boolean isAppLinksVisible;
    private QuoteClickListener quoteClickListener;

    public QuotesListAdapter(BaseActivity activity, boolean putNativeAds, AdmobAdsModule.NativeAdType nativeAdType, boolean isAppLinksVisible) {
        super(activity, putNativeAds, nativeAdType);
        this.isAppLinksVisible = isAppLinksVisible;
    }

    public void setQuoteClickListener(QuoteClickListener quoteClickListener) {
        this.quoteClickListener = quoteClickListener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ViewHolder(inflater.inflate(R.layout.quotes_list_item, parent, false));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, final Quote quote, final int position) {
        // The stored content is HTML, so it goes through HtmlUtils.fromHtml before it is
        // displayed.
        holder.content.setText(HtmlUtils.fromHtml(quote.getContent()));
        holder.like.setVisibility(isAppLinksVisible ? View.VISIBLE : View.GONE);
        // The icon is chosen once per bind; a liked flag changed later shows up only after the row
        // is rebound, e.g. by notifyItemChanged.
        holder.like.setImageResource(quote.isLiked() ? R.drawable.ic_action_favorite_liked : R.drawable.ic_action_favorite);
        // The listener is read at click time, so clicks before setQuoteClickListener do nothing.
        holder.itemView.setOnClickListener(v -> {
            // The quote is the one captured at bind time, but the position is read when the click
            // happens, so it reflects moves since binding; it can be RecyclerView.NO_POSITION (-1)
            // while the row is being removed.
            if (quoteClickListener != null) quoteClickListener.onQuoteClick(v, quote, holder.getAdapterPosition());
        });
        holder.share.setOnClickListener(v -> {
            if (quoteClickListener != null) quoteClickListener.onShareClick(v, quote);
        });
        holder.copy.setOnClickListener(v -> {
            if (quoteClickListener != null) quoteClickListener.onCopyClick(v, quote);
        });
        holder.edit.setOnClickListener(v -> {
            // The row's content TextView is passed along so the handler can read the text as it is
            // displayed.
            if (quoteClickListener != null) quoteClickListener.onEditClick(v, quote, holder.content);
        });
    }

    public interface QuoteClickListener {
        void onQuoteClick(View view, Quote quote, int position);

        void onShareClick(View view, Quote quote);

        void onCopyClick(View view, Quote quote);

        void onEditClick(View view, Quote quote, TextView tvQuoteContent);
    }

    /**
     * Looks up the row's five views once, so binding does not call findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final ImageView like;
        final View share;
        final View copy;
        final View edit;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.TextView_quote);
            like = itemView.findViewById(R.id.ImageView_like);
            share = itemView.findViewById(R.id.Button_share);
            copy = itemView.findViewById(R.id.Button_copy);
            edit = itemView.findViewById(R.id.Button_edit);
        }
    }
}
