/*
 * Shows the contacts of one section in a swipe-to-refresh list, with an optional search box in the
 * options menu. onCreateView reads the section and title from the arguments, builds the presenter
 * with this fragment as its ContactListView, sets up the adapter and asks for the section's
 * contacts. Results come back through showContacts, which replaces the adapter contents and sets
 * the empty view. Search queries and closing the search box go to the same presenter. Row and
 * button taps reach the listener built in initAdapter; each button handler logs an analytics event
 * and then opens an email chooser, a map, a dialer, an SMS screen or a browser.
 */
package com.evdenia.sections.contacts.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.ContactListView;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.ContactListPresenter;
import com.google.android.ads.BaseFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Contact;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactListFragment extends BaseFragment implements ContactListView {

    //region \[Constructor]===============================================================

    public ContactListFragment() {
        super();
    }

    /**
     * Attaches the bundle as arguments. loadArguments later reads BUNDLE_KEY_CURRENT_SECTION and
     * BUNDLE_KEY_SCREEN_TITLE from it, and the section has to be there because onCreateView and
     * refresh read its uuid and background image.
     */
    public static Fragment newInstance(Bundle arguments) {
        Fragment fragment = new ContactListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    //endregion

    private final String tag = "ContactListFragment";
    /**
     * Filled by ButterKnife.bind in onCreateView through ContactListFragment_ViewBinding; it is
     * null before that call and after unbind.
     */
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    /**
     * Set only when the section carries the SEARCH_BAR tag; otherwise it stays null.
     */
    SearchView searchView;
    ContactsListAdapter adapter;
    BaseActivity activity;
    private ContactListPresenter presenter;
    /**
     * The section whose contacts are listed. refresh and search pass its uuid to the presenter,
     * and onItemClick hands it to openContact together with the tapped contact.
     */
    private Section section = null;
    private String title = null;

    //region \[Outer Callback]

    @Override
    public void showContacts(List<Contact> contacts, boolean noRecordsFound) {
        // Each refresh or search result arrives here. Clearing the adapter first makes every
        // result replace the previous list instead of being appended to it.
        activity.hideProgress();
        adapter.clearItems();

        if (contacts != null && contacts.size() > 0) {
            // Sorts the caller's list in place, using Contact's own ordering, so the list passed
            // in is reordered as well.
            Collections.sort(contacts);
            adapter.addItems(contacts);
            // The adapter is attached to the recycler view only when there is something to show;
            // an empty or null result leaves attachRecyclerView uncalled.
            adapter.attachRecyclerView(recyclerView);
        }
        recyclerView.getSwipeToRefresh().setRefreshing(false);

        String errorMsg = null;

        // The message tells the user why nothing is shown. For example, contacts null with
        // noRecordsFound false gives something_went_wrong, while noRecordsFound true gives
        // no_records_found.
        if (adapter.getItemCount() == 0) {
            errorMsg = activity.getResources().getString(noRecordsFound ? R.string.no_records_found : R.string.something_went_wrong);
            activity.showEmptyView(recyclerView, errorMsg);
        } else {
            activity.showEmptyView(recyclerView, null);
        }
    }

    //endregion

    //region \[over Ride]

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not call onCreateOptionsMenu for this fragment, and
        // the search item would never be set up.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menu resources go into the same menu. The search item comes from the first one and
        // is hidden below unless the section has the SEARCH_BAR tag.
        inflater.inflate(R.menu.optionmenu_search, menu);
        inflater.inflate(R.menu.optionmenu_app_links_common, menu);

        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        if (AppContainer.getInstance().getAppFlowModule().sectionHasTag(section, "SEARCH_BAR")) {
            myActionMenuItem.setVisible(true);
            searchView = (SearchView) myActionMenuItem.getActionView();
            searchView.setIconifiedByDefault(true);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search box reloads the section's full list. Returning false
                    // keeps SearchView's default close behaviour of clearing and collapsing the
                    // field.
                    refresh(false);
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Live search starts at three characters: typing "ab" sends nothing and "abc"
                    // calls presenter.search. Deleting back below three keeps the last result on
                    // screen.
                    if (newText != null && newText.length() >= 3) {
                        presenter.search(section.getUuid(), newText);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Clearing focus hides the soft keyboard. Submit searches whatever the length,
                    // so even a one-letter query reaches the presenter. Returning true stops
                    // SearchView from firing its own search intent.
                    searchView.clearFocus();

                    presenter.search(section.getUuid(), query);
                    return true;
                }
            });
        } else {
            myActionMenuItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. The view is bound before recyclerView is used, arguments are loaded
        // before section is read, and initAdapter runs before refresh so the adapter exists when
        // showContacts arrives.
        rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
        activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, rootView);

        loadArguments();

        presenter = new ContactListPresenter(activity, this, false);
        initAdapter(activity);

        refresh(false);

        AppContainer.getInstance().getAppFlowModule().applySectionBgImage(rootView, activity, section.getBgImageUrl());

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including those from optionmenu_app_links_common, is left to BaseFragment.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenTitle() {
        // Null if the fragment had no arguments, and empty when the bundle lacks
        // BUNDLE_KEY_SCREEN_TITLE.
        return title;
    }

    //endregion

    //region \[Helpers]

    public void loadArguments() {
        // With no bundle the method only logs and returns, so section and title stay null.
        Bundle arguments = getArguments();
        if (arguments == null) {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }

        section = arguments.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        title = arguments.getString("BUNDLE_KEY_SCREEN_TITLE", "");

    }

    public void refresh(boolean forceRefresh) {
        // The spinner turns on before the request; showContacts turns it off when the presenter
        // answers.
        recyclerView.getSwipeToRefresh().setRefreshing(true);
        presenter.refresh(section.getUuid());
    }

    private void initAdapter(final BaseActivity activity) {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // false and MEDIUM go to BaseMediaAdapter as isDebug and as the native ad type for list
        // items.
        adapter = new ContactsListAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        // Each callback first passes the tapped view and 5 to disableClickTemporarily. Every
        // callback except onItemClick then logs an analytics event with "Id=" plus the contact's
        // uuid.
        adapter.setListener(new ContactsListAdapter.OnContactActionListener() {
            @Override
            public void onItemClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                // Opens the contact inside this fragment's own section, while the favourites list
                // looks up a section for each contact.
                presenter.openContact(section, contact);
            }

            @Override
            public void onEmailClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                AppContainer.getInstance().getAnalytics().logEvent(activity, "Contacts->send email", "Id=" + contact.getUuid());
                //--------------- Open email Action Chooser ---------------//

                // The mailto: address is what lets an e-mail app take ACTION_SENDTO.
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.getEmail()));
                // The recipient goes both into the mailto: address and into EXTRA_EMAIL. For a
                // contact titled "Reception" the subject reads "Contact : Reception", and the body
                // is the contact's toString.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{contact.getEmail()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact" + " : " + contact.getTitle());
                emailIntent.putExtra(Intent.EXTRA_TEXT, contact.toString());

                // A chooser titled "Send Email" lets the user pick among e-mail apps each time.
                final Intent chooserIntent = Intent.createChooser(emailIntent, "Send Email");
                startActivity(chooserIntent);
            }

            @Override
            public void onMapClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                AppContainer.getInstance().getAnalytics().logEvent(activity, "Contacts->open map", "Id=" + contact.getUuid());
                //--------------- Open Map ---------------//
                String map = "http://maps.google.co.in/maps?q=" + Uri.encode(contact.getAddress());
                // Uri.encode has percent-encoded the address for the q parameter, so "12 Main St"
                // becomes "12%20Main%20St" and commas or ampersands cannot cut the query short.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(map));
                activity.startActivity(intent);
            }

            @Override
            public void onCallClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                AppContainer.getInstance().getAnalytics().logEvent(activity, "Contacts->initiate call", "Id=" + contact.getUuid());

                // The number goes through presenter.getPhoneNumbers. In this fragment the resulting
                // list goes to presenter.dial for calls and to presenter.sendSms for messages.
                ArrayList<String> listPhone = presenter.getPhoneNumbers(contact.getPhoneNumber());
                presenter.dial(listPhone);

            }

            @Override
            public void onMessageClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                AppContainer.getInstance().getAnalytics().logEvent(activity, "Contacts->send sms", "Id=" + contact.getUuid());
                ArrayList<String> listPhone = presenter.getPhoneNumbers(contact.getPhoneNumber());
                presenter.sendSms(listPhone);
            }

            @Override
            public void onWebsiteClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                AppContainer.getInstance().getAnalytics().logEvent(activity, "Contacts->open website", "Id=" + contact.getUuid());
                //--------------- Open Website ---------------//
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(contact.getWebsite()));
                // An address without a scheme, or an empty one, may have no app to view it.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    activity.showToast("Content not supported on your device.");
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    //endregion

}
