/*
 * Describes Contact to ObjectBox: class loading builds __INSTANCE, eleven Property objects bound
 * to it and the array the getters return. ContactCursor reads each property's id from here when
 * writing. The getters hand back these static fields, so every caller shares one set of objects.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the Contact entity: names, entity id 4, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class Contact_ implements EntityInfo<Contact> {
    public final static String __DB_NAME = "Contact";
    public final static String __ENTITY_NAME = "Contact";
    public final static int __ENTITY_ID = 4;
    public final static Class<Contact> __ENTITY_CLASS = Contact.class;
    public final static CursorFactory<Contact> __CURSOR_FACTORY = new ContactCursor.Factory();
    /**
     * This must stay above the Property fields, which are built with it; static fields initialise
     * in textual order, so a later __INSTANCE would leave them holding null.
     */
    public final static Contact_ __INSTANCE = new Contact_();

    /**
     * Each Property gets entity, ordinal, property id, type and name, and for id only also a key
     * flag and stored name. The ordinal equals the index in __ALL_PROPERTIES, and the property id
     * is one more.
     */
    public final static Property<Contact> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Contact> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<Contact> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");
    public final static Property<Contact> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public final static Property<Contact> address = new Property<>(__INSTANCE, 4, 5, String.class, "address");
    public final static Property<Contact> email = new Property<>(__INSTANCE, 5, 6, String.class, "email");
    public final static Property<Contact> phoneNumber = new Property<>(__INSTANCE, 6, 7, String.class, "phoneNumber");
    public final static Property<Contact> phoneNumberAction = new Property<>(__INSTANCE, 7, 8, String.class, "phoneNumberAction");
    public final static Property<Contact> website = new Property<>(__INSTANCE, 8, 9, String.class, "website");
    /**
     * It is typed Long, unlike the primitive liked, so it can be absent; ContactCursor leaves it
     * out of the record when it is null.
     */
    public final static Property<Contact> displayOrder = new Property<>(__INSTANCE, 9, 10, Long.class, "displayOrder");
    public final static Property<Contact> liked = new Property<>(__INSTANCE, 10, 11, boolean.class, "liked");

    /**
     * It is built after all eleven fields so no entry is null, and its order follows the ordinals
     * 0 to 10.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Contact>[] __ALL_PROPERTIES = new Property[]{id, uuid, sectionUuid, title, address, email, phoneNumber, phoneNumberAction, website, displayOrder, liked};
    public final static Property<Contact> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Contact> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Contact> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<Contact>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Contact> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Contact> getIdGetter() {
        return entity -> entity.id;
    }
}
