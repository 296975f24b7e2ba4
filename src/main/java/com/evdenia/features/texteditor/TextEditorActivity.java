/*
 * Binds the editor's controls with ButterKnife and loads the text from the PAYLOAD extra, or from
 * a blank TextPayload. Each button opens a dialog or a picker launcher whose answer changes the
 * EditText's size, colour, font, text or background. Every background change goes through
 * setCardBackground, which remembers the drawable in cardBackground so the transparent checkbox
 * can hide and restore it. Saving captures the EditText itself through CreationSaver. onSaved then
 * sets the result before deciding between finishing and opening the share screen.
 */
package com.evdenia.features.texteditor;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evdenia.dopewallpapers.R;
import com.evdenia.sections.photoeditor.editor.CreationSaver;
import com.evdenia.sections.photoeditor.editor.PhotoEditorActivity;
import com.fxn.ariana.Ariana;
import com.fxn.ariana.GradientAngle;
import com.google.android.ads.AppContainer;
import com.google.android.ads.HtmlUtils;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.google.android.ads.TextPayload;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Edits the text of a card (the PAYLOAD's text) with its size, colour, font, background colour,
 * gradient or image, and inserts dates or a picked quote. Save puts the card into "your
 * creations" and returns it (BUNDLE_KEY_URL path, PAYLOAD with the edited text); a card made for
 * the photo editor (type 103) goes straight back, any other one is offered to the share screen.
 */
public class TextEditorActivity extends BaseActivity2 implements TextGredientDialogFragment.GradientSelectListener,
        FontListAdapter.FontSelectListener {
    @BindView(R.id.bannerTextView)
    EditText bannerTextView;
    @BindView(R.id.btnTextSize)
    FloatingActionButton btnTextSize;
    @BindView(R.id.btnTextColor)
    FloatingActionButton btnTextColor;
    @BindView(R.id.btnGredient)
    FloatingActionButton btnGredient;
    @BindView(R.id.btnTextFont)
    FloatingActionButton btnTextFont;
    @BindView(R.id.btnDateFormatSelection)
    FloatingActionButton btnDateFormatSelection;
    @BindView(R.id.btnBgImage)
    FloatingActionButton btnBgImage;
    @BindView(R.id.btnTextBgColor)
    FloatingActionButton btnTextBgColor;
    @BindView(R.id.btnQuoteSelection)
    FloatingActionButton btnQuoteSelection;
    @BindView(R.id.btnSelectDate)
    Button btnSelectDate;
    @BindView(R.id.checkboxTransparentBg)
    CheckBox checkboxTransparentBg;
    @BindView(R.id.chkBoxParentLL)
    LinearLayout chkBoxParentLL;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    TextPayload payload;
    /** The card's background (colour, gradient or image), kept while "transparent" is ticked. */
    Drawable cardBackground = new ColorDrawable(Color.WHITE);
    /**
     * Colour codes of the last gradient choice, passed back to the gradient dialog when it
     * reopens; empty until a gradient is picked.
     */
    ArrayList<String> gradientColors = new ArrayList<>();
    /**
     * Index into R.array.gredient_types; onGradientSelected turns that entry into a GradientAngle
     * name.
     */
    int gradientType = 0;
    /**
     * The date shown on btnSelectDate and formatted by every date-format entry. It starts at now
     * and changes only through the date picker.
     */
    final Calendar date = Calendar.getInstance();
    /**
     * Kept so that onFontSelected can close the dialog chooseFont opened.
     */
    AlertDialog fontDialog;

    ActivityResultLauncher<Intent> quoteLauncher;
    ActivityResultLauncher<Intent> backgroundLauncher;

    @Override
    public String getScreenTitle() {
        // The intent's title wins; otherwise the generic editor title is used. onSaved also passes
        // this title to the share screen.
        String title = getIntent().getStringExtra("BUNDLE_KEY_SCREEN_TITLE");
        return title != null ? title : getString(R.string.text_editor);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getAppFlowModule().hideTitleBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        // Binding must follow setContentView so the @BindView fields find their views, since every
        // listener below uses them.
        ButterKnife.bind(this);
        setupToolbar(toolbar);

        // A missing extra yields a blank TextPayload, so payload is non-null for onSaved.
        payload = getIntent().getParcelableExtra("PAYLOAD");
        if (payload == null) {
            payload = new TextPayload();
        }
        bannerTextView.setText(payload.getText());
        // Puts the starting date on the date button before any pick.
        showDate();

        // Both launchers are registered here in onCreate, because the Activity Result API requires
        // registration before the activity is started.
        quoteLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onQuotePicked);
        backgroundLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onBackgroundPicked);

        btnTextSize.setOnClickListener(v -> {
            String[] sizes = getResources().getStringArray(R.array.text_sizes);
            // Each size string is parsed as a float in sp units, so the array entries must be
            // plain numbers such as "24".
            new AlertDialog.Builder(this).setTitle(R.string.text_size).setItems(sizes,
                    (d, which) -> bannerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sizes[which]))).show();
        });
        btnTextColor.setOnClickListener(v -> chooseColor(R.string.text_color, color -> bannerTextView.setTextColor(color)));
        // A background colour also goes through setCardBackground, so the transparent checkbox
        // still applies to it.
        btnTextBgColor.setOnClickListener(v -> chooseColor(R.string.background_color, color -> setCardBackground(new ColorDrawable(color))));
        btnGredient.setOnClickListener(v -> {
            // Passing the current colours and type lets the dialog open on the previous choice.
            TextGredientDialogFragment dialog = TextGredientDialogFragment.newInstance(this, gradientColors, gradientType);
            dialog.setGradientListener(this);
            dialog.show(getSupportFragmentManager(), TextGredientDialogFragment.class.getSimpleName());
        });
        btnTextFont.setOnClickListener(v -> chooseFont());
        btnSelectDate.setOnClickListener(v -> new DatePickerDialog(this, (picker, year, month, day) -> {
            // DatePickerDialog gives a zero-based month, which Calendar.set also expects, so the
            // month is stored as given.
            date.set(year, month, day);
            showDate();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show());
        btnDateFormatSelection.setOnClickListener(v -> {
            String[] formats = getResources().getStringArray(R.array.date_formats);
            String[] dates = new String[formats.length];
            // Every pattern formats the same chosen date, so the list shows real examples; the
            // picked string is inserted as text.
            for (int i = 0; i < formats.length; i++) {
                dates[i] = new SimpleDateFormat(formats[i]).format(date.getTime());
            }
            new AlertDialog.Builder(this).setTitle(R.string.date_format).setItems(dates, (d, which) -> insertText(dates[which])).show();
        });
        btnBgImage.setOnClickListener(v -> Router.getInstance().pickBackground(this, getString(R.string.select_background), backgroundLauncher));
        btnQuoteSelection.setOnClickListener(v -> Router.getInstance().pickQuote(this, quoteLauncher));
        // Ticking or unticking re-applies the remembered drawable, and setCardBackground shows
        // either transparent or that drawable, depending on the new checked state.
        checkboxTransparentBg.setOnCheckedChangeListener((box, checked) -> setCardBackground(cardBackground));
    }

    private void showDate() {
        // The first entry of date_formats is the format used on the button.
        btnSelectDate.setText(new SimpleDateFormat(getResources().getStringArray(R.array.date_formats)[0]).format(date.getTime()));
    }

    /** Puts the text at the cursor (at the end when the field has no cursor). */
    void insertText(String text) {
        // getSelectionStart returns -1 when there is no selection, and Math.max turns that into 0,
        // the start of the text.
        int at = Math.max(bannerTextView.getSelectionStart(), 0);
        bannerTextView.getText().insert(at, text);
    }

    void setCardBackground(Drawable background) {
        // Stored even while transparent is ticked, so unticking brings back the latest colour,
        // gradient or image.
        cardBackground = background;
        // A new transparent drawable stands in while the box is ticked.
        bannerTextView.setBackground(checkboxTransparentBg.isChecked() ? new ColorDrawable(Color.TRANSPARENT) : background);
    }

    private interface ColorChoice {
        void onColor(int color);
    }

    private void chooseColor(int title, ColorChoice choice) {
        // Text and background colours both come from the gredient_colors array, and each entry
        // must parse with Color.parseColor, e.g. "#FF0000". ColorListAdapter paints each row in
        // its own colour as a preview.
        String[] colors = getResources().getStringArray(R.array.gredient_colors);
        new AlertDialog.Builder(this).setTitle(title)
                .setAdapter(new ColorListAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, colors),
                        (d, which) -> choice.onColor(Color.parseColor(colors[which])))
                .show();
    }

    private void chooseFont() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // FontListAdapter reports the chosen Typeface back through onFontSelected.
        FontListAdapter adapter = new FontListAdapter(this, getResources().getStringArray(R.array.text_editor_fonts));
        adapter.setFontListener(this);
        list.setAdapter(adapter);
        // show() returns the dialog, which is kept so it can be dismissed after a font is picked.
        fontDialog = new AlertDialog.Builder(this).setTitle(R.string.font).setView(list).show();
    }

    @Override
    public void onFontSelected(String fontName, Typeface fontObj) {
        bannerTextView.setTypeface(fontObj);
        if (fontDialog != null) {
            fontDialog.dismiss();
        }
    }

    @Override
    public void onGradientSelected(boolean isOk, ArrayList<String> selectedColors, int gradientType) {
        // Stored first so the next gradient dialog opens on this choice.
        this.gradientColors = selectedColors;
        this.gradientType = gradientType;
        int[] colors = new int[selectedColors.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(selectedColors.get(i));
        }
        // One colour gives a plain ColorDrawable. With more colours, the type index picks a name
        // from gredient_types that must match a GradientAngle constant, because Enum.valueOf
        // throws for unknown names.
        setCardBackground(colors.length == 1 ? new ColorDrawable(colors[0])
                : Ariana.drawable(colors, GradientAngle.valueOf(getResources().getStringArray(R.array.gredient_types)[gradientType])));
    }

    private void onQuotePicked(ActivityResult result) {
        // The quote arrives as HTML in the BUNDLE_KEY_URL extra; a cancelled or empty result
        // leaves the text as it was.
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getStringExtra("BUNDLE_KEY_URL") != null) {
            // fromHtml strips the markup and trim removes outer whitespace before the whole text
            // is replaced.
            bannerTextView.setText(HtmlUtils.fromHtml(result.getData().getStringExtra("BUNDLE_KEY_URL")).toString().trim());
        }
    }

    private void onBackgroundPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // The picked path is widened to a full image URL before Glide loads it.
            String url = AppContainer.getInstance().getImageShareManager().getImageUrl2(this, result.getData().getStringExtra("BUNDLE_KEY_URL"));
            // A CustomTarget hands the loaded drawable to setCardBackground instead of an
            // ImageView; onLoadCleared leaves the current background as it is.
            Glide.with(this).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    setCardBackground(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu_editor_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_creation) {
            // The EditText serves as the canvas, so the image shows the text on its current
            // background. onSaved receives the file, or null.
            CreationSaver.save(this, bannerTextView, this::onSaved);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void onSaved(File file) {
        // A null file means the capture was not written; the editor stays open with all its
        // settings.
        if (file == null) {
            showToast(getString(R.string.creation_not_saved));
            return;
        }
        // The payload text is updated only after a successful save, so the returned PAYLOAD
        // matches the captured image.
        payload.setText(bannerTextView.getText().toString());
        setResult(RESULT_OK, new Intent().putExtra("BUNDLE_KEY_URL", file.getAbsolutePath()).putExtra("PAYLOAD", payload));
        // For the photo editor's type, the result just set goes straight back. Otherwise the share
        // screen opens with the saved file, and the result stays set for when this activity later
        // finishes.
        if (payload.getType() == PhotoEditorActivity.TEXT_PAYLOAD_TYPE) {
            finish();
        } else {
            CreationSaver.share(this, file, getScreenTitle());
        }
    }
}
