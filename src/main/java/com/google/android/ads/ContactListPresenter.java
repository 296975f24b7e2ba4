package com.google.android.ads;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evdenia.dtos.entity.Contact;
import com.evdenia.dtos.entity.Section;

import java.util.ArrayList;

/**
 * Presenter of the contact lists: a section's contacts (cached, or from the backend when the cache
 * is empty or flagged for refresh), a search in them, the liked contacts, opening a contact, and
 * the dial and SMS actions on its numbers.
 */
public class ContactListPresenter extends BaseController {
    private final ContactListView view;
    private final boolean favSection;

    public ContactListPresenter(BaseActivity activity, ContactListView view, boolean favSection) {
        super(activity);
        this.view = view;
        this.favSection = favSection;
    }

    /** Loads the contacts of a section. */
    public void refresh(String sectionUuid) {
        ContentRepository.getInstance().fetchContacts(activity, sectionUuid, null, (list, error) -> view.showContacts(list, error == null));
    }

    /** Searches the cached contacts of a section. */
    public void search(String sectionUuid, String query) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().searchContactsInSection(sectionUuid, query), list -> view.showContacts(list, true));
    }

    /** Loads the liked contacts of every section. */
    public void loadFavorites() {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getLikedContacts(), list -> view.showContacts(list, true));
    }

    public void openContact(Section section, Contact contact) {
        Router.getInstance().openContact(activity, contact, section, favSection);
    }

    /** The numbers in a phone field that may hold several, split at commas, semicolons and slashes. */
    public ArrayList<String> getPhoneNumbers(String phoneNumber) {
        ArrayList<String> numbers = new ArrayList<>();
        if (phoneNumber != null) {
            for (String n : phoneNumber.split("[,;/]")) {
                if (!n.trim().isEmpty()) {
                    numbers.add(n.trim());
                }
            }
        }
        return numbers;
    }

    /** Opens the dialer with the first number. */
    public void dial(ArrayList<String> numbers) {
        if (!numbers.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(numbers.get(0)))));
        }
    }

    /** Opens the messaging app with every number as recipient. */
    public void sendSms(ArrayList<String> numbers) {
        if (!numbers.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(TextUtils.join(";", numbers), ";"))));
        }
    }
}
