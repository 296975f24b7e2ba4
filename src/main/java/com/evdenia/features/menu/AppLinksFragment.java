/*
 * Shows the app links of one page type, parsed from the AppPromotionPageType argument and
 * defaulting to ALL. It starts with an empty list bound to an ArrayAdapter, asks ContentRepository
 * for links of that type, and adds the result to the adapter when it arrives. A row tap opens the
 * Play Store for that link's package, and the page type also chooses the screen title.
 */
package com.evdenia.features.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.AppLink;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.ContentRepository;
import com.google.android.ads.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * The app links page (fragment 134): the promoted, similar or all apps, by the bundle's
 * AppPromotionPageType, stored or fetched from the backend; a tap opens the app on the Play Store.
 */
public class AppLinksFragment extends BaseFragment {
    /**
     * Stays ALL unless the argument names another constant.
     */
    private AppPromotionPageType pageType = AppPromotionPageType.ALL;

    public static AppLinksFragment newInstance(Bundle bundle) {
        AppLinksFragment fragment = new AppLinksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the favourites layout, which supplies the listView and txtEmpty views used below.
        rootView = inflater.inflate(R.layout.fragment_favourites, container, false);
        if (getArguments() != null && getArguments().getString("AppPromotionPageType") != null) {
            // valueOf needs the exact constant name, such as "SIMILAR"; any other string throws an
            // IllegalArgumentException.
            pageType = AppPromotionPageType.valueOf(getArguments().getString("AppPromotionPageType"));
        }
        // links is the adapter's backing list, so addAll on the adapter fills it too, and the
        // click handler's links.get(position) sees the same item as the tapped row.
        List<AppLink> links = new ArrayList<>();
        ListView listView = rootView.findViewById(R.id.listView);
        listView.setEmptyView(rootView.findViewById(R.id.txtEmpty));
        ArrayAdapter<AppLink> adapter = new ArrayAdapter<AppLink>(requireContext(), R.layout.row_app_link, links) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Reuses convertView when one is given; otherwise a fresh row_app_link row is
                // inflated.
                View row = convertView != null ? convertView : inflater.inflate(R.layout.row_app_link, parent, false);
                AppLink link = getItem(position);
                ((TextView) row.findViewById(R.id.txtAppTitle)).setText(link.getTitle());
                // The logo name is turned into a URL by getImageUrl2, and the placeholder shows
                // until Glide loads the image.
                Glide.with(row).load(AppContainer.getInstance().getFileHelper().getImageUrl2(getContext(), link.getLogo()))
                        .placeholder(R.drawable.placeholder).into((ImageView) row.findViewById(R.id.imgAppLogo));
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                Router.getInstance().openPlayStore(requireContext(), links.get(position).getPkg()));
        // A null result adds nothing, so the list stays empty and txtEmpty shows; the error is not
        // displayed.
        ContentRepository.getInstance().fetchAppLinks(pageType, (result, error) -> {
            if (result != null) {
                adapter.addAll(result);
            }
        });
        return rootView;
    }

    @Override
    public String getScreenTitle() {
        // PROMOTED maps to popular_apps and SIMILAR to similar_apps; ALL falls through to
        // more_apps.
        return getString(pageType == AppPromotionPageType.PROMOTED ? R.string.popular_apps
                : pageType == AppPromotionPageType.SIMILAR ? R.string.similar_apps : R.string.more_apps);
    }
}
