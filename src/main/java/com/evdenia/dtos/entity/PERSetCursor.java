package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for PERSet, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class PERSetCursor extends Cursor<PERSet> {
    public PERSetCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PERSet_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PERSet entity) {
        return entity.id;
    }

    @Override
    public long put(PERSet entity) {
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                entity.uuid != null ? PERSet_.uuid.id : 0, entity.uuid,
                entity.url != null ? PERSet_.url.id : 0, entity.url,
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
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PERSet> {
        @Override
        public Cursor<PERSet> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PERSetCursor(tx, cursor, boxStore);
        }
    }
}
