/*
 * Describes PERFilesEntity to ObjectBox: names, entity id 17, the factory for
 * PERFilesEntityCursor, and five Property objects. PERFilesEntityCursor.put uses the ids of uuid
 * (2), title (3), url (4) and files (5) to tag what it stores. The getters only return these
 * statics, and getIdGetter reads the id field directly.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Static metadata for the PERFilesEntity entity: names, entity id 17, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class PERFilesEntity_ implements EntityInfo<PERFilesEntity> {
    public final static String __DB_NAME = "PERFilesEntity";
    public final static String __ENTITY_NAME = "PERFilesEntity";
    public final static int __ENTITY_ID = 17;
    public final static Class<PERFilesEntity> __ENTITY_CLASS = PERFilesEntity.class;
    public final static CursorFactory<PERFilesEntity> __CURSOR_FACTORY = new PERFilesEntityCursor.Factory();
    /**
     * Declared before the Property fields, which need it non-null while static initialization runs
     * in source order.
     */
    public final static PERFilesEntity_ __INSTANCE = new PERFilesEntity_();

    /**
     * Ordinal 0, property id 1; true marks the key, named "id" in the database.
     */
    public final static Property<PERFilesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<PERFilesEntity> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<PERFilesEntity> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public final static Property<PERFilesEntity> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");
    /**
     * Raw List type for the files string list, written through collectStringList.
     */
    public final static Property<PERFilesEntity> files = new Property<>(__INSTANCE, 4, 5, List.class, "files");

    @SuppressWarnings("unchecked")
    public final static Property<PERFilesEntity>[] __ALL_PROPERTIES = new Property[]{id, uuid, title, url, files};
    public final static Property<PERFilesEntity> __ID_PROPERTY = id;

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
    public Class<PERFilesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<PERFilesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<PERFilesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PERFilesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PERFilesEntity> getIdGetter() {
        return entity -> entity.id;
    }
}
