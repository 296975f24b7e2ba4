/*
 * Plays one video whose file path and title arrive in a MediaPayload under the "PAYLOAD" intent
 * extra. onCreate binds the toolbar, reads the payload, sets the toolbar title from
 * getScreenTitle, and calls initVideoPlayer only when a payload is present. initVideoPlayer
 * attaches a MediaController to the VideoView, starts playback from the payload's path, and shows
 * the controls again after start, on completion and on error. The payload field is read by both
 * the title and the player, so it must be set before either runs.
 */
package com.evdenia.sections.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.BaseActivity2;
import com.google.android.ads.MediaPayload;
import com.evdenia.dopewallpapers.R;

public class VideoPlayerActivity extends BaseActivity2 implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    MediaPayload payload;
    MediaController mediaController;
    VideoView videoView;
    private final String TAG = VideoPlayerActivity.class.getSimpleName();

    private void initVideoPlayer() {
        videoView = findViewById(R.id.simpleVideoView);
        // The controller is created once and then reused, so a later call only attaches the
        // existing controller to the freshly looked-up VideoView.
        if (mediaController == null) {
            // create an object of media controller class
            mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
        }

        // set the media controller for video view
        videoView.setMediaController(mediaController);
        // set the uri for the video view
        videoView.setVideoURI(Uri.parse(payload.getFilePath()));
        // start a video
        videoView.start();

        // The controls are shown 250 ms later on the main looper rather than at once; show(0)
        // keeps them up until hide() is called.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaController.show(0);
            }
        }, 250);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends, the controls stay visible so the user can start it again.
                mediaController.show(0);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getApplicationContext(), "Oops An Error Occur While Playing Video...!!!", Toast.LENGTH_LONG).show(); // display a toast when an error is occured while playing an video
                mediaController.show(0);
                // Returning false leaves the error unhandled here, so VideoView goes on with its
                // own error handling after the toast.
                return false;
            }
        });
    }

    @Override
    public String getScreenTitle() {
        // With no payload or no payload title this falls back to the media_player string; a
        // payload titled "Intro" gives "Intro".
        return (payload != null && payload.getTitle() != null) ? payload.getTitle() : getString(R.string.media_player);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        // setupToolbar needs the bound toolbar field, which is why ButterKnife.bind runs first.
        setupToolbar(toolbar);
        // Must be read before getScreenTitle() and initVideoPlayer(), because both use payload.
        payload = getIntent().getParcelableExtra("PAYLOAD");
        toolbar.setTitle(getScreenTitle());
        // Without a payload there is no video to play; the screen keeps its fallback title.
        if (payload != null) {
            initVideoPlayer();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu_app_links_common, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }
}
