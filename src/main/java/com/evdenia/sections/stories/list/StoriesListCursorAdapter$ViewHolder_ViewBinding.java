/*
 * Fills a story row holder's title text and logo image fields from the row view by their ids, and
 * sets both back to null on unbind. Each instance can be unbound only once.
 */
package com.evdenia.sections.stories.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class StoriesListCursorAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private StoriesListCursorAdapter.ViewHolder target;

    public StoriesListCursorAdapter$ViewHolder_ViewBinding( StoriesListCursorAdapter.ViewHolder target, View source )
    {
        this.target = target;

        // Each lookup throws if the row layout lacks that id or if the view has a different type,
        // so a layout change shows up when the holder is built.
        target.TextView_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'TextView_title'", TextView.class );
        target.ImageView_logo = Utils.findRequiredViewAsType(source, R.id.ImageView_logo, "field 'ImageView_logo'", ImageView.class );
    }

    @Override
    public void unbind()
    {
        StoriesListCursorAdapter.ViewHolder target = this.target;
        // Clearing target first is what makes a repeated unbind throw.
        if( target==null )
            throw new IllegalStateException( "Bindings already cleared." );

        this.target = null;

        target.TextView_title = null;
        target.ImageView_logo = null;
    }
}
