/*
 * Describes PERSet to ObjectBox: names, entity id 16, the factory for PERSetCursor, and three
 * Property objects. PERSetCursor.put sends uuid and url under property ids 2 and 3 in a single
 * call flagged both first and complete. The getters only return these statics, and getIdGetter
 * reads the id field directly.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the PERSet entity: names, entity id 16, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class PERSet_ implements EntityInfo<PERSet> {
    public final static String __DB_NAME = "PERSet";
    public final static String __ENTITY_NAME = "PERSet";
    public final static int __ENTITY_ID = 16;
    public final static Class<PERSet> __ENTITY_CLASS = PERSet.class;
    public final static CursorFactory<PERSet> __CURSOR_FACTORY = new PERSetCursor.Factory();
    /**
     * Placed before the Property fields, which pass __INSTANCE while statics initialize in order.
     */
    public final static PERSet_ __INSTANCE = new PERSet_();

    /**
     * Ordinal 0, property id 1; true marks the key.
     */
    public final static Property<PERSet> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<PERSet> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<PERSet> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");

    @SuppressWarnings("unchecked")
    public final static Property<PERSet>[] __ALL_PROPERTIES = new Property[]{id, uuid, url};
    public final static Property<PERSet> __ID_PROPERTY = id;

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
    public Class<PERSet> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<PERSet> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<PERSet>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PERSet> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PERSet> getIdGetter() {
        return entity -> entity.id;
    }
}
