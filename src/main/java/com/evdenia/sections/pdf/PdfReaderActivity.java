/*
 * Shows a PDF from the intent's payload one page at a time with Android's PdfRenderer, with
 * previous, next and go-to-page controls and a page counter. onCreate binds the views and reads
 * the page saved under the payload title. Each onStart opens the file and renders that page, and
 * each onStop records the current page and closes the renderer. renderer, fileDescriptor and
 * currentPage are shared by the render and button code, which does nothing while renderer or
 * fileDescriptor is null. onDestroy stores the current page index under the title for the next
 * launch.
 */
package com.evdenia.sections.pdf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.MediaPayload;
import com.evdenia.dopewallpapers.R;

import java.io.File;
import java.io.IOException;

public class PdfReaderActivity extends BaseActivity2 implements View.OnClickListener {

    private final String tag = "PdfReaderActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    MediaPayload payload;

    /**
     * Renders the pages of the PDF.
     */
    private PdfRenderer renderer;
    /**
     * {@link android.graphics.pdf.PdfRenderer.Page} shown currently.
     */
    private PdfRenderer.Page currentPage;
    /**
     * {@link android.widget.ImageView} that shows a PDF page as a {@link android.graphics.Bitmap}
     */
    private PhotoView photoView;
    /**
     * File descriptor of the PDF.
     */
    private ParcelFileDescriptor fileDescriptor;

    private FloatingActionButton previousButton, nextButton, gotoButton;
    private TextView pageNumberText;
    /**
     * Zero-based page that onStart renders; it is loaded in bindViews and updated in onStop.
     */
    private int savedPageIndex = 0;

    /**
     * Static route from the picker callback into renderPage; it adds no checks of its own.
     */
    static void goToPage(PdfReaderActivity pdfActivity, int value) {
        pdfActivity.renderPage(value);
    }

    /**
     * Closes the {@link android.graphics.pdf.PdfRenderer} and related resources.
     *
     * @throws java.io.IOException When the PDF file cannot be closed.
     */
    private void closeRenderer() throws IOException {
        // Close order is page, then renderer, then descriptor; a failure closing the page does not
        // stop the other two. A descriptor whose file no renderer could read is closed too. Both
        // are dropped, so a restart that opens no file renders nothing.
        if (null == fileDescriptor) return;
        try {
            if (currentPage != null) currentPage.close();
        } catch (Exception ee) {
        }
        if (renderer != null) renderer.close();
        fileDescriptor.close();
        renderer = null;
        fileDescriptor = null;
    }

    private void bindViews() {
        photoView = findViewById(R.id.image);

        previousButton = findViewById(R.id.btnPrevious);
        nextButton = findViewById(R.id.btnNext);
        gotoButton = findViewById(R.id.btnGoto);
        pageNumberText = findViewById(R.id.txtPageNumber);

        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        gotoButton.setOnClickListener(this);

        this.savedPageIndex = 0;
        // The key combines the title and "PAGE_NUMBER", so each document keeps its own page. A
        // result of -1 means nothing was stored and leaves page 0.
        int tempSavedPageIndex = AppContainer.getInstance().getImageShareManager().getInt(this, payload.getTitle() + "PAGE_NUMBER");
        if (tempSavedPageIndex != -1) this.savedPageIndex = tempSavedPageIndex;
    }

    /**
     * When the file does not exist, renderer stays null and a message is shown, so the later
     * renderPage and button presses do nothing.
     */
    private void openFile(final Context context) throws IOException {
        File file = new File(payload.getFilePath());
        if (!file.exists()) {
            AppContainer.getInstance().getLogger().log(tag, "Source file not exist:" + payload.getFilePath());
        } else {
            // This is the PdfRenderer we use to render the PDF.
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (fileDescriptor != null) {
                renderer = new PdfRenderer(fileDescriptor);
                return;
            }
        }
        showMessage(Gravity.CENTER, getString(R.string.please_provide_file_read_write_permission_and_reopen_the_file));
    }

