package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for SimilarAppLinkEntity, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class SimilarAppLinkEntityCursor extends Cursor<SimilarAppLinkEntity> {
    public SimilarAppLinkEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SimilarAppLinkEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SimilarAppLinkEntity entity) {
        return entity.id;
    }

    @Override
    public long put(SimilarAppLinkEntity entity) {
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                entity.title != null ? SimilarAppLinkEntity_.title.id : 0, entity.title,
                entity.logo != null ? SimilarAppLinkEntity_.logo.id : 0, entity.logo,
                entity.pkg != null ? SimilarAppLinkEntity_.pkg.id : 0, entity.pkg,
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

    static final class Factory implements CursorFactory<SimilarAppLinkEntity> {
        @Override
        public Cursor<SimilarAppLinkEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SimilarAppLinkEntityCursor(tx, cursor, boxStore);
        }
    }
}
