package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for PERSetEntity, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class PERSetEntityCursor extends Cursor<PERSetEntity> {
    public PERSetEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PERSetEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PERSetEntity entity) {
        return entity.id;
    }

    @Override
    public long put(PERSetEntity entity) {
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                entity.uuid != null ? PERSetEntity_.uuid.id : 0, entity.uuid,
                entity.title != null ? PERSetEntity_.title.id : 0, entity.title,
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

    static final class Factory implements CursorFactory<PERSetEntity> {
        @Override
        public Cursor<PERSetEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PERSetEntityCursor(tx, cursor, boxStore);
        }
    }
}
