/*
 * Keeps its own list of PERFilesEntity, replaced or extended through setItems and addItems, and
 * binds each one to a row. A row gets the title and an image that Glide loads, with a placeholder,
 * from the URL ImageShareManager.getImageUrl2 builds. A click reports the row view and the entity
 * to the listener set with setOnItemClickListener, if one is set.
 */
package com.google.android.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.PERFilesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of file entities (backdrop or sticker sets): each row shows the entity's image and title,
 * and a tap reports the entity.
 */
public class FilesEntityAdapter extends RecyclerView.Adapter<FilesEntityAdapter.ViewHolder> {
    private final BaseActivity host;
    private final List<PERFilesEntity> items = new ArrayList<>();
    private OnFilesEntityClickListener listener;

    public FilesEntityAdapter(BaseActivity host) {
        this.host = host;
    }

    public void setOnItemClickListener(OnFilesEntityClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<PERFilesEntity> list) {
        // Clearing and then delegating to addItems gives one full refresh notification for the
        // replaced list.
        items.clear();
        addItems(list);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<PERFilesEntity> list) {
        // The list must not be null, as addAll would throw; items are appended after the ones
        // already shown.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_files_entity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PERFilesEntity entity = items.get(position);
        holder.title.setText(entity.getTitle());
        String url = AppContainer.getInstance().getImageShareManager().getImageUrl2(host, entity.getUrl());
        Glide.with(host).load(url).placeholder(R.drawable.placeholder).into(holder.image);
        // The listener is read at tap time, so one set after the row was bound still hears the
        // click.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // row_files_entity must hold both ids, or the field stays null and binding throws.
            image = itemView.findViewById(R.id.imgFilesEntity);
            title = itemView.findViewById(R.id.txtFilesEntityTitle);
        }
    }
}
