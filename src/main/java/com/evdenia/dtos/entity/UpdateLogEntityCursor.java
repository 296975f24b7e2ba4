package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for UpdateLogEntity, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class UpdateLogEntityCursor extends Cursor<UpdateLogEntity> {
    public UpdateLogEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UpdateLogEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UpdateLogEntity entity) {
        return entity.id;
    }

    @Override
    public long put(UpdateLogEntity entity) {
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                entity.updateKey != null ? UpdateLogEntity_.updateKey.id : 0, entity.updateKey,
                0, null,
                0, null,
                0, null,
                UpdateLogEntity_.updateFlag.id, entity.updateFlag ? 1 : 0,
                UpdateLogEntity_.updateTime.id, entity.updateTime,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<UpdateLogEntity> {
        @Override
        public Cursor<UpdateLogEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UpdateLogEntityCursor(tx, cursor, boxStore);
        }
    }
}
