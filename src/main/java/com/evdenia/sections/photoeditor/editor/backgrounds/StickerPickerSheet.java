/*
 * Bottom-sheet dialog that shows a list of image URLs in a three-column grid. It reports the
 * tapped entry to a StickerSelectionListener and then dismisses itself. setStickers may be called
 * before or after the dialog is built: the list is held in a field and handed over when
 * setupDialog creates the adapter, or pushed straight to an adapter that already exists.
 */
package com.evdenia.sections.photoeditor.editor.backgrounds;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.evdenia.base.WrapContentGridLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.utils.SquaredImageView;

import java.util.ArrayList;
import java.util.List;

public class StickerPickerSheet extends BottomSheetDialogFragment {
    /**
     * Null until setupDialog runs, which is why setStickers checks it.
     */
    StickerAdapter adapter;
    /**
     * Holds the caller's list reference itself; setStickers(null) leaves it null, which the
     * adapter counts as zero items.
     */
    List<String> stickers = new ArrayList<>();
    private StickerSelectionListener listener;

    public void setStickers(List<String> stickers) {
        this.stickers = stickers;

        // Before the dialog exists the list is only stored; setupDialog hands it over later.
        if (adapter != null) {
            this.adapter.setItems(this.stickers);
        }
    }

    public void setListener(StickerSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only newState 5 leads to dismiss; other states and sliding are ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == 5)
                        dismiss();
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            };


    public interface StickerSelectionListener {
        void onUrlSelected(String url);
    }

    /**
     * Used when the framework recreates the fragment; host and listener then stay null.
     */
    public StickerPickerSheet() {

    }

    BaseActivity host;

    /**
     * The host is passed on to the adapter, which uses it to resolve image URLs and to get a
     * context for loading.
     */
    public StickerPickerSheet(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated without a parent; dialog.setContentView then places it inside the sheet
        // container that getParent returns below.
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sticker_emoji_dialog, null);
        dialog.setContentView(contentView);

        // The callback is attached only when that container's layout params carry a
        // BottomSheetBehavior; otherwise no state change dismisses the sheet.
        if (((View) contentView.getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
            }
        }

        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        RecyclerView recyclerView = contentView.findViewById(R.id.rvEmoji);

        // Three columns, the same as the entity grid in BackgoundsActivity.
        RecyclerView.LayoutManager layoutManager = new WrapContentGridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is kept in the field here, so a later setStickers updates the grid directly.
        recyclerView.setAdapter(adapter = new StickerAdapter(host));

        // Shows any list set before the dialog was built; the field starts as an empty list.
        adapter.setItems(stickers);
    }

    /**
     * An inner, non-static class, so that row clicks can reach the sheet's listener and dismiss.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
        List<String> items = new ArrayList<>();
        private BaseActivity host;

        public StickerAdapter(BaseActivity host) {
            this.host = host;
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker, parent, false);
            return new StickerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StickerAdapter.StickerViewHolder holder, int position) {

            // Each bind sets a new click listener that captures this position's entry.
            String url = items.get(position);

            // The raw entry is turned into a loadable URL; a null result skips the load and leaves
            // the image view as it was.
            String imgUrl = AppContainer.getInstance().getImageShareManager().getImageUrl2(host, url);
            if (imgUrl != null) {
                // A null context also skips the load.
                Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(host);

                if (context != null) {
                    // Shows the progress animation until the image arrives and caches both the
                    // source and the resized data on disk.
                    Glide.
                            with(context).
                            load(imgUrl).placeholder(R.drawable.progress_animation)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).

                            into(holder.image);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is null after recreation through the no-arg constructor; dismiss
                    // runs either way.
                    if (listener != null) {
                        // Returns the raw list entry, not the resolved imgUrl.
                        listener.onUrlSelected(url);
                    }
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A list set to null counts as zero rows instead of throwing.
            return items == null ? 0 : items.size();
        }

        public void setItems(List<String> items) {
            this.items = items;
            // Redraws every row; no finer-grained change events are sent.
            notifyDataSetChanged();
        }

        class StickerViewHolder extends RecyclerView.ViewHolder {
            SquaredImageView image;

            StickerViewHolder(View itemView) {
                super(itemView);
                // Looks up the square image view once per holder rather than on every bind.
                image = itemView.findViewById(R.id.imgSticker);
            }
        }
    }
}
