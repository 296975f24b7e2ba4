package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for Quote, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class QuoteCursor extends Cursor<Quote> {
    public QuoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Quote_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Quote entity) {
        return entity.id;
    }

    @Override
    public long put(Quote entity) {
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                entity.uuid != null ? Quote_.uuid.id : 0, entity.uuid,
                entity.sectionUuid != null ? Quote_.sectionUuid.id : 0, entity.sectionUuid,
                entity.content != null ? Quote_.content.id : 0, entity.content,
                0, null,
                entity.displayOrder != null ? Quote_.displayOrder.id : 0, entity.displayOrder != null ? entity.displayOrder : 0,
                Quote_.liked.id, entity.liked ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Quote> {
        @Override
        public Cursor<Quote> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QuoteCursor(tx, cursor, boxStore);
        }
    }
}
