/*
 * Shows the image of the MediaFile passed in the arguments and lets the finger draw on a PadView
 * placed in padContainer. onCreateView inflates the layout, loads the image with Glide into
 * padBackground, adds the PadView and wires btnClear to its clear method. PadView gathers every
 * stroke into one Path, which onDraw paints in full each time.
 */
package com.google.android.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;

/**
 * Writing pad (id 1123): the tapped media file's image is shown faintly as a model, and the
 * finger writes over it; Clear wipes the writing.
 */
public class WritingPadFragment extends BaseFragment {

    private String screenTitle;
    PadView pad;

    public static Fragment newInstance(Bundle data) {
        WritingPadFragment fragment = new WritingPadFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_writing_pad, container, false);
        // Without arguments an empty Bundle is used, so the screen still opens, with no image and
        // an empty title.
        Bundle data = getArguments() != null ? getArguments() : new Bundle();
        MediaFile media = data.getParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED");
        screenTitle = data.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        if (media != null) {
            String url = AppContainer.getInstance().getImageShareManager().getImageUrl2(getContext(), media.getUrl());
            Glide.with(this).load(url).into((ImageView) rootView.findViewById(R.id.padBackground));
        }
        // Sized MATCH_PARENT so that touches anywhere in padContainer reach the pad.
        pad = new PadView(getContext());
        ((FrameLayout) rootView.findViewById(R.id.padContainer)).addView(pad,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.findViewById(R.id.btnClear).setOnClickListener(v -> pad.clear());
        return rootView;
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    /** Draws the strokes of the finger. */
    static class PadView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Stays true after a lone tap, since only a move adds a segment.
         */
        private boolean blank = true;

        PadView(Context context) {
            super(context);
            paint.setColor(Color.BLUE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // A width of 12 dp; density converts it to pixels, e.g. 36 px at density 3.
            paint.setStrokeWidth(12f * context.getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Each DOWN starts a new sub-path, so a stroke is not joined to the previous one.
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                blank = false;
            } else {
                // UP, CANCEL and any other action leave the path and the screen as they are.
                return false;
            }
            invalidate();
            // Returning true for DOWN keeps the later MOVE events of the gesture coming to this
            // view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        boolean isBlank() {
            return blank;
        }

        void clear() {
            // Emptying the path and then repainting removes all the writing at once.
            path.reset();
            blank = true;
            invalidate();
        }
    }
}
