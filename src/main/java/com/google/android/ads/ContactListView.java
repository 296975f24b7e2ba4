package com.google.android.ads;

import com.evdenia.dtos.entity.Contact;

import java.util.List;

/**
 * View of a contact list (113, liked 126): gets the contacts, and whether the load went through.
 */
public interface ContactListView {
    void showContacts(List<Contact> contacts, boolean status);
}
