/*
 * Shows parameter sets in a RecyclerView adapter. Each row is labelled with the set's id and its
 * key-value text, and the row's three buttons are routed to an ItemActionListener. The host
 * activity supplies the inflater context. setListener must be called before any button is tapped,
 * because the click handlers call listener directly. setItems replaces the list but does not
 * notify the view, so callers refresh it themselves.
 */
package com.evdenia.features.templatemsg.templates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.BaseActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMParamEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per parameter set that fits the template, with Share, Preview and Info actions.
 */
public class TBMShareAdapter extends RecyclerView.Adapter<TBMShareAdapter.ParamViewHolder> {
    BaseActivity host;
    ItemActionListener listener;
    List<TBMParamEntity> items = new ArrayList<>();

    public TBMShareAdapter(BaseActivity host) {
        this.host = host;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /** A null list shows no rows. */
    public void setItems(List<TBMParamEntity> items) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show after the
        // next refresh.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public ParamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParamViewHolder(LayoutInflater.from(host).inflate(R.layout.tbm_share_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ParamViewHolder holder, int position) {
        final TBMParamEntity param = items.get(position);
        // For id 7 the label reads "(7) " followed by the key-value text of the set.
        holder.title.setText("(" + param.getId() + ") " + param.getKeyValueMapStr());
        // The handlers are set again on every bind, so a recycled row acts on the parameter set it
        // now shows, not the one it showed before.
        holder.itemView.findViewById(R.id.btnSelect).setOnClickListener(v -> listener.onSelect(param));
        holder.itemView.findViewById(R.id.btnPreview).setOnClickListener(v -> listener.onPreview(param));
        holder.itemView.findViewById(R.id.btnInfo).setOnClickListener(v -> listener.onInfo(param));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches only the title view; the three buttons are looked up on each bind.
     */
    static class ParamViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ParamViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.TextView_title);
        }
    }

    public interface ItemActionListener {
        void onSelect(TBMParamEntity param);
        void onPreview(TBMParamEntity param);
        void onInfo(TBMParamEntity param);
    }
}
