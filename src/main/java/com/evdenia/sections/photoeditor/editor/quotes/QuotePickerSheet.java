/*
 * Bottom-sheet dialog that lists quote strings, rendered from HTML, one per row. It hands the
 * tapped quote's raw string to a QuoteSelectionListener and then dismisses itself. The list may be
 * set before the dialog is built, when it is only stored, or afterwards, when it goes straight to
 * the adapter. The sheet reuses the sticker dialog layout and its rvEmoji list.
 */
package com.evdenia.sections.photoeditor.editor.quotes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.HtmlUtils;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;

import java.util.ArrayList;
import java.util.List;

public class QuotePickerSheet extends BottomSheetDialogFragment {
    /**
     * Null until setupDialog runs, which setQuotes checks before pushing the list.
     */
    QuoteAdapter adapter;
    /**
     * Holds the caller's list reference itself; a null list shows no rows.
     */
    List<String> quotes = new ArrayList<>();
    private QuoteSelectionListener listener;

    public void setQuotes(List<String> stickers) {
        this.quotes = stickers;

        if (adapter != null) {
            this.adapter.setItems(this.quotes);
        }
    }

    /**
     * The listener receives quote text through onUrlSelected.
     */
    public void setListener(QuoteSelectionListener listener) {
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


    public interface QuoteSelectionListener {
        void onUrlSelected(String url);
    }

    /**
     * Used when the framework recreates the fragment; host and listener then stay null.
     */
    public QuotePickerSheet() {

    }

    BaseActivity host;

    /**
     * The host is only passed on to the adapter.
     */
    public QuotePickerSheet(BaseActivity host) {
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

        // Shares the sticker sheet's layout; quotes go into its rvEmoji list.
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sticker_emoji_dialog, null);
        dialog.setContentView(contentView);

        // The dismiss callback is attached only when the container's layout params carry a
        // BottomSheetBehavior.
        if (((View) contentView.getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
            }
        }

        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        RecyclerView recyclerView = contentView.findViewById(R.id.rvEmoji);

        // One quote per row, unlike the three-column sticker grid.
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is kept in the field here, so a later setQuotes updates the list directly.
        recyclerView.setAdapter(adapter = new QuoteAdapter(host));

        adapter.setItems(quotes);
    }

    public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.QuoteViewHolder> {
        List<String> items = new ArrayList<>();
        private BaseActivity host;

        public QuoteAdapter(BaseActivity host) {
            this.host = host;
        }

        @Override
        public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quotes_selection, parent, false);
            return new QuoteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(QuoteAdapter.QuoteViewHolder holder, int position) {
            String quote = items.get(position);

            // Quotes are held as HTML; the row shows the formatted text with surrounding
            // whitespace trimmed.
            CharSequence quoteText = HtmlUtils.fromHtml(quote);


            // A null or empty formatted result shows an empty row, not the text it was last bound
            // with.
            if (quoteText != null && quoteText.length() > 0) {
                holder.textView.setText(quoteText.toString().trim());
            } else {
                holder.textView.setText("");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is null after recreation through the no-arg constructor; dismiss
                    // runs either way.
                    if (listener != null) {
                        // Sends the raw HTML string, not the formatted text shown in the row.
                        listener.onUrlSelected(quote);
                    }
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A list set to null counts as zero rows.
            return items == null ? 0 : items.size();
        }

        public void setItems(List<String> items) {
            this.items = items;
            // Redraws every row after the list reference is swapped.
            notifyDataSetChanged();
        }

        class QuoteViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            QuoteViewHolder(View itemView) {
                super(itemView);
                // Looks up the text view once per holder rather than on every bind.
                textView = itemView.findViewById(R.id.txtQuote);
            }
        }
    }
}
