/*
 * Binds a list of PERFilesEntity rows to single TextView rows showing each title. Each row's click
 * handler reports the bound entity's uuid to the listener set through setOnItemClickListener.
 */
package com.google.android.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.PERFilesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * List of quote categories by title; a tap reports the category's uuid.
 */
public class QuoteCategoryAdapter extends RecyclerView.Adapter<QuoteCategoryAdapter.ViewHolder> {
    private final BaseActivity host;
    private List<PERFilesEntity> items = new ArrayList<>();
    private OnQuoteCategoryClickListener listener;

    public QuoteCategoryAdapter(BaseActivity host) {
        this.host = host;
    }

    public void setOnItemClickListener(OnQuoteCategoryClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<PERFilesEntity> list) {
        // Replaces the list and redraws every row; the list must not be null, since getItemCount
        // reads its size.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(host).inflate(R.layout.row_quotes_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PERFilesEntity entity = items.get(position);
        holder.title.setText(entity.getTitle());
        // Set on every bind because holders are recycled across positions; the listener field is
        // read at tap time, so a listener set after binding still applies.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, entity.getUuid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the row layout's root view to be a TextView.
            title = (TextView) itemView;
        }
    }
}
