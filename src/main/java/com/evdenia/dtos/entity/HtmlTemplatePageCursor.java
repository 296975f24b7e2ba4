package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for HtmlTemplatePage, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class HtmlTemplatePageCursor extends Cursor<HtmlTemplatePage> {
    public HtmlTemplatePageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HtmlTemplatePage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HtmlTemplatePage entity) {
        return entity.id;
    }

    @Override
    public long put(HtmlTemplatePage entity) {
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                entity.uuid != null ? HtmlTemplatePage_.uuid.id : 0, entity.uuid,
                entity.sectionUuid != null ? HtmlTemplatePage_.sectionUuid.id : 0, entity.sectionUuid,
                entity.title != null ? HtmlTemplatePage_.title.id : 0, entity.title,
                entity.page != null ? HtmlTemplatePage_.page.id : 0, entity.page);
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                entity.detail != null ? HtmlTemplatePage_.detail.id : 0, entity.detail,
                0, null,
                0, null,
                0, null,
                entity.displayOrder != null ? HtmlTemplatePage_.displayOrder.id : 0, entity.displayOrder != null ? entity.displayOrder : 0,
                HtmlTemplatePage_.liked.id, entity.liked ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<HtmlTemplatePage> {
        @Override
        public Cursor<HtmlTemplatePage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HtmlTemplatePageCursor(tx, cursor, boxStore);
        }
    }
}
