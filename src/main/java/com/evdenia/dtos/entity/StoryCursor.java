package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for Story, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class StoryCursor extends Cursor<Story> {
    public StoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Story_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Story entity) {
        return entity.id;
    }

    @Override
    public long put(Story entity) {
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                entity.uuid != null ? Story_.uuid.id : 0, entity.uuid,
                entity.sectionUuid != null ? Story_.sectionUuid.id : 0, entity.sectionUuid,
                entity.title != null ? Story_.title.id : 0, entity.title,
                entity.logo != null ? Story_.logo.id : 0, entity.logo);
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                entity.content != null ? Story_.content.id : 0, entity.content,
                0, null,
                0, null,
                0, null,
                entity.displayOrder != null ? Story_.displayOrder.id : 0, entity.displayOrder != null ? entity.displayOrder : 0,
                Story_.liked.id, entity.liked ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Story> {
        @Override
        public Cursor<Story> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StoryCursor(tx, cursor, boxStore);
        }
    }
}
