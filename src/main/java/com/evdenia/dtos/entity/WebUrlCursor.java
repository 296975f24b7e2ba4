package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for WebUrl, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class WebUrlCursor extends Cursor<WebUrl> {
    public WebUrlCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WebUrl_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WebUrl entity) {
        return entity.id;
    }

    @Override
    public long put(WebUrl entity) {
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                entity.uuid != null ? WebUrl_.uuid.id : 0, entity.uuid,
                entity.sectionUuid != null ? WebUrl_.sectionUuid.id : 0, entity.sectionUuid,
                entity.title != null ? WebUrl_.title.id : 0, entity.title,
                entity.url != null ? WebUrl_.url.id : 0, entity.url);
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                entity.webUrlType != null ? WebUrl_.webUrlType.id : 0, entity.webUrlType,
                entity.filepath != null ? WebUrl_.filepath.id : 0, entity.filepath,
                entity.detail != null ? WebUrl_.detail.id : 0, entity.detail,
                0, null,
                entity.displayOrder != null ? WebUrl_.displayOrder.id : 0, entity.displayOrder != null ? entity.displayOrder : 0,
                WebUrl_.liked.id, entity.liked ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<WebUrl> {
        @Override
        public Cursor<WebUrl> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WebUrlCursor(tx, cursor, boxStore);
        }
    }
}
