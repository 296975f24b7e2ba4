/*
 * Adapter for page rows, used by both page list fragments; each row shows the page title and its
 * detail text rendered from HTML. Row views are inflated from html_page_list_item and bound
 * through the nested ViewHolder, and taps are passed on to an ItemClickListener that the fragment
 * sets.
 */
package com.evdenia.sections.htmlpage.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseMediaAdapter;
import com.google.android.ads.HtmlUtils;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.services.ads.AdmobAdsModule;

public class HtmlPageListCursorAdapter extends BaseMediaAdapter<HtmlTemplatePage, HtmlPageListCursorAdapter.ViewHolder> {

	private final String tag = "HtmlPageListCursorAdapter";
	BaseActivity activity;

	public HtmlPageListCursorAdapter(BaseActivity activity, boolean likedMode, AdmobAdsModule.NativeAdType nativeAdType) {
		super(activity, likedMode, nativeAdType);
		this.activity = activity;
	}

	@Override
	public void onBindItemViewHolder(final ViewHolder holder, final HtmlTemplatePage item, int position) {
		holder.TextView_title.setText(item.getTitle());

		// The detail is HTML, so it is turned into styled text before display.
		CharSequence content = HtmlUtils.fromHtml(item.getDetail());

		holder.TextView_detail.setText(content);
		// Set on every bind so a recycled row always reports the item it now shows; the listener
		// field is read at click time, so one set after binding still applies.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(holder.itemView, item);
				}
			}
		});
	}

	/**
	 * Null until setItemClickListener is called; taps are ignored until then.
	 */
	ItemClickListener itemClickListener;

	@Override
	public HtmlPageListCursorAdapter.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i, @NonNull LayoutInflater layoutInflater) {
		// Passing false for attach leaves adding the row to the RecyclerView itself.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.html_page_list_item, viewGroup, false);
		return new HtmlPageListCursorAdapter.ViewHolder(view);
	}


	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.TextView_title)
		TextView TextView_title;
		@BindView(R.id.TextView_detail)
		TextView TextView_detail;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface ItemClickListener {
		public void onItemClick(View v, HtmlTemplatePage item);
	}
}
