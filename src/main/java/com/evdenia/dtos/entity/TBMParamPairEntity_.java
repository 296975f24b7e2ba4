/*
 * Describes TBMParamPairEntity to the ObjectBox runtime: the box name, the class, the
 * TBMParamPairEntityCursor factory and one Property per field. TBMParamPairEntityCursor.put reads
 * the property ids here; it always writes paramEntityId and skips the name or value when null.
 * Finding the pairs of one set means querying on the paramEntityId property.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the TBMParamPairEntity entity: names, entity id 13, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class TBMParamPairEntity_ implements EntityInfo<TBMParamPairEntity> {
    public final static String __DB_NAME = "TBMParamPairEntity";
    public final static String __ENTITY_NAME = "TBMParamPairEntity";
    public final static int __ENTITY_ID = 13;
    public final static Class<TBMParamPairEntity> __ENTITY_CLASS = TBMParamPairEntity.class;
    public final static CursorFactory<TBMParamPairEntity> __CURSOR_FACTORY = new TBMParamPairEntityCursor.Factory();
    /**
     * Created before the Property fields, because each Property stores this owner while the class
     * initializes in textual order.
     */
    public final static TBMParamPairEntity_ __INSTANCE = new TBMParamPairEntity_();

    /**
     * The arguments are owner, ordinal, property id, type, name, id flag and database name. The id
     * flag marks this long as the store key.
     */
    public final static Property<TBMParamPairEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Typed long.class, so there is no absent state: an unset link is stored as 0.
     */
    public final static Property<TBMParamPairEntity> paramEntityId = new Property<>(__INSTANCE, 1, 2, long.class, "paramEntityId");
    public final static Property<TBMParamPairEntity> paramName = new Property<>(__INSTANCE, 2, 3, String.class, "paramName");
    public final static Property<TBMParamPairEntity> paramValue = new Property<>(__INSTANCE, 3, 4, String.class, "paramValue");

    @SuppressWarnings("unchecked")
    public final static Property<TBMParamPairEntity>[] __ALL_PROPERTIES = new Property[]{id, paramEntityId, paramName, paramValue};
    public final static Property<TBMParamPairEntity> __ID_PROPERTY = id;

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
    public Class<TBMParamPairEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<TBMParamPairEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<TBMParamPairEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TBMParamPairEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TBMParamPairEntity> getIdGetter() {
        // Returns the field as is; 0 means the pair has not been put yet.
        return entity -> entity.id;
    }
}
