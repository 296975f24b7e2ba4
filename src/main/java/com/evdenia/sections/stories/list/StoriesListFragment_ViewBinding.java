/*
 * Links StoriesListFragment's recyclerView field to the RecyclerView_quotes view in the given root
 * view and sets it back to null on unbind.
 */
package com.evdenia.sections.stories.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class StoriesListFragment_ViewBinding implements Unbinder
{
    private StoriesListFragment target;

    public StoriesListFragment_ViewBinding( StoriesListFragment target, View source )
    {
        this.target = target;

        // Throws if the view is missing or is not a SuperRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_quotes, "field 'recyclerView'", SuperRecyclerView.class );
    }

    @Override
    public void unbind()
    {
        StoriesListFragment target = this.target;
        // Calling unbind a second time throws, because target was cleared the first time.
        if( target==null )
            throw new IllegalStateException( "Bindings already cleared." );

        this.target = null;

        target.recyclerView = null;
    }
}
