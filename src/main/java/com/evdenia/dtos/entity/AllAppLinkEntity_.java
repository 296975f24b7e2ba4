/*
 * Describes AllAppLinkEntity to ObjectBox when the class loads: the static fields build a single
 * __INSTANCE, then four Property objects tied to it, then the array and id property that the
 * getters hand back. AllAppLinkEntityCursor reads each property's id from here when it writes a
 * record. Every getter only returns one of these fixed static fields.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the AllAppLinkEntity entity: names, entity id 18, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class AllAppLinkEntity_ implements EntityInfo<AllAppLinkEntity> {
    public final static String __DB_NAME = "AllAppLinkEntity";
    public final static String __ENTITY_NAME = "AllAppLinkEntity";
    public final static int __ENTITY_ID = 18;
    public final static Class<AllAppLinkEntity> __ENTITY_CLASS = AllAppLinkEntity.class;
    public final static CursorFactory<AllAppLinkEntity> __CURSOR_FACTORY = new AllAppLinkEntityCursor.Factory();
    /**
     * Static fields initialise top to bottom, so __INSTANCE must stay above the Property fields
     * that take it; if it moved below them, they would be built with a null entity.
     */
    public final static AllAppLinkEntity_ __INSTANCE = new AllAppLinkEntity_();

    /**
     * Arguments are entity, ordinal, property id, type, name, a key flag and the stored name. The
     * ordinal matches the index in __ALL_PROPERTIES and the property id is one more, so title is
     * ordinal 1 and id 2.
     */
    public final static Property<AllAppLinkEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<AllAppLinkEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public final static Property<AllAppLinkEntity> logo = new Property<>(__INSTANCE, 2, 3, String.class, "logo");
    public final static Property<AllAppLinkEntity> pkg = new Property<>(__INSTANCE, 3, 4, String.class, "pkg");

    @SuppressWarnings("unchecked")
    public final static Property<AllAppLinkEntity>[] __ALL_PROPERTIES = new Property[]{id, title, logo, pkg};
    public final static Property<AllAppLinkEntity> __ID_PROPERTY = id;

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
    public Class<AllAppLinkEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<AllAppLinkEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<AllAppLinkEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AllAppLinkEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AllAppLinkEntity> getIdGetter() {
        return entity -> entity.id;
    }
}
