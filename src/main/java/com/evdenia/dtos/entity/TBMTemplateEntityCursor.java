package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for TBMTemplateEntity, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class TBMTemplateEntityCursor extends Cursor<TBMTemplateEntity> {
    public TBMTemplateEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TBMTemplateEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TBMTemplateEntity entity) {
        return entity.id;
    }

    @Override
    public long put(TBMTemplateEntity entity) {
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                entity.createdOn != null ? TBMTemplateEntity_.createdOn.id : 0, entity.createdOn,
                entity.body != null ? TBMTemplateEntity_.body.id : 0, entity.body,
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

    static final class Factory implements CursorFactory<TBMTemplateEntity> {
        @Override
        public Cursor<TBMTemplateEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TBMTemplateEntityCursor(tx, cursor, boxStore);
        }
    }
}
