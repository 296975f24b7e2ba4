package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for TBMParamEntity, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class TBMParamEntityCursor extends Cursor<TBMParamEntity> {
    public TBMParamEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TBMParamEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TBMParamEntity entity) {
        return entity.id;
    }

    @Override
    public long put(TBMParamEntity entity) {
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                entity.createdOn != null ? TBMParamEntity_.createdOn.id : 0, entity.createdOn,
                entity.keysStr != null ? TBMParamEntity_.keysStr.id : 0, entity.keysStr,
                entity.keyValueMapStr != null ? TBMParamEntity_.keyValueMapStr.id : 0, entity.keyValueMapStr,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TBMParamEntity> {
        @Override
        public Cursor<TBMParamEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TBMParamEntityCursor(tx, cursor, boxStore);
        }
    }
}
