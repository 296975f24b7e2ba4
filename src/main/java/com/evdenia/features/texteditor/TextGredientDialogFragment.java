/*
 * Full-screen dialog in which the user ticks colors from a fixed list and picks a gradient
 * direction from a spinner, while a text view previews the result. newInstance stores the starting
 * color codes and direction index as arguments. onViewCreated fills the spinner and the checklist,
 * ticks the starting colors and draws the first preview. Each tick rebuilds selectedColors and
 * each spinner change redraws the preview, both through updatePreview. Done passes the colors and
 * the spinner position to the registered listener, while Cancel just closes the dialog.
 */
package com.evdenia.features.texteditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fxn.ariana.Ariana;
import com.fxn.ariana.GradientAngle;
import com.evdenia.dopewallpapers.R;

import java.util.ArrayList;

public class TextGredientDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.resultGredientTextView)
    TextView resultGredientTextView;

    @BindView(R.id.btnDone)
    TextView btnDone;

    @BindView(R.id.btnCancel)
    TextView btnCancel;

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.btnSelectGredColors)
    Button btnSelectGredColors;

    InputMethodManager inputMethodManager;

    GradientSelectListener gradientListener;

    /**
     * Holds color strings taken from the gredient_colors array or from the caller's list. Each one
     * goes through Color.parseColor, so it must be in a form that method accepts, such as #RRGGBB.
     */
    ArrayList<String> selectedColors = new ArrayList<>();
    String[] colorNames = null;
    String[] gradientTypes = null;
    String selectedType = null;

    SparseBooleanArray checkedItems;

    @BindView(R.id.listView)
    ListView listView;

    /**
     * The keys written here must match those read in onViewCreated. selectedGradID is used as an index into
     * gredient_types, so it has to lie within that array.
     */
    public static TextGredientDialogFragment newInstance(AppCompatActivity activity, ArrayList<String> colorCodes, int selectedGradID) {
        TextGredientDialogFragment fragment = new TextGredientDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("EXTRA_SELECTED_COLOR_CODES", colorCodes);
        bundle.putInt("EXTRA_SELECTED_GRAD_TYPE", selectedGradID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Zero colors leave the background as it was, one color paints it solid, and two or more
     * become an Ariana gradient. Example: ["#FF0000"] sets a plain red background, while
     * ["#FF0000", "#0000FF"] builds a two-stop gradient at the spinner's angle.
     */
    private void updatePreview() {
        if (selectedColors != null && selectedColors.size() > 0) {
            int size = selectedColors.size();
            int[] selectedColorsInt = new int[size];
            for (int i = 0; i < selectedColors.size(); i++) {
                selectedColorsInt[i] = Color.parseColor(selectedColors.get(i));
            }

            if (size >= 2) {
                // GradientAngle.valueOf throws unless the selected spinner string exactly matches
                // a constant name, so every gredient_types entry must match that enum.
                GradientAngle gradientAngle = GradientAngle.valueOf((String) spinner.getSelectedItem());

                Drawable drawable = Ariana.drawable(selectedColorsInt, gradientAngle);
                resultGredientTextView.setBackground(drawable);
            } else if (size == 1) {
                resultGredientTextView.setBackgroundColor(selectedColorsInt[0]);
            }
        }

    }

    public void setGradientListener(final GradientSelectListener listener) {
        this.gradientListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottomsheet_text_gredient, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog. Otherwise the window is
        // stretched to the full screen and its own background made transparent.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Read here rather than in field initialisers, because resources require the fragment to
        // be attached.
        colorNames = getResources().getStringArray(R.array.gredient_colors);
        gradientTypes = getResources().getStringArray(R.array.gredient_types);
        inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Any later change of direction redraws the preview at once.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                updatePreview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, gradientTypes);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        btnDone.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The arguments are expected to come from newInstance. The color list must be non-null,
        // because the tick-restoring loop below calls contains on it.
        Bundle bundle = getArguments();
        selectedColors = bundle.getStringArrayList("EXTRA_SELECTED_COLOR_CODES");

        int selectedGradID = bundle.getInt("EXTRA_SELECTED_GRAD_TYPE", 0);
        spinner.setSelection(selectedGradID);
        selectedType = gradientTypes[selectedGradID];

        ColorListAdapter<String> arrayAdapter = new ColorListAdapter<String>(getContext(), android.R.layout.simple_list_item_multiple_choice, android.R.id.text1, colorNames);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The array keeps positions that were ticked and later unticked, with the value
                // false, hence the selected test. Its keys come in ascending order, so the result
                // follows list order rather than tap order. Example: tick 2, tick 0, untick 0
                // gives {0:false, 2:true}, so selectedColors becomes [colorNames[2]].
                checkedItems = listView.getCheckedItemPositions();
                ArrayList<String> selectedColorsLocal = new ArrayList<>();
                for (int i = 0; i < (checkedItems.size()); i++) {
                    int selItemPos = checkedItems.keyAt(i);
                    boolean selected = checkedItems.get(selItemPos);
                    if (selected)
                        selectedColorsLocal.add(colorNames[selItemPos]);
                }
                selectedColors = selectedColorsLocal;
                updatePreview();
            }
        });

        // Restores ticks by exact name match. Caller colors that are not in colorNames stay in
        // selectedColors, and in the preview, until the first tap rebuilds the list from the
        // ticked rows.
        for (int i = 0; i < colorNames.length; i++) {
            if (selectedColors.contains(colorNames[i]))
                listView.setItemChecked(i, true);
            else
                listView.setItemChecked(i, false);

        }

        // Draws the preview for the starting colors without waiting for a tap or a spinner event.
        updatePreview();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            dismissAllowingStateLoss();
        } else if (id == R.id.btnDone) {
            inputMethodManager.hideSoftInputFromWindow(resultGredientTextView.getWindowToken(), 0);
            if (gradientListener != null) {
                // With a listener set, Done on an empty selection returns without closing the
                // dialog; without a listener, Done simply closes it.
                if (selectedColors == null || selectedColors.size() <= 0)
                    return;
                // isOk is always true on this path. The position is an index into gredient_types,
                // the same form newInstance takes.
                gradientListener.onGradientSelected(true, selectedColors, spinner.getSelectedItemPosition());
            }
            dismiss();
        }
    }

    public interface GradientSelectListener {
        void onGradientSelected(boolean isOk, ArrayList<String> selectedColors, int gradientType);
    }
}
