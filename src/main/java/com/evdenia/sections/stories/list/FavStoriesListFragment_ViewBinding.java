/*
 * Links FavStoriesListFragment's recyclerView field to the RecyclerView_quotes view in the given
 * root view and clears that link again on unbind.
 */
package com.evdenia.sections.stories.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class FavStoriesListFragment_ViewBinding implements Unbinder
{
    private FavStoriesListFragment target;

    public FavStoriesListFragment_ViewBinding( FavStoriesListFragment target, View source )
    {
        this.target = target;

        // Throws if the layout has no view with this id, or if the view is not a
        // SuperRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_quotes, "field 'recyclerView'", SuperRecyclerView.class );
    }

    @Override
    public void unbind()
    {
        FavStoriesListFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if( target==null )
            throw new IllegalStateException( "Bindings already cleared." );

        this.target = null;

        target.recyclerView = null;
    }
}
