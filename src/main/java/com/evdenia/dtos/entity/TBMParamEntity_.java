/*
 * Describes TBMParamEntity to the ObjectBox runtime: the box name, the class, the
 * TBMParamEntityCursor factory and a Property for each of the four fields.
 * TBMParamEntityCursor.put takes the property ids from these fields. Queries on the box name
 * columns through the same objects.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the TBMParamEntity entity: names, entity id 12, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class TBMParamEntity_ implements EntityInfo<TBMParamEntity> {
    public final static String __DB_NAME = "TBMParamEntity";
    public final static String __ENTITY_NAME = "TBMParamEntity";
    public final static int __ENTITY_ID = 12;
    public final static Class<TBMParamEntity> __ENTITY_CLASS = TBMParamEntity.class;
    public final static CursorFactory<TBMParamEntity> __CURSOR_FACTORY = new TBMParamEntityCursor.Factory();
    /**
     * Declared ahead of the Property fields on purpose. Static initialization runs top to bottom,
     * and each Property needs a non-null owner.
     */
    public final static TBMParamEntity_ __INSTANCE = new TBMParamEntity_();

    /**
     * The arguments are owner, ordinal, property id, type, name, id flag and database name. The id
     * flag is set only here.
     */
    public final static Property<TBMParamEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<TBMParamEntity> createdOn = new Property<>(__INSTANCE, 1, 2, String.class, "createdOn");
    public final static Property<TBMParamEntity> keysStr = new Property<>(__INSTANCE, 2, 3, String.class, "keysStr");
    /**
     * keyValueMapStr is a single String column. The store sees text only and cannot query single
     * keys inside the map.
     */
    public final static Property<TBMParamEntity> keyValueMapStr = new Property<>(__INSTANCE, 3, 4, String.class, "keyValueMapStr");

    @SuppressWarnings("unchecked")
    public final static Property<TBMParamEntity>[] __ALL_PROPERTIES = new Property[]{id, createdOn, keysStr, keyValueMapStr};
    public final static Property<TBMParamEntity> __ID_PROPERTY = id;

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
    public Class<TBMParamEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<TBMParamEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<TBMParamEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TBMParamEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TBMParamEntity> getIdGetter() {
        // Reads the id field directly; 0 marks an unsaved entity.
        return entity -> entity.id;
    }
}
