/*
 * Describes PERSetEntity to ObjectBox: names, entity id 15, the factory for PERSetEntityCursor,
 * and Property objects for id, uuid and title only. The @Transient resourceSets field has no
 * Property, so the store never sees it. PERSetEntityCursor.put tags uuid and title with ids 2 and
 * 3. getIdGetter reads the id field directly.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the PERSetEntity entity: names, entity id 15, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class PERSetEntity_ implements EntityInfo<PERSetEntity> {
    public final static String __DB_NAME = "PERSetEntity";
    public final static String __ENTITY_NAME = "PERSetEntity";
    public final static int __ENTITY_ID = 15;
    public final static Class<PERSetEntity> __ENTITY_CLASS = PERSetEntity.class;
    public final static CursorFactory<PERSetEntity> __CURSOR_FACTORY = new PERSetEntityCursor.Factory();
    /**
     * Must come before the Property fields, which take __INSTANCE during static initialization.
     */
    public final static PERSetEntity_ __INSTANCE = new PERSetEntity_();

    /**
     * Ordinal 0, property id 1, flagged as the key with database name "id".
     */
    public final static Property<PERSetEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<PERSetEntity> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<PERSetEntity> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    @SuppressWarnings("unchecked")
    public final static Property<PERSetEntity>[] __ALL_PROPERTIES = new Property[]{id, uuid, title};
    public final static Property<PERSetEntity> __ID_PROPERTY = id;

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
    public Class<PERSetEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<PERSetEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<PERSetEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PERSetEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PERSetEntity> getIdGetter() {
        return entity -> entity.id;
    }
}
