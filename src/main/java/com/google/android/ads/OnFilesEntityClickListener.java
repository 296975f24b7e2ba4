package com.google.android.ads;

import android.view.View;

import com.evdenia.dtos.entity.PERFilesEntity;

/** Tap on a row of FilesEntityAdapter. */
public interface OnFilesEntityClickListener {
    void onItemClick(View view, PERFilesEntity filesEntity);
}
