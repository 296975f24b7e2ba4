package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox cursor for PERFilesEntity, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class PERFilesEntityCursor extends Cursor<PERFilesEntity> {
    public PERFilesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PERFilesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PERFilesEntity entity) {
        return entity.id;
    }

    @Override
    public long put(PERFilesEntity entity) {
        collectStringList(cursor, 0, PUT_FLAG_FIRST,
                entity.files != null ? PERFilesEntity_.files.id : 0, entity.files);
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                entity.uuid != null ? PERFilesEntity_.uuid.id : 0, entity.uuid,
                entity.title != null ? PERFilesEntity_.title.id : 0, entity.title,
                entity.url != null ? PERFilesEntity_.url.id : 0, entity.url,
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

    static final class Factory implements CursorFactory<PERFilesEntity> {
        @Override
        public Cursor<PERFilesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PERFilesEntityCursor(tx, cursor, boxStore);
        }
    }
}
