/*
 * Reads the contact, its section and the screen title from the arguments, puts the contact's
 * toString text into one TextView and lets Linkify make numbers, e-mail addresses and websites
 * tappable. The like button appears only in a favourites list or where AppFlowModule allows likes
 * for the section. Toggling a like saves the contact locally and sets a result on the host. Copy
 * and share both start from the same toString text.
 */
package com.evdenia.sections.contacts.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.ClipboardHelper;
import com.google.android.ads.ShareContent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Contact;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.flow.SectionType;

/**
 * One contact (114): its title, address, numbers, e-mail and website, the last three as links
 * that dial, write or open; with like (where the section allows likes), copy and share. Router
 * hands the contact on under BUNDLE_KEY_HTMLPAGE_SELECTED.
 */
public class ContactDetailFragment extends BaseFragment {

    private BaseActivity activity;
    private FloatingActionButton addFavBtn;
    private Contact contact;
    private String screenTitle;

    /**
     * The caller supplies the whole bundle, which must hold the keys that onCreateView reads.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new ContactDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_staticdata_details, container, false);
        // The host must be a BaseActivity, since showMessage and setResult are called on it.
        activity = (BaseActivity) getActivity();
        Bundle args = requireArguments();
        // The contact must be present, because the text, copy and share all read it.
        contact = args.getParcelable("BUNDLE_KEY_HTMLPAGE_SELECTED");
        Section section = args.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        // Defaults to an empty string, which getScreenTitle then returns.
        screenTitle = args.getString("BUNDLE_KEY_SCREEN_TITLE", "");

        TextView text = rootView.findViewById(R.id.TextView_quote);
        text.setText(contact.toString());
        // Links are found in the rendered text, so they cover exactly what toString includes.
        Linkify.addLinks(text, Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS);
        addFavBtn = rootView.findViewById(R.id.addFavBtn);
        // Inside the favourites list, liking is always offered, even when the section's own rule
        // would hide it.
        if (args.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false) || AppContainer.getInstance().getAppFlowModule().isLikeAllowed(activity, section)) {
            updateFavIcon();
            addFavBtn.setOnClickListener(v -> toggleLike());
        } else {
            addFavBtn.setVisibility(View.GONE);
        }
        // Line breaks are turned into <br/> before the text is copied.
        rootView.findViewById(R.id.copyBtn).setOnClickListener(v -> ClipboardHelper.copyText(activity, contact.toString().replace("\n", "<br/>")));
        // The website goes along with the text, and the section type tags the share as a contact.
        rootView.findViewById(R.id.shareBtn).setOnClickListener(v -> AppContainer.getInstance().getImageShareManager().shareContent(activity,
                new ShareContent(getString(R.string.share_via), contact.getTitle(), contact.toString(), null, "text/plain",
                        contact.getWebsite(), SectionType.SECTION_CONTACT.name())));
        // Without a section, the layout's own background stays.
        if (section != null) {
            AppContainer.getInstance().getAppFlowModule().applySectionBgImage(rootView, activity, section.getBgImageUrl());
        }
        return rootView;
    }

    /** Likes or unlikes the contact, stores it, and tells the screen that opened this one. */
    private void toggleLike() {
        // The button is disabled for a short time before the like flips, so quick repeated taps
        // cannot toggle it back straight away.
        AppContainer.getInstance().getImageShareManager().disableClickTemporarily(addFavBtn, 5);
        contact.setLiked(!contact.isLiked());
        AppContainer.getInstance().getLocalDb().saveContact(contact);
        updateFavIcon();
        activity.showMessage(Gravity.CENTER_VERTICAL, getString(contact.isLiked() ? R.string.added_in_your_favourites : R.string.removed_from_your_favourites));
        // The result is set on the host activity, so the opener sees it only after the host
        // finishes; further toggles simply overwrite it.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true));
    }

    private void updateFavIcon() {
        addFavBtn.setImageResource(contact.isLiked() ? R.drawable.ic_action_favorite_liked : R.drawable.ic_action_favorite);
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }
}
