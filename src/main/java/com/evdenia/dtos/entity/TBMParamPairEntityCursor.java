package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for TBMParamPairEntity, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class TBMParamPairEntityCursor extends Cursor<TBMParamPairEntity> {
    public TBMParamPairEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TBMParamPairEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TBMParamPairEntity entity) {
        return entity.id;
    }

    @Override
    public long put(TBMParamPairEntity entity) {
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                entity.paramName != null ? TBMParamPairEntity_.paramName.id : 0, entity.paramName,
                entity.paramValue != null ? TBMParamPairEntity_.paramValue.id : 0, entity.paramValue,
                0, null,
                0, null,
                TBMParamPairEntity_.paramEntityId.id, entity.paramEntityId,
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

    static final class Factory implements CursorFactory<TBMParamPairEntity> {
        @Override
        public Cursor<TBMParamPairEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TBMParamPairEntityCursor(tx, cursor, boxStore);
        }
    }
}