    private void renderPage(final int pageIndex) {
        if (null == renderer || null == fileDescriptor) return;
        // Indexes at or past the page count are ignored. For example, with 5 pages, next on index
        // 4 asks for 5 and nothing changes.
        if (renderer.getPageCount() <= pageIndex) return;

        // PdfRenderer lets only one page be open at a time, so the old page is closed before
        // openPage. A failure to close it is swallowed.
        if (currentPage != null) {
            try {
                currentPage.close();
            } catch (Exception ee) {
            }
        }

        currentPage = renderer.openPage(pageIndex);
        // Page sizes are in points (1/72 inch), scaled to the screen density. For example, a
        // 612x792-point page at 420 dpi gives 420*612/72 = 3570 by 420*792/72 = 4620 pixels. The
        // multiply comes before the integer divide, which keeps precision.
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics().densityDpi * currentPage.getWidth() / 72, getResources().getDisplayMetrics().densityDpi * currentPage.getHeight() / 72, Bitmap.Config.ARGB_8888);
        // With no clip and no transform, the whole page is scaled to fill the bitmap.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        photoView.setImageBitmap(bitmap);
        updatePageButtons();

    }

    private void setPageText(String text) {
        pageNumberText.setText(text);
    }

    private void updatePageButtons() {
        if (renderer == null || currentPage == null || fileDescriptor == null) return;
        // The page index is zero-based while the text is one-based. For example, index 2 of 5
        // shows previous, becomes 3, shows next because 3 < 5, and displays "3/5".
        int index = currentPage.getIndex();
        int pageCount = renderer.getPageCount();

        if (index != 0) {
            previousButton.setVisibility(View.VISIBLE);
        } else previousButton.setVisibility(View.GONE);

        index++;
        if (index < pageCount) {
            nextButton.setVisibility(View.VISIBLE);
        } else nextButton.setVisibility(View.GONE);

        setPageText(index + "/" + pageCount);
    }

    @Override
    public String getScreenTitle() {
        return "Dope Wallpapers: HD images, Free Pics download";
    }

    /**
     * minValue is the value first selected, and min to max bound the wheel. OK passes the chosen
     * value to listener, and cancel does nothing. The dialog is shown only while the activity is
     * not finishing or destroyed.
     */
    public void showNumberPicker(final int minValue, String title, final int min, final int max, final NumberPickListener listener) {
        NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(true);
        picker.setValue(minValue);

        FrameLayout layout = new FrameLayout(this);
        layout.addView(picker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).setTitle(title).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (listener != null) listener.onNumberPicked(picker.getValue());
            }
        }).setNegativeButton(android.R.string.cancel, null).create();

        if (!isFinishing() && !isDestroyed()) dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPrevious:
                // Before the first render there is no page to step from, so the button does
                // nothing.
                if (null == currentPage) return;
                renderPage(currentPage.getIndex() - 1);
                break;
            case R.id.btnNext:
                if (null == currentPage) return;
                renderPage(currentPage.getIndex() + 1);
                break;
            case R.id.btnGoto:
                if (null == renderer) return;
                int pageCount = renderer.getPageCount();
                // A one-page document gets a toast instead of the picker. The picker works in
                // one-based numbers starting from the current page, and the callback subtracts 1,
                // so picking 7 renders index 6.
                if (pageCount <= 1)
                    Toast.makeText(this, getString(R.string.there_is_not_more_pages_to_navigate), Toast.LENGTH_SHORT).show();
                else
                    showNumberPicker(currentPage.getIndex() + 1, getString(R.string.go_to_page_number), 1, pageCount, new NumberPickListener() {
                        @Override
                        public void onNumberPicked(int pageNumber) {
                            PdfReaderActivity.goToPage(PdfReaderActivity.this, pageNumber - 1);
                        }
                    });

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getAppFlowModule().hideTitleBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        ButterKnife.bind(this);

        this.setupToolbar(toolbar);
        this.toolbar.setNavigationIcon(ResourcesCompat.getDrawable(this.getResources(), R.drawable.back_button, null));
        this.setSupportActionBar(toolbar);

        // The payload must be read before bindViews, which builds the saved-page key from its
        // title.
        payload = getIntent().getParcelableExtra("PAYLOAD");
        bindViews();
        // Shows payload.getTitle() until the first render replaces it with the page count text.
        setPageText(payload.getTitle());
    }

    @Override
    protected void onDestroy() {
        if (null != currentPage) {
            // Stores the zero-based index under the same title key that bindViews reads on the
            // next launch.
            AppContainer.getInstance().getImageShareManager().putString2(this, payload.getTitle() + "PAGE_NUMBER", String.valueOf(currentPage.getIndex()));
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop closed the renderer, so each start opens the file again before rendering.
        try {
            // open a new renderer
            openFile(this);
            // start with the saved page
            renderPage(savedPageIndex);
        } catch (IOException e) {
            AppContainer.getInstance().getLogger().log(tag, "Exception::" + e.getMessage() + ", " + e.getCause());
            Toast.makeText(this, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        // onStart renders savedPageIndex again, so it must follow the page being read.
        if (currentPage != null) savedPageIndex = currentPage.getIndex();
        try {
            closeRenderer();
        } catch (IOException e) {
            AppContainer.getInstance().getLogger().log(tag, "Exception::" + e.getMessage() + ", " + e.getCause());
        }
        super.onStop();
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    public AdSize getAdSize() {
        return AdSize.BANNER;
    }

    /**
     * Receives the number chosen in showNumberPicker; the go-to-page caller passes one-based page
     * numbers.
     */
    public interface NumberPickListener {

        void onNumberPicked(int pickedNumber);
    }
}
