/*
 * Connects MediaFile objects to ObjectBox's native storage. Factory, referenced from MediaFile_,
 * builds one cursor per transaction. put splits the fields by kind: the string list first, then
 * four strings, then the remaining strings and numbers with the id. The id the store assigns is
 * written back onto the entity.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox cursor for MediaFile, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class MediaFileCursor extends Cursor<MediaFile> {
    public MediaFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // MediaFile_.__INSTANCE supplies the property metadata the base cursor works from.
        super(tx, cursor, MediaFile_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MediaFile entity) {
        return entity.id;
    }

    @Override
    public long put(MediaFile entity) {
        // The string list needs its own collect call, so it opens the chain; a null list is sent
        // under property id 0.
        collectStringList(cursor, 0, PUT_FLAG_FIRST,
                entity.slideImages != null ? MediaFile_.slideImages.id : 0, entity.slideImages);
        // Flags 0 mark a middle call, and the id argument stays 0 because only the closing call
        // carries the entity id.
        collect400000(cursor, 0, 0,
                entity.uuid != null ? MediaFile_.uuid.id : 0, entity.uuid,
                entity.sectionUuid != null ? MediaFile_.sectionUuid.id : 0, entity.sectionUuid,
                entity.title != null ? MediaFile_.title.id : 0, entity.title,
                entity.url != null ? MediaFile_.url.id : 0, entity.url);
        // Slots filled with 0 and null or 0 are unused. liked is primitive, so it is always sent,
        // as 1 or 0. A null fileSize or displayOrder is sent as id 0 with value 0, so it is left
        // out.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                entity.thumbUrl != null ? MediaFile_.thumbUrl.id : 0, entity.thumbUrl,
                entity.source != null ? MediaFile_.source.id : 0, entity.source,
                0, null,
                0, null,
                entity.fileSize != null ? MediaFile_.fileSize.id : 0, entity.fileSize != null ? entity.fileSize : 0,
                entity.displayOrder != null ? MediaFile_.displayOrder.id : 0, entity.displayOrder != null ? entity.displayOrder : 0,
                MediaFile_.liked.id, entity.liked ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        // Writing the id back means a later put of the same object updates its row instead of
        // inserting a new one.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MediaFile> {
        @Override
        public Cursor<MediaFile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MediaFileCursor(tx, cursor, boxStore);
        }
    }
}
