package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox cursor for Menu, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class MenuCursor extends Cursor<Menu> {
    public MenuCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Menu_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Menu entity) {
        return entity.id;
    }

    @Override
    public long put(Menu entity) {
        collectStringList(cursor, 0, PUT_FLAG_FIRST,
                entity.tags != null ? Menu_.tags.id : 0, entity.tags);
        collect400000(cursor, 0, 0,
                entity.uuid != null ? Menu_.uuid.id : 0, entity.uuid,
                entity.title != null ? Menu_.title.id : 0, entity.title,
                entity.logo != null ? Menu_.logo.id : 0, entity.logo,
                entity.bgImageUrl != null ? Menu_.bgImageUrl.id : 0, entity.bgImageUrl);
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                entity.itemCount != null ? Menu_.itemCount.id : 0, entity.itemCount != null ? entity.itemCount : 0,
                entity.displayOrder != null ? Menu_.displayOrder.id : 0, entity.displayOrder != null ? entity.displayOrder : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Menu> {
        @Override
        public Cursor<Menu> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MenuCursor(tx, cursor, boxStore);
        }
    }
}
