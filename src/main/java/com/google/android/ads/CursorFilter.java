/*
 * Adapts a CursorFilterClient to Android's Filter, so that filtering means running a cursor query
 * and swapping the result into the client. performFiltering runs the client's query on the worker
 * thread that Filter provides, and packs the cursor and its row count into FilterResults.
 * publishResults then hands that cursor back through changeCursor. convertResultToString delegates
 * to the client.
 */
package com.google.android.ads;

import android.database.Cursor;
import android.widget.Filter;

class CursorFilter extends Filter
{

    CursorFilterClient client;

    interface CursorFilterClient
    {
        CharSequence convertToString(Cursor cursor);

        Cursor runQuery(CharSequence constraint);

        Cursor getCursor();

        void changeCursor(Cursor cursor);
    }

    CursorFilter(CursorFilterClient client)
    {
        this.client = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue)
    {
        return client.convertToString((Cursor) resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint)
    {
        Cursor cursor = client.runQuery(constraint);
        FilterResults results = new FilterResults();

        // A null cursor is reported as zero results with no values, so publishResults has nothing
        // to install.
        if (cursor != null)
        {
            results.count = cursor.getCount();
            results.values = cursor;
        }
        else
        {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results)
    {
        Cursor oldCursor = client.getCursor();

        // A null result, or the cursor the client already holds, leaves the client untouched, so a
        // failed query keeps the current rows.
        if (results.values != null && results.values != oldCursor)
        {
            client.changeCursor((Cursor) results.values);
        }
    }
}
