/*
 * Runs as the interstitial's result listener. Whether or not the ad was shown, it resolves the
 * ringtone URL and downloads the file through ImageShareManager. On a usable file it starts
 * SoundPlayerActivity with a MediaPayload under "PAYLOAD".
 */
package com.google.android.ads;

import android.content.Intent;

import com.evdenia.dopewallpapers.R;
import com.evdenia.sections.audio.SoundPlayerActivity;
import com.evdenia.services.ads.AdmobAdsModule;

import java.io.File;

/**
 * Router.openRingtone's step after the interstitial: downloads the ringtone's file and opens it in
 * the sound player, with the same checks and messages as the other media openers.
 */
public class RingtoneOpener implements AdmobAdsModule.ShowResultListener {

    private final BaseActivity act;
    private final Long fileSize;
    private final String url;
    private final String thumbUrl;
    private final String title;

    public RingtoneOpener(Router router, BaseActivity act, Long fileSize, String url, String thumbUrl, String title) {
        this.act = act;
        this.fileSize = fileSize;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.title = title;
    }

    @Override
    public void onResult(boolean isShown) {
        ImageShareManager files = AppContainer.getInstance().getFileHelper();
        // The download uses the URL resolved by getImageUrl2, while the payload below keeps the
        // URL as it was given.
        files.downloadMedia(act, fileSize, files.getImageUrl2(act, url), new FileCallback<File>() {
            @Override
            public void onSuccess(File file) {
                // An absent, unreadable or zero-length file counts as a failed download and shows
                // the offline message instead of opening the player.
                if (file == null || !file.exists() || !file.canRead() || file.length() <= 0) {
                    act.showMessage(17, act.getString(R.string.offline));
                    return;
                }
                MediaPayload payload = new MediaPayload();
                payload.setTitle(title);
                payload.setFileSize(fileSize);
                payload.setUrl(url);
                payload.setThumbUrl(thumbUrl);
                payload.setFilePath(file.getAbsolutePath());
                // No slide images are set, so the player receives a null list for them.
                act.startActivity(new Intent(act, SoundPlayerActivity.class).putExtra("PAYLOAD", payload));
            }

            @Override
            public void onError(String message, Throwable error) {
                AppContainer.getInstance().getLogger().logError("RingtoneOpener", "download failed: " + message, error);
                // Errors the download reports show a different message from the empty-file case
                // above.
                act.showMessage(17, act.getString(R.string.something_went_wrong));
            }
        });
    }
}
