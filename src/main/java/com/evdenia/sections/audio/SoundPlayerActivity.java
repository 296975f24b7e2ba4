/*
 * Plays the payload's local file in a MediaPlayer started at once. One main-thread Handler runs
 * two Runnables: one rotates slide images and one refreshes the seek bar and time every 500 ms.
 * The seek bar both shows and sets the position, and the play button toggles pause. A null player,
 * left by a failed prepare or by onDestroy, is the shared signal that progress, togglePlay and the
 * seek listener check before touching it.
 */
package com.evdenia.sections.audio;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.MediaPayload;
import com.evdenia.dopewallpapers.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Plays the downloaded sound file of the "PAYLOAD" extra. Its slide images, when it has any, are
 * shown one after another (the thumbnail otherwise); Share goes through AppFlowModule.shareAudio.
 */
public class SoundPlayerActivity extends BaseActivity2 {

    /**
     * How long, in milliseconds, each slide stays before nextSlide moves on.
     */
    static final long SLIDE_MILLIS = 4000;

    /**
     * Bound to the main looper so both Runnables can update views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    MediaPayload payload;
    MediaPlayer player;
    private ImageView slideImage;
    private SeekBar seekBar;
    private TextView timeText;
    private Button playPauseButton;
    int slideIndex = 0;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            List<String> slides = payload.getSlideImages();
            // Posted only when there are at least two slides. The modulo wraps the index, e.g.
            // with 3 slides it goes 0, 1, 2, 0.
            slideIndex = (slideIndex + 1) % slides.size();
            showImage(slides.get(slideIndex));
            handler.postDelayed(this, SLIDE_MILLIS);
        }
    };

    /**
     * The maximum is set on every tick, so the bar always spans the current duration.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                seekBar.setMax(player.getDuration());
                seekBar.setProgress(player.getCurrentPosition());
                timeText.setText(format(player.getCurrentPosition()) + " / " + format(player.getDuration()));
            }
            // Reposts itself whether or not a player exists, until onDestroy removes it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_player);
        payload = getIntent().getParcelableExtra("PAYLOAD");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        slideImage = findViewById(R.id.slideImage);
        seekBar = findViewById(R.id.seekBar);
        timeText = findViewById(R.id.txtTime);
        playPauseButton = findViewById(R.id.btnPlayPause);
        playPauseButton.setOnClickListener(v -> togglePlay());
        findViewById(R.id.btnShare).setOnClickListener(v -> AppContainer.getInstance().getAppFlowModule().shareAudio(this,
                fullUrl(payload.getUrl()), fullUrl(payload.getThumbUrl())));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // fromUser filters out the updates made by the progress Runnable, so only a user
                // drag seeks.
                if (fromUser && player != null) player.seekTo(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        List<String> slides = payload.getSlideImages();
        if (slides != null && slides.size() > 0) {
            showImage(slides.get(0));
            // A single slide stays in place, and no rotation is posted.
            if (slides.size() > 1) handler.postDelayed(nextSlide, SLIDE_MILLIS);
        } else {
            showImage(payload.getThumbUrl());
        }
        startPlayer();
    }

    private void startPlayer() {
        player = new MediaPlayer();
        try {
            player.setDataSource(payload.getFilePath());
            // prepare() is synchronous and reads the downloaded file path.
            player.prepare();
        } catch (IOException | RuntimeException e) {
            // On failure the half-built player is released and set to null, so later callbacks
            // skip it and progress is never posted.
            AppContainer.getInstance().getLogger().logError("SoundPlayerActivity", "cannot play " + payload.getFilePath(), e);
            player.release();
            player = null;
            showMessage(Gravity.CENTER, getString(R.string.something_went_wrong));
            return;
        }
        // At the end the button offers Play again; togglePlay then calls start(), which on a
        // completed MediaPlayer plays from the beginning.
        player.setOnCompletionListener(mp -> playPauseButton.setText(R.string.media_play));
        player.start();
        // Progress updates begin only after playback has actually started.
        handler.post(progress);
    }

    void togglePlay() {
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
            playPauseButton.setText(R.string.media_play);
        } else {
            player.start();
            playPauseButton.setText(R.string.media_pause);
        }
    }

    private String fullUrl(String url) {
        // Null passes through as null, so showImage skips a missing image.
        return url == null ? null : AppContainer.getInstance().getImageShareManager().getImageUrl2(this, url);
    }

    private void showImage(String url) {
        String full = fullUrl(url);
        if (full != null) Glide.with(this).load(full).placeholder(R.drawable.placeholder).into(slideImage);
    }

    private static String format(int millis) {
        // Negative positions count as 0; for example, 75,500 ms gives 75 s, shown as "1:15".
        int seconds = Math.max(0, millis) / 1000;
        // Locale.US keeps ASCII digits whatever the device language is.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending slide and progress callback, so none of them runs
        // after the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public String getScreenTitle() {
        // Falls back to the generic title when the payload or its title is missing.
        return (payload != null && payload.getTitle() != null) ? payload.getTitle() : getString(R.string.media_player);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }
}
