/*
 * Keeps the data items apart from the displayed rows. Every change to the items or to the page
 * size rebuilds the row list from scratch and then notifies the whole list. A row holds either an
 * item or a shared marker object, and both the view type and the binding branch on whether a row
 * is that marker. Ad rows are filled at bind time by the ads module, keyed by the row's position.
 */
package com.google.android.ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdenia.base.NativeAdParentViewHolder;
import com.evdenia.dopewallpapers.R;
import com.evdenia.services.ads.AdmobAdsModule;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that mixes native-ad rows (view type 1) among the item rows. With putNativeAds the
 * ad type places them: ONE_*_AT_TOP one row first, ONE_*_AT_BOTTOM one row last, SMALL and MEDIUM
 * one row after each page of items (setPageSize).
 */
public abstract class BaseMediaAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_AD = 1;
    /**
     * Private marker compared by identity, so no item can be taken for an ad row.
     */
    private static final Object AD_ROW = new Object();

    protected final BaseActivity activity;
    private final boolean putNativeAds;
    private final AdmobAdsModule.NativeAdType nativeAdType;
    private int pageSize = 10;
    private final List<T> items = new ArrayList<>();
    /**
     * Display order: the positions that RecyclerView passes in index this list, not items.
     */
    private final List<Object> rows = new ArrayList<>();

    public BaseMediaAdapter(BaseActivity activity, boolean putNativeAds, AdmobAdsModule.NativeAdType nativeAdType) {
        this.activity = activity;
        this.putNativeAds = putNativeAds;
        this.nativeAdType = nativeAdType;
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

    public abstract void onBindItemViewHolder(VH holder, T item, int position);

    /**
     * Number of items between two ad rows.
     */
    public void setPageSize(int pageSize) {
        // At least 1 so the modulo in rebuildRows never divides by zero; a value of 0 or less puts
        // an ad after every item.
        this.pageSize = Math.max(1, pageSize);
        rebuildRows();
    }

    /**
     * Appends items.
     */
    public void addItems(List<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
        rebuildRows();
    }

    /**
     * Replaces the items.
     */
    public void setItems(List<T> newItems) {
        items.clear();
        // addItems rebuilds the rows, so a replacement notifies the list only once.
        addItems(newItems);
    }

    /** The items listed, native-ad rows aside. */
    public int getDataItemCount() {
        return items.size();
    }

    public void clearItems() {
        items.clear();
        rebuildRows();
    }

    /**
     * Shows this adapter's rows in the list and stops its progress views.
     */
    public void attachRecyclerView(SuperRecyclerView recyclerView) {
        // Setting the adapter again only when it differs keeps the list from being reset on each
        // load.
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
        recyclerView.hideMoreProgress();
        recyclerView.hideProgress();
        recyclerView.showRecycler();
    }

    private void rebuildRows() {
        rows.clear();
        // Having no items, no ad type or ads turned off gives a list without ad rows.
        boolean ads = putNativeAds && nativeAdType != null && !items.isEmpty();
        boolean top = nativeAdType == AdmobAdsModule.NativeAdType.ONE_MEDIUM_AD_AT_TOP
                || nativeAdType == AdmobAdsModule.NativeAdType.ONE_SMALL_AD_AT_TOP;
        boolean bottom = nativeAdType == AdmobAdsModule.NativeAdType.ONE_MEDIUM_AD_AT_BOTTOM
                || nativeAdType == AdmobAdsModule.NativeAdType.ONE_SMALL_AD_AT_BOTTOM;
        if (ads && top) {
            rows.add(AD_ROW);
        }
        for (int i = 0; i < items.size(); i++) {
            rows.add(items.get(i));
            // Example with page size 10 and 25 items of a SMALL type: the rows are items 1 to 10,
            // ad, items 11 to 20, ad, items 21 to 25, 27 rows in all; with 20 items the last ad
            // follows item 20, giving 22 rows.
            if (ads && !top && !bottom && (i + 1) % pageSize == 0) {
                rows.add(AD_ROW);
            }
        }
        if (ads && bottom) {
            rows.add(AD_ROW);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) == AD_ROW ? VIEW_TYPE_AD : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_AD) {
            return new NativeAdParentViewHolder(inflater.inflate(R.layout.native_ad_row, parent, false));
        }
        return onCreateItemViewHolder(parent, viewType, inflater);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row == AD_ROW) {
            NativeAdParentViewHolder adHolder = (NativeAdParentViewHolder) holder;
            // A recycled holder still carries its previous ad view, so it is emptied before the
            // new one goes in.
            adHolder.adParentLL.removeAllViews();
            AdmobAdsModule ads = AppContainer.getInstance().getAdsModule();
            ads.addNativeAdView(adHolder.adParentLL, position, ads.getNativeAdSize(nativeAdType));
        } else {
            // position is the row position, which counts ad rows; with an ad at the top, the first
            // item arrives at position 1.
            onBindItemViewHolder((VH) holder, (T) row, position);
        }
    }
}
