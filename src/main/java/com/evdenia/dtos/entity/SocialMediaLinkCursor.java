package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for SocialMediaLink, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class SocialMediaLinkCursor extends Cursor<SocialMediaLink> {
    public SocialMediaLinkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SocialMediaLink_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SocialMediaLink entity) {
        return entity.id;
    }

    @Override
    public long put(SocialMediaLink entity) {
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                entity.title != null ? SocialMediaLink_.title.id : 0, entity.title,
                entity.logo != null ? SocialMediaLink_.logo.id : 0, entity.logo,
                entity.url != null ? SocialMediaLink_.url.id : 0, entity.url,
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

    static final class Factory implements CursorFactory<SocialMediaLink> {
        @Override
        public Cursor<SocialMediaLink> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SocialMediaLinkCursor(tx, cursor, boxStore);
        }
    }
}
