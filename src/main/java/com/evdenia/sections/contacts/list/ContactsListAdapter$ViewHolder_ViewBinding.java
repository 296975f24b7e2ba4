/*
 * Binds the nine views of a contact list row into ContactsListAdapter.ViewHolder and clears them
 * again. The constructor looks each view up by id in the row's root view with
 * findRequiredViewAsType, which throws when an id is absent or the view has a different type.
 * unbind sets every field and its own target to null.
 */
package com.evdenia.sections.contacts.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class ContactsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContactsListAdapter.ViewHolder target;

    /**
     * Runs from ButterKnife.bind in the ViewHolder constructor, so every field is set before
     * onBindItemViewHolder touches it.
     */
    public ContactsListAdapter$ViewHolder_ViewBinding(ContactsListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.TextView_contact = Utils.findRequiredViewAsType(source, R.id.TextView_contact, "field 'TextView_contact'", TextView.class);
        target.TextView_detail = Utils.findRequiredViewAsType(source, R.id.TextView_detail, "field 'TextView_detail'", TextView.class);
        target.LinearLayout_btnParent = Utils.findRequiredViewAsType(source, R.id.LinearLayout_btnParent, "field 'LinearLayout_btnParent'", LinearLayout.class);
        target.Button_phoneCall = Utils.findRequiredViewAsType(source, R.id.Button_phoneCall, "field 'Button_phoneCall'", ImageButton.class);
        target.Button_msg = Utils.findRequiredViewAsType(source, R.id.Button_msg, "field 'Button_msg'", ImageButton.class);
        target.Button_website = Utils.findRequiredViewAsType(source, R.id.Button_website, "field 'Button_website'", ImageButton.class);
        target.Button_map = Utils.findRequiredViewAsType(source, R.id.Button_map, "field 'Button_map'", ImageButton.class);
        target.Button_email = Utils.findRequiredViewAsType(source, R.id.Button_email, "field 'Button_email'", ImageButton.class);
        target.ImageView_forwardArrow = Utils.findRequiredViewAsType(source, R.id.ImageView_forwardArrow, "field 'ImageView_forwardArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ContactsListAdapter.ViewHolder target = this.target;
        // The target doubles as a cleared flag: after the first unbind it is null, so a second
        // call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TextView_contact = null;
        target.TextView_detail = null;
        target.LinearLayout_btnParent = null;
        target.Button_phoneCall = null;
        target.Button_msg = null;
        target.Button_website = null;
        target.Button_map = null;
        target.Button_email = null;
        target.ImageView_forwardArrow = null;
    }
}
