/*
 * Stores App entities in an ObjectBox database by pushing their fields to the native cursor.
 * Property ids are copied from App_ once when the class loads. put reads each field and replaces
 * the id of any null field with 0 so that value is skipped. It then sends the values in four
 * collect calls: the first is flagged PUT_FLAG_FIRST, and the last is flagged PUT_FLAG_COMPLETE
 * and carries the entity's id. The id returned by that last call is written back into the entity,
 * and the nested Factory is what App_ hands out to create this cursor.
 */
package com.evdenia.dtos.entity;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

public final class AppCursor extends Cursor<App> {
    /**
     * Shared getter from App_ that returns object.id, used by getId below.
     */
    private final static App_.AppIdGetter ID_GETTER = App_.__ID_GETTER;
    /**
     * These are model property ids, not positions: homeLayoutType resolves to 15 even though it is
     * the fifth property in App_.
     */
    private final static int __ID_uuid = App_.uuid.id;
    private final static int __ID_title = App_.title.id;
    private final static int __ID_logo = App_.logo.id;
    private final static int __ID_homeLayoutType = App_.homeLayoutType.id;
    private final static int __ID_itemCount = App_.itemCount.id;
    private final static int __ID_themeType = App_.themeType.id;
    private final static int __ID_bgImageUrl = App_.bgImageUrl.id;
    private final static int __ID_tinyUrl = App_.tinyUrl.id;
    private final static int __ID_tags = App_.tags.id;
    private final static int __ID_appFeatures = App_.appFeatures.id;
    private final static int __ID_likeEnabledSectionTypes = App_.likeEnabledSectionTypes.id;
    private final static int __ID_quoteUuids = App_.quoteUuids.id;
    private final static int __ID_imgUuids = App_.imgUuids.id;

    /**
     * App_.__INSTANCE supplies the entity metadata the base cursor needs.
     */
    public AppCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, App_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(App entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(App entity) {
        List<String> tags = entity.tags;
        // An id of 0 marks the property as absent, so a null tags list is not written.
        int __id0 = tags != null ? __ID_tags : 0;
        // PUT_FLAG_FIRST opens the multi-call put, and the two collect400000 calls that follow add
        // their four strings each to the same pending object.
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id0, tags);
        String uuid = entity.uuid;
        int __id1 = uuid != null ? __ID_uuid : 0;
        String title = entity.title;
        int __id2 = title != null ? __ID_title : 0;
        String logo = entity.logo;
        int __id3 = logo != null ? __ID_logo : 0;
        String bgImageUrl = entity.bgImageUrl;
        int __id4 = bgImageUrl != null ? __ID_bgImageUrl : 0;

        collect400000(cursor, 0, 0, __id1, uuid, __id2, title, __id3, logo, __id4, bgImageUrl);
        String tinyUrl = entity.tinyUrl;
        int __id6 = tinyUrl != null ? __ID_tinyUrl : 0;
        String appFeatures = entity.appFeatures;
        int __id7 = appFeatures != null ? __ID_appFeatures : 0;
        String likeEnabledSectionTypes = entity.likeEnabledSectionTypes;
        int __id8 = likeEnabledSectionTypes != null ? __ID_likeEnabledSectionTypes : 0;
        String quoteUuids = entity.quoteUuids;
        int __id9 = quoteUuids != null ? __ID_quoteUuids : 0;
        collect400000(cursor, 0, 0, __id6, tinyUrl, __id7, appFeatures, __id8, likeEnabledSectionTypes, __id9, quoteUuids);

        String imgUuids = entity.imgUuids;
        int __id10 = imgUuids != null ? __ID_imgUuids : 0;
        Long homeLayoutType = entity.homeLayoutType;
        int __id11 = homeLayoutType != null ? __ID_homeLayoutType : 0;
        Long themeType = entity.themeType;
        int __id12 = themeType != null ? __ID_themeType : 0;
        Integer itemCount = entity.itemCount;
        int __id13 = itemCount != null ? __ID_itemCount : 0;
        // Closes the put with PUT_FLAG_COMPLETE and the current entity.id. Each wrapper is unboxed
        // only when its id is non-zero, so a null itemCount passes 0 instead of throwing. The
        // unused string and number slots get id 0.
        long __assignedId = collect313311(
                cursor, entity.id, PUT_FLAG_COMPLETE,
                __id10, imgUuids, 0, null, 0, null,
                0, null, __id11, __id11 != 0 ? homeLayoutType : 0,
                __id12, __id12 != 0 ? themeType : 0, __id13, __id13 != 0 ? itemCount : 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0f, 0, 0.0d);
        // Stored back so that a later put of the same object updates the same record.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<App> {
        @Override
        public Cursor<App> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppCursor(tx, cursor, boxStore);
        }
    }
}
