/*
 * A dialog that adds or edits one key/value pair. show stores the listener, item and keys on a new
 * instance. onCreateDialog builds a spinner over the keys plus two text fields, and the Save
 * button calls save, which passes the filled pair to the listener. The new-key field is visible
 * only while the spinner's choice equals ADD_NEW_KEY_ITEM. Keys are expected to end with that
 * item, since both the add case and an unknown key select the last position.
 */
package com.evdenia.features.templatemsg.params.pairs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.ads.BaseActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMParamPairEntity;

import java.util.Arrays;

/**
 * Adds or edits one key/value pair. The key is picked from the suggested keys, or typed when the
 * last choice, ADD_NEW_KEY_ITEM, is picked.
 */
public class AddParamDialogFragment extends DialogFragment {
    /**
     * Spinner items are compared to this with equals, so the last entry of keys must be this same
     * text.
     */
    public static String ADD_NEW_KEY_ITEM = "+ New key";

    ParamSaveListener listener;
    TBMParamPairEntity item;
    Object[] keys;
    Spinner spinnerKeys;
    EditText editTextNewKey;
    EditText editTextValue;

    /** item null adds a new pair, with ADD_NEW_KEY_ITEM, the last of the keys, picked. */
    public static void show(BaseActivity host, ParamSaveListener listener, TBMParamPairEntity item, Object[] keys) {
        AddParamDialogFragment fragment = new AddParamDialogFragment();
        fragment.listener = listener;
        fragment.item = item;
        fragment.keys = keys;
        fragment.show(host.getSupportFragmentManager(), "AddParamDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_param, null);
        spinnerKeys = view.findViewById(R.id.spinnerKeys);
        editTextNewKey = view.findViewById(R.id.editTextNewKey);
        editTextValue = view.findViewById(R.id.editTextValue);
        // keys must hold at least one item, because the selections below use keys.length - 1.
        spinnerKeys.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, keys));
        spinnerKeys.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Shows the new-key field for the ADD_NEW_KEY_ITEM choice and hides it for any
                // suggested key.
                editTextNewKey.setVisibility(ADD_NEW_KEY_ITEM.equals(keys[position]) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (item != null) {
            // Example: with keys name, city and the new-key item, an item named phone gives index
            // -1, so position 2 is selected and the new-key field gets phone. An item named city
            // selects position 1 and leaves the new-key field empty.
            int keyIndex = Arrays.asList(keys).indexOf(item.getParamName());
            spinnerKeys.setSelection(keyIndex < 0 ? keys.length - 1 : keyIndex);
            editTextNewKey.setText(keyIndex < 0 ? item.getParamName() : null);
            editTextValue.setText(item.getParamValue());
        } else {
            spinnerKeys.setSelection(keys.length - 1);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(item == null ? R.string.add_parameter : R.string.edit_parameter)
                .setView(view)
                .setPositiveButton(R.string.save, (dialog, which) -> save())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /** A pair needs a key; the value may be empty. */
    void save() {
        // The key is the trimmed new-key text, or the spinner item as a string. A typed "  age "
        // becomes age, while whitespace only becomes empty and is rejected.
        Object selected = spinnerKeys.getSelectedItem();
        String key = ADD_NEW_KEY_ITEM.equals(selected) ? editTextNewKey.getText().toString().trim() : String.valueOf(selected);
        if (key.isEmpty()) {
            Toast.makeText(requireContext(), R.string.parameter_key_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // Editing changes the passed item in place; adding creates a new entity. The value is
        // stored untrimmed.
        TBMParamPairEntity pair = item != null ? item : new TBMParamPairEntity();
        pair.setParamName(key);
        pair.setParamValue(editTextValue.getText().toString());
        listener.onParamSaved(pair);
    }

    /**
     * Called once for each save that passes the key check, with the filled pair.
     */
    public interface ParamSaveListener {
        void onParamSaved(TBMParamPairEntity param);
    }
}
