/*
 * Describes the Story entity to the ObjectBox runtime. It gives the box name, the class, the
 * StoryCursor factory and a Property for each of the eight fields. StoryCursor.put reads the
 * property ids from these fields, for example Story_.uuid.id, when it writes a record. The query
 * API uses the same Property objects to filter and sort.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the Story entity: names, entity id 8, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class Story_ implements EntityInfo<Story> {
    public final static String __DB_NAME = "Story";
    public final static String __ENTITY_NAME = "Story";
    public final static int __ENTITY_ID = 8;
    public final static Class<Story> __ENTITY_CLASS = Story.class;
    public final static CursorFactory<Story> __CURSOR_FACTORY = new StoryCursor.Factory();
    /**
     * This must precede the Property fields. They pass __INSTANCE to their constructors during
     * static initialization, in declaration order, and a later declaration would hand them null.
     */
    public final static Story_ __INSTANCE = new Story_();

    /**
     * The arguments are owner, ordinal, property id, type, name, id flag and database name. Only
     * this property sets the id flag, which makes the long id the store key.
     */
    public final static Property<Story> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Story> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<Story> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");
    public final static Property<Story> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public final static Property<Story> logo = new Property<>(__INSTANCE, 4, 5, String.class, "logo");
    public final static Property<Story> content = new Property<>(__INSTANCE, 5, 6, String.class, "content");
    /**
     * Declared as Long.class because the field is boxed. When it is null, the cursor sends
     * property id 0 and the record simply lacks the column.
     */
    public final static Property<Story> displayOrder = new Property<>(__INSTANCE, 6, 7, Long.class, "displayOrder");
    public final static Property<Story> liked = new Property<>(__INSTANCE, 7, 8, boolean.class, "liked");

    @SuppressWarnings("unchecked")
    public final static Property<Story>[] __ALL_PROPERTIES = new Property[]{id, uuid, sectionUuid, title, logo, content, displayOrder, liked};
    public final static Property<Story> __ID_PROPERTY = id;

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
    public Class<Story> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Story> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<Story>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Story> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Story> getIdGetter() {
        // Reads the key directly from the entity; a value of 0 means it has never been stored.
        return entity -> entity.id;
    }
}
