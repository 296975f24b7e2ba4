package com.evdenia.sections.stories.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.jp1;
import com.google.android.ads.l6;
import com.google.android.ads.n1;
import com.google.android.ads.oa;
import com.google.android.ads.pp1;
import com.google.android.ads.wa;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.Story;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.List;

/**
 * Shows the user's favourite stories, which can come from any section, so the section is resolved
 * per story when one is clicked.
 */
public class FavStoriesListFragment extends wa implements jp1 {

    @BindView(R.id.RecyclerView_quotes)
    SuperRecyclerView recyclerView;
    oa activity;
    StoriesListCursorAdapter adapter;

    private final String tag = "FavStoriesListFragment";
    private pp1 presenter;

    private String screenTitle = null;

    public static Fragment newInstance(Bundle argBundle) {
        FavStoriesListFragment fragment = new FavStoriesListFragment();
        fragment.R1(argBundle);
        return fragment;
    }

    /**
     * Without arguments screenTitle keeps its null initial value; with arguments but no title key
     * it becomes "".
     */
    private void loadScreenTitle(){
        Bundle bundle = L();
        if(bundle==null){
            l6.f().g().a(tag, "Bundle is null");
            return;
        }
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    private void setupRecyclerView()
    {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager( activity );

        recyclerView.setLayoutManager( layoutManager );
        adapter = new StoriesListCursorAdapter( activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        adapter.setOnItemClickListener(new StoriesListCursorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Story story) {
                l6.f().j().i(view, 5);

                // A favourites list spans sections, so the section is looked up from the clicked
                // story's own section uuid.
                Section section = l6.f().d().o0(story.getSectionUuid());
                presenter.m(section, story);
            }
        });
        recyclerView.setAdapter( adapter );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        r0 = inflater.inflate(R.layout.fragment_stories_list, container, false);

        activity = (oa) H();
        ButterKnife.bind( this, r0 );
        loadScreenTitle();
        presenter = new pp1(activity, this);
        setupRecyclerView();
        refresh(false);

        l6.f().c().t(r0, activity);

        // Reload the list when a returning screen asks for the favourites page to be refreshed
        activity.G(new ActivityCallbacks.ActivityResultListener() {
            @Override
            public void onActivityResult(n1 activityResult) {
                // A reload needs all three: RESULT_OK, a non-null data intent, and the refresh
                // flag set to true. Anything else leaves the list unchanged.
                if(activityResult.b() == Activity.RESULT_OK) {
                    if(activityResult.a() != null){
                        if(activityResult.a().getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false)) {
                            refresh(false);
                        }

                    }
                }
            }
        });

        return r0;
    }

    @Override
    public String g2() {
        String titlePrefix = m0(R.string.liked_);
        return titlePrefix + screenTitle;
    }

    public void refresh(boolean isMore)
    {

        // The spinner is turned on before the request and turned off only in r() once results
        // arrive.
        recyclerView.getSwipeToRefresh().setRefreshing( true );
        presenter.o();
    }

    /**
     * Receives the loaded favourites. A null or empty list goes to adapter.A() instead of z(). The
     * empty-state message is then chosen from the adapter's item count, not from the list passed
     * in.
     */
    @Override
    public void r( List<Story> stories, boolean hasMore )
    {
        String emptyTxt = null;
        activity.L();


        if(stories!=null && stories.size()>0)
            adapter.z(stories);
        else
            adapter.A();

        adapter.I(recyclerView);
        adapter.j();
        recyclerView.getSwipeToRefresh().setRefreshing( false );

        if(adapter.e()==0) {
            emptyTxt = activity.getResources().getString(R.string.fav_story_list_content_not_found);

            activity.P(recyclerView, emptyTxt);
        }
        else{

            activity.P(recyclerView, null);
        }
    }

}
