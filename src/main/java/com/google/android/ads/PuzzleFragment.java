/*
 * Keeps the puzzle's state in order, where order[cell] is the number of the tile now in that grid
 * cell, and redraws every button from it through render. onCreateView builds the nine buttons,
 * shuffles, then asks Glide for the background; when the bitmap arrives, setImage cuts it and
 * render switches the buttons from numbers to pictures. onTileTap records a first tap and swaps on
 * the second.
 */
package com.google.android.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evdenia.dopewallpapers.R;

import java.util.Random;

/**
 * Image puzzle (id 1122): the section's background image cut into a 3x3 grid of shuffled tiles.
 * Tapping two tiles swaps them; the puzzle is solved when every tile is back in its place. Until
 * the image arrives the tiles show their numbers, so the puzzle also works as a number puzzle.
 */
public class PuzzleFragment extends BaseFragment {

    static final int SIZE = 3;

    final int[] order = new int[SIZE * SIZE];
    private final Random random = new Random();
    private Bitmap[] tiles;
    /**
     * -1 means no tile is waiting for its partner; otherwise it holds the cell of the first tap.
     */
    private int selected = -1;
    private GridLayout grid;
    private TextView status;
    private String screenTitle;

    public static Fragment newInstance(Bundle data) {
        PuzzleFragment fragment = new PuzzleFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_puzzle, container, false);
        Bundle data = getArguments() != null ? getArguments() : new Bundle();
        screenTitle = data.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        grid = rootView.findViewById(R.id.puzzleGrid);
        status = rootView.findViewById(R.id.puzzleStatus);
        grid.setColumnCount(SIZE);
        // Each square button is a third of the screen width less 8 px; on a 1080 px wide screen
        // that is 360 - 8 = 352 px.
        int side = getResources().getDisplayMetrics().widthPixels / SIZE - 8;
        for (int i = 0; i < order.length; i++) {
            final int cell = i;
            Button tile = new Button(getContext());
            tile.setOnClickListener(v -> onTileTap(cell));
            grid.addView(tile, new ViewGroup.LayoutParams(side, side));
        }
        rootView.findViewById(R.id.btnShuffle).setOnClickListener(v -> shuffle());
        // Runs only after the buttons are added and status is found, because it sets the status
        // text and render reads each button by its grid index.
        shuffle();
        loadImage(data.getString("BUNDLE_KEY_BG_URL"));
        return rootView;
    }

    private void loadImage(String bgUrl) {
        String url = AppContainer.getInstance().getImageShareManager().getImageUrl2(getContext(), bgUrl);
        // Without a resolvable URL no image loads, and the tiles keep showing numbers.
        if (url == null) return;
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                setImage(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** Cuts the image into SIZE x SIZE tiles, tile n being the n-th cell in reading order. */
    void setImage(Bitmap image) {
        // Integer division drops the remainder, so a 1000 px wide image gives 333 px tiles and its
        // last pixel column goes unused. Tile 5 comes from column 5 % 3 = 2 and row 5 / 3 = 1.
        int w = image.getWidth() / SIZE, h = image.getHeight() / SIZE;
        tiles = new Bitmap[order.length];
        for (int n = 0; n < tiles.length; n++) {
            tiles[n] = Bitmap.createBitmap(image, (n % SIZE) * w, (n / SIZE) * h, w, h);
        }
        render();
    }

    /** A random order that is not already solved. */
    void shuffle() {
        for (int i = 0; i < order.length; i++) order[i] = i;
        // A Fisher-Yates shuffle, repeated while the result is the identity order, so a new game
        // never starts solved.
        do {
            for (int i = order.length - 1; i > 0; i--) {
                int j = random.nextInt(i + 1);
                int t = order[i];
                order[i] = order[j];
                order[j] = t;
            }
        } while (isSolved());
        selected = -1;
        status.setText(R.string.puzzle_tap_two_tiles);
        render();
    }

    void onTileTap(int cell) {
        // A solved board ignores taps until the shuffle button starts a new game.
        if (isSolved()) return;
        if (selected < 0) {
            selected = cell;
        } else {
            // Tapping the same cell twice swaps it with itself, which only clears the selection.
            int t = order[selected];
            order[selected] = order[cell];
            order[cell] = t;
            selected = -1;
            if (isSolved()) status.setText(R.string.puzzle_solved);
        }
        render();
    }

    boolean isSolved() {
        for (int i = 0; i < order.length; i++) {
            if (order[i] != i) return false;
        }
        return true;
    }

    private void render() {
        for (int cell = 0; cell < order.length; cell++) {
            Button tile = (Button) grid.getChildAt(cell);
            int n = order[cell];
            if (tiles != null) {
                tile.setText("");
                tile.setBackground(new BitmapDrawable(getResources(), tiles[n]));
            } else {
                tile.setText(String.valueOf(n + 1));
            }
            // The first tapped cell stays half transparent until the second tap.
            tile.setAlpha(cell == selected ? 0.5f : 1f);
        }
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }
}
