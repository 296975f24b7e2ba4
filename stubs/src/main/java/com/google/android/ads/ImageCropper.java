/*
 * Builder.start sends the source Uri, with read permission, to CropActivity through the caller's
 * ActivityResultLauncher, and getResultUri later reads the Uri back from the result. CropActivity
 * cancels at once when the Uri is null or does not decode to a bitmap, and it also cancels when
 * writing the PNG fails. CropView keeps the frame in bitmap pixels, starting as a centred square
 * four fifths of the shorter side: a 1000x600 image gives a 480 square at 260,60. Each touch is
 * mapped back through the fit scale and the rectangle stored by the last onDraw, so touches rely
 * on an earlier draw. A resize starts within 48 view pixels of the corner and keeps each side at
 * least 16, and moves keep the frame inside the bitmap.
 */
package com.google.android.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the image-crop library, which no registry serves: a small crop screen. It shows the
 * source image with a frame that is moved by dragging inside it and resized by dragging its
 * lower-right corner; "Crop" writes the framed part as a PNG under the app's files dir and returns
 * its file Uri as the result's data.
 */
public final class ImageCropper {

    public static Builder builder() {
        return new Builder();
    }

    /** The cropped image's Uri from a crop result, or null. */
    public static Uri getResultUri(Intent data) {
        return data == null ? null : data.getData();
    }

    public static class Builder {
        private Uri source;

        public Builder setSource(Uri source) {
            this.source = source;
            return this;
        }

        public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
            Intent intent = new Intent(activity, CropActivity.class);
            intent.setData(source);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            launcher.launch(intent);
        }
    }

    public static class CropActivity extends Activity {
        CropView cropView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bitmap bitmap = load(getIntent().getData());
            if (bitmap == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            cropView = new CropView(this, bitmap);
            Button cancel = new Button(this);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(v -> {
                setResult(RESULT_CANCELED);
                finish();
            });
            Button crop = new Button(this);
            crop.setText("Crop");
            crop.setOnClickListener(v -> crop());
            LinearLayout buttons = new LinearLayout(this);
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
            buttons.addView(crop, new LinearLayout.LayoutParams(0, -2, 1));
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.BLACK);
            root.addView(cropView, new LinearLayout.LayoutParams(-1, 0, 1));
            root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
            setContentView(root);
        }

        private Bitmap load(Uri uri) {
            if (uri == null) {
                return null;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }

        void crop() {
            Rect f = cropView.frame;
            Bitmap out = Bitmap.createBitmap(cropView.bitmap, f.left, f.top, f.width(), f.height());
            File dir = new File(getFilesDir(), "cropped");
            dir.mkdirs();
            File file = new File(dir, "crop_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream os = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        }
    }

    /** Shows the bitmap fitted into the view and the crop frame, kept in bitmap pixels. */
    static class CropView extends View {
        final Bitmap bitmap;
        final Rect frame;
        private final Paint paint = new Paint();
        private final RectF shown = new RectF();
        private float lastX, lastY;
        private boolean resizing;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            int side = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) * 4 / 5);
            int left = (bitmap.getWidth() - side) / 2;
            int top = (bitmap.getHeight() - side) / 2;
            frame = new Rect(left, top, left + side, top + side);
        }

        private float scale() {
            if (getWidth() == 0 || getHeight() == 0) {
                return 1f;
            }
            return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float s = scale();
            float dx = (getWidth() - bitmap.getWidth() * s) / 2;
            float dy = (getHeight() - bitmap.getHeight() * s) / 2;
            shown.set(dx, dy, dx + bitmap.getWidth() * s, dy + bitmap.getHeight() * s);
            canvas.drawBitmap(bitmap, null, shown, null);
            RectF f = new RectF(dx + frame.left * s, dy + frame.top * s, dx + frame.right * s, dy + frame.bottom * s);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x88000000);
            canvas.drawRect(shown.left, shown.top, shown.right, f.top, paint);
            canvas.drawRect(shown.left, f.bottom, shown.right, shown.bottom, paint);
            canvas.drawRect(shown.left, f.top, f.left, f.bottom, paint);
            canvas.drawRect(f.right, f.top, shown.right, f.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
            canvas.drawRect(f, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(f.right, f.bottom, 16, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float s = scale();
            float x = (event.getX() - shown.left) / s;
            float y = (event.getY() - shown.top) / s;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    float grip = 48 / s;
                    resizing = Math.abs(x - frame.right) < grip && Math.abs(y - frame.bottom) < grip;
                    lastX = x;
                    lastY = y;
                    return resizing || frame.contains((int) x, (int) y);
                case MotionEvent.ACTION_MOVE:
                    int mx = Math.round(x - lastX);
                    int my = Math.round(y - lastY);
                    if (resizing) {
                        frame.right = Math.max(frame.left + 16, Math.min(bitmap.getWidth(), frame.right + mx));
                        frame.bottom = Math.max(frame.top + 16, Math.min(bitmap.getHeight(), frame.bottom + my));
                    } else {
                        mx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, mx));
                        my = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, my));
                        frame.offset(mx, my);
                    }
                    lastX += mx;
                    lastY += my;
                    invalidate();
                    return true;
                default:
                    return true;
            }
        }
    }
}
