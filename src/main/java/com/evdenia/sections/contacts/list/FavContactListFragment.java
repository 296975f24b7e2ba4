/*
 * Lists the contacts returned by presenter.loadFavorites, using the same row adapter and the same
 * email, map, call, SMS and website actions as the section list. Results arrive in showContacts,
 * which replaces the adapter contents and shows one fixed message when nothing is left. A result
 * listener on the hosting activity reloads the list when a returning screen asks for it. Tapping a
 * contact first looks up that contact's own section in the local database and then opens it with
 * that section.
 */
package com.evdenia.sections.contacts.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.ContactListView;
import androidx.activity.result.ActivityResult;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.ContactListPresenter;
import com.google.android.ads.BaseFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Contact;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the contacts the user marked as favourite.
 */

public class FavContactListFragment extends BaseFragment implements ContactListView {

    //region  \[Properties]===============================================================

    private final String tag = "FavContactListFragment";
    /**
     * Bound in onCreateView through FavContactListFragment_ViewBinding; null before
     * ButterKnife.bind and after unbind.
     */
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    ContactsListAdapter adapter;
    BaseActivity activity;
    private ContactListPresenter presenter;
    /**
     * Holds only the suffix of the screen title; getScreenTitle puts the liked_ string in front of
     * it.
     */
    private String title = null;

    //endregion

    //region \[Constructor]===============================================================

    public FavContactListFragment() {
        super();
    }

    /**
     * Only BUNDLE_KEY_SCREEN_TITLE is read from these arguments. No section is needed, because
     * each contact carries its own section uuid.
     */
    public static Fragment newInstance(Bundle arguments) {
        Fragment fragment = new FavContactListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    //endregion


    //region \[Over Ride]===============================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike ContactListFragment, the presenter is built with true, and refresh calls
        // presenter.loadFavorites() without a section uuid.
        rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
        activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, rootView);
        // Arguments are loaded before the presenter is built, and initAdapter runs before refresh
        // so the adapter exists when showContacts arrives.
        loadArguments();
        presenter = new ContactListPresenter(activity, this, true);

        initAdapter(activity);
        refresh(false);
        // Uses the general background image instead of a section image, because this list has no
        // section of its own.
        AppContainer.getInstance().getAppFlowModule().applyBgImage(rootView, activity);

        // Registered on the hosting activity each time onCreateView runs. A result code of -1
        // (Activity.RESULT_OK) whose data has BUNDLE_KEY_REFRESH_FAV_PAGE set to true reloads the
        // favourites. A cancelled result (0), missing data, or an extra that is false or absent
        // leaves the list as it is.
        activity.setActivityResultListener(new ActivityCallbacks.ActivityResultListener() {
            @Override public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == -1 && result.getData() != null) {
                    Intent intent = result.getData();
                    if (intent.getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false)) {
                        refresh(false);
                    }
                }

            }
        });


        return rootView;
    }

    @Override
    public String getScreenTitle() {
        // For a title of "Staff" this returns the liked_ text followed directly by "Staff"; no
        // separator is added here.
        return getString(R.string.liked_) + title;
    }

    public void refresh(boolean forceRefresh) {
        // The spinner turns on before the request and off in showContacts. There is no section
        // uuid to pass here.
        recyclerView.getSwipeToRefresh().setRefreshing(true);
        presenter.loadFavorites();
    }

    //endregion

    //region \[Outer Callback]========================================================

    @Override
    public void showContacts(List<Contact> contacts, boolean noRecordsFound) {
        activity.hideProgress();
        // Contacts stay in the order the presenter returns them; no sorting happens here.
        adapter.clearItems();

        if (contacts != null && contacts.size() > 0) {
            adapter.addItems(contacts);
        }
        // Attaching and notifying also run for an empty result, so the cleared adapter is redrawn
        // as empty.
        adapter.attachRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();

        recyclerView.getSwipeToRefresh().setRefreshing(false);

        String errorMsg = null;
        // One message covers every empty case, whatever the value of noRecordsFound.
        if (adapter.getItemCount() == 0) {
            errorMsg = activity.getResources().getString(R.string.fav_contact_list_content_not_found);
            activity.showEmptyView(recyclerView, errorMsg);
        } else {
            activity.showEmptyView(recyclerView, null);
        }

    }

    //endregion

    //region \[Helpers]===============================================================

    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }
        // A missing key gives an empty suffix, so getScreenTitle shows just the liked_ text.
        title = arguments.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    private void initAdapter(final BaseActivity activity) {

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactsListAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        adapter.setListener(new ContactsListAdapter.OnContactActionListener() {
            @Override
            public void onItemClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                // The section comes from the local database by the contact's section uuid, because
                // this list has no section of its own to pass to openContact.
                Section selectedSection = AppContainer.getInstance().getLocalDb().getSectionByUuid(contact.getSectionUuid());
                presenter.openContact(selectedSection, contact);
            }

            @Override
            public void onEmailClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                AppContainer.getInstance().getAnalytics().logEvent(activity, "Contacts->send email", "Id=" + contact.getUuid());
                //--------------- Open email Action Chooser ---------------//

                // The mailto: address is what lets an e-mail app take ACTION_SENDTO.
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.getEmail()));
                // Built the same way as in the section list: the recipient goes in both the
                // mailto: address and EXTRA_EMAIL, and the subject is "Contact : " plus the title.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{contact.getEmail()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact" + " : " + contact.getTitle());
                emailIntent.putExtra(Intent.EXTRA_TEXT, contact.toString());

                final Intent chooserIntent = Intent.createChooser(emailIntent, "Send Email");
                startActivity(chooserIntent);
            }

            @Override
            public void onMapClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                AppContainer.getInstance().getAnalytics().logEvent(activity, "Contacts->open map", "Id=" + contact.getUuid());
                //--------------- Open Map ---------------//
                String map = "http://maps.google.co.in/maps?q=" + Uri.encode(contact.getAddress());
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(map));
                // Launched through the activity's resultLauncher instead of startActivity, so the
                // map screen's result goes to that launcher.
                activity.resultLauncher.launch(intent);
            }

            @Override
            public void onCallClick(View v, Contact contact) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(v, 5);
                AppContainer.getInstance().getAnalytics().logEvent(activity, "Contacts->initiate call", "Id=" + contact.getUuid());

                // presenter.dial dials and presenter.sendSms writes an SMS, as in ContactListFragment.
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
