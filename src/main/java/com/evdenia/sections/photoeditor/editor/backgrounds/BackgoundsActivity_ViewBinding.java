/*
 * Binds BackgoundsActivity's toolbar field to the Toolbar with id R.id.toolbar in the given view,
 * and clears that field again on unbind.
 */
package com.evdenia.sections.photoeditor.editor.backgrounds;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenia.dopewallpapers.R;

public class BackgoundsActivity_ViewBinding implements Unbinder {
    private BackgoundsActivity target;

    public BackgoundsActivity_ViewBinding(BackgoundsActivity target, View source) {
        this.target = target;

        // Throws when no view has that id or the view is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BackgoundsActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
