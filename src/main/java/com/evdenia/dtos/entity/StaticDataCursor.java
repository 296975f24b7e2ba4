package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for StaticData, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class StaticDataCursor extends Cursor<StaticData> {
    public StaticDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StaticData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(StaticData entity) {
        return entity.objectId;
    }

    @Override
    public long put(StaticData entity) {
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                entity.id != null ? StaticData_.id.id : 0, entity.id,
                entity.sectionUuid != null ? StaticData_.sectionUuid.id : 0, entity.sectionUuid,
                entity.title != null ? StaticData_.title.id : 0, entity.title,
                entity.description != null ? StaticData_.description.id : 0, entity.description);
        long __assignedId = collect313311(cursor, entity.objectId, PUT_FLAG_COMPLETE,
                entity.propertyMap != null ? StaticData_.propertyMap.id : 0, entity.propertyMap,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        entity.objectId = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<StaticData> {
        @Override
        public Cursor<StaticData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StaticDataCursor(tx, cursor, boxStore);
        }
    }
}
