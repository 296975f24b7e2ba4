/*
 * Binds QuotesListFragment's recyclerView field to the RecyclerView_quotes view in the inflated
 * layout, and clears that field again on unbind.
 */
package com.evdenia.sections.quotes.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class QuotesListFragment_ViewBinding implements Unbinder
{
	private QuotesListFragment target;

	public QuotesListFragment_ViewBinding(QuotesListFragment target, View source)
	{
		this.target = target;

		// Fails at once if the layout has no view with this id.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_quotes, "field 'recyclerView'", SuperRecyclerView.class);
	}

	@Override
	public void unbind()
	{
		QuotesListFragment target = this.target;
		// A second unbind throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
