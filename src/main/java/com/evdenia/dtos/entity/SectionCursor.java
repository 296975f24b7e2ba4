/*
 * Writes Section entities into ObjectBox through three native collect calls that together carry
 * every non-id field: the tags list, then four strings, then two strings and three nullable longs.
 * Only the last call supplies the entity id, and it returns the id the store assigned, which put
 * copies back onto the entity.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox cursor for Section, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class SectionCursor extends Cursor<Section> {
    public SectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Section_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Section entity) {
        return entity.id;
    }

    @Override
    public long put(Section entity) {
        // tags goes through collectStringList, the only call here that takes a list.
        collectStringList(cursor, 0, PUT_FLAG_FIRST,
                entity.tags != null ? Section_.tags.id : 0, entity.tags);
        // In this middle call the id and flags are 0, because the final call carries the entity id
        // and ends the record.
        collect400000(cursor, 0, 0,
                entity.uuid != null ? Section_.uuid.id : 0, entity.uuid,
                entity.menuUuid != null ? Section_.menuUuid.id : 0, entity.menuUuid,
                entity.title != null ? Section_.title.id : 0, entity.title,
                entity.logo != null ? Section_.logo.id : 0, entity.logo);
        // A null Long is sent as property id 0 with value 0, so it is omitted instead of being
        // stored as 0.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                entity.bgImageUrl != null ? Section_.bgImageUrl.id : 0, entity.bgImageUrl,
                entity.detail != null ? Section_.detail.id : 0, entity.detail,
                0, null,
                0, null,
                entity.sectionType != null ? Section_.sectionType.id : 0, entity.sectionType != null ? entity.sectionType : 0,
                entity.itemCount != null ? Section_.itemCount.id : 0, entity.itemCount != null ? entity.itemCount : 0,
                entity.displayOrder != null ? Section_.displayOrder.id : 0, entity.displayOrder != null ? entity.displayOrder : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        // Writing the id back makes a later put of the same object update its row instead of
        // inserting another.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Section> {
        @Override
        public Cursor<Section> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SectionCursor(tx, cursor, boxStore);
        }
    }
}
