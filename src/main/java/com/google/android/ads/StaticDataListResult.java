package com.google.android.ads;

import com.evdenia.dtos.entity.StaticData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a section's static data: the records of the page and the number of all records
 * that match the search.
 */
public class StaticDataListResult {
    @SerializedName("total")
    private int total;

    @SerializedName("items")
    private List<StaticData> items;

    public StaticDataListResult() {
    }

    /** A page that holds every given record, such as the liked ones from the local database. */
    public StaticDataListResult(List<StaticData> items) {
        this.items = items;
        this.total = items == null ? 0 : items.size();
    }

    public int getTotal() {
        return total;
    }

    public List<StaticData> getItems() {
        return items;
    }
}
