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

import com.google.android.ads.l6;
import com.google.android.ads.mm;
import com.google.android.ads.n1;
import com.google.android.ads.oa;
import com.google.android.ads.sm;
import com.google.android.ads.wa;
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

public class FavContactListFragment extends wa implements mm {

    //region  \[Properties]===============================================================

    private final String tag = "FavContactListFragment";
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    ContactsListAdapter adapter;
    oa activity;
    private sm presenter;
    private String title = null;

    //endregion

    //region \[Constructor]===============================================================

    public FavContactListFragment() {
        super();
    }

    /**
     * Only "BUNDLE_KEY_SCREEN_TITLE" is read from the arguments, so no section is needed here.
     */
    public static Fragment newInstance(Bundle arguments) {
        Fragment fragment = new FavContactListFragment();
        fragment.R1(arguments);
        return fragment;
    }

    //endregion


    //region \[Over Ride]===============================================================

    @Override
    public View M0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike ContactListFragment, the presenter is built with true, and refresh calls
        // presenter.u() without a section uuid.
        r0 = inflater.inflate(R.layout.fragment_contacts, container, false);
        activity = (oa) H();
        ButterKnife.bind(this, r0);
        loadArguments();
        presenter = new sm(activity, this, true);

        initAdapter(activity);
        refresh(false);
        l6.f().c().t(r0, activity);

        // Reloads when a returned result carries BUNDLE_KEY_REFRESH_FAV_PAGE set to true, so
        // changes made on the opened screen show on return.
        activity.G(new ActivityCallbacks.ActivityResultListener() {
            @Override public void onActivityResult(n1 result) {
                // -1 is Activity.RESULT_OK. Cancelled results and results without data never
                // trigger a reload.
                if (result.b() == -1 && result.a() != null) {
                    Intent intent = result.a();
                    if (intent.getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false)) {
                        refresh(false);
                    }
                }

            }
        });


        return r0;
    }

    @Override
    public String g2() {
        // title is "" when the key is missing but null when there was no Bundle, and string
        // concatenation then renders "null" after the liked_ text.
        return m0(R.string.liked_) + title;
    }

    public void refresh(boolean forceRefresh) {
        recyclerView.getSwipeToRefresh().setRefreshing(true);
        presenter.u();
    }

    //endregion

    //region \[Outer Callback]========================================================

    @Override
    public void t(List<Contact> contacts, boolean noRecordsFound) {
        // Clearing before adding makes each delivery replace the list. Contacts keep the order
        // they were received in and are not sorted.
        activity.L();
        adapter.A();

        if (contacts != null && contacts.size() > 0) {
            adapter.z(contacts);
        }
        // Runs even when nothing was added, so an empty result still reaches recyclerView.
        adapter.I(recyclerView);
        adapter.j();

        recyclerView.getSwipeToRefresh().setRefreshing(false);

        String errorMsg = null;
        // An empty list always shows fav_contact_list_content_not_found, whatever noRecordsFound
        // says.
        if (adapter.e() == 0) {
            errorMsg = activity.getResources().getString(R.string.fav_contact_list_content_not_found);
            activity.P(recyclerView, errorMsg);
        } else {
            activity.P(recyclerView, null);
        }

    }

    //endregion

    //region \[Helpers]===============================================================

    private void loadArguments() {
        Bundle arguments = L();
        if (arguments == null) {
            l6.f().g().a(tag, "Bundle is null");
            return;
        }
        title = arguments.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    private void initAdapter(final oa activity) {

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactsListAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        adapter.setListener(new ContactsListAdapter.OnContactActionListener() {
            @Override
            public void onItemClick(View v, Contact contact) {
                l6.f().j().i(v, 5);
                // This list is not tied to one section, so each contact's own section is looked up
                // by its section uuid before opening it.
                Section selectedSection = l6.f().d().o0(contact.getSectionUuid());
                presenter.s(selectedSection, contact);
            }

            @Override
            public void onEmailClick(View v, Contact contact) {
                l6.f().j().i(v, 5);
                l6.f().e().a(activity, "Contacts->send email", "Id=" + contact.getUuid());
                //--------------- Open email Action Chooser ---------------//

                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, contact.getEmail());
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact" + " : " + contact.getTitle());
                emailIntent.putExtra(Intent.EXTRA_TEXT, contact.toString());

                final Intent chooserIntent = Intent.createChooser(emailIntent, "Send Email");
                b2(chooserIntent);
            }

            @Override
            public void onMapClick(View v, Contact contact) {
                l6.f().j().i(v, 5);
                l6.f().e().a(activity, "Contacts->open map", "Id=" + contact.getUuid());
                //--------------- Open Map ---------------//
                String map = "http://maps.google.co.in/maps?q=" + contact.getAddress();
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(map));
                // Here the map intent goes through activity.d_3 rather than
                // activity.startActivity.
                activity.d_3.a(intent);
            }

            @Override
            public void onCallClick(View v, Contact contact) {
                l6.f().j().i(v, 5);
                l6.f().e().a(activity, "Contacts->initiate call", "Id=" + contact.getUuid());

                ArrayList<String> listPhone = presenter.b(contact.getPhoneNumber());
                presenter.d(listPhone);

            }

            @Override
            public void onMessageClick(View v, Contact contact) {
                l6.f().j().i(v, 5);
                l6.f().e().a(activity, "Contacts->send sms", "Id=" + contact.getUuid());
                ArrayList<String> listPhone = presenter.b(contact.getPhoneNumber());
                presenter.a(listPhone);
            }

            @Override
            public void onWebsiteClick(View v, Contact contact) {
                l6.f().j().i(v, 5);
                l6.f().e().a(activity, "Contacts->open website", "Id=" + contact.getUuid());
                //--------------- Open Website ---------------//
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(contact.getWebsite()));
                b2(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    //endregion

}
