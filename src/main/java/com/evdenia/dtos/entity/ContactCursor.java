/*
 * Writes a Contact into ObjectBox with three native collect calls on one cursor handle. The first
 * two carry the eight strings, four each, and the last carries the numbers and returns the key.
 * Property ids come from Contact_, and the Factory builds a cursor for a given transaction.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for Contact, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class ContactCursor extends Cursor<Contact> {
    public ContactCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Contact_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Contact entity) {
        return entity.id;
    }

    @Override
    public long put(Contact entity) {
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                entity.uuid != null ? Contact_.uuid.id : 0, entity.uuid,
                entity.sectionUuid != null ? Contact_.sectionUuid.id : 0, entity.sectionUuid,
                entity.title != null ? Contact_.title.id : 0, entity.title,
                entity.address != null ? Contact_.address.id : 0, entity.address);
        collect400000(cursor, 0, 0,
                entity.email != null ? Contact_.email.id : 0, entity.email,
                entity.phoneNumber != null ? Contact_.phoneNumber.id : 0, entity.phoneNumber,
                entity.phoneNumberAction != null ? Contact_.phoneNumberAction.id : 0, entity.phoneNumberAction,
                entity.website != null ? Contact_.website.id : 0, entity.website);
        // Only this call passes entity.id and PUT_FLAG_COMPLETE; a key of 0 gets a new id
        // assigned, and any other key overwrites that record. A null displayOrder sends property
        // id 0, so the field is left out rather than stored as 0. liked is a primitive and is
        // always written as 1 or 0.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                entity.displayOrder != null ? Contact_.displayOrder.id : 0, entity.displayOrder != null ? entity.displayOrder : 0,
                Contact_.liked.id, entity.liked ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        // Storing the key back on the object makes a later put of it update rather than insert.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Contact> {
        @Override
        public Cursor<Contact> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContactCursor(tx, cursor, boxStore);
        }
    }
}
