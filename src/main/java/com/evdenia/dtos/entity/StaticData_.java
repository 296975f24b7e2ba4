/*
 * Gives the ObjectBox runtime a fixed description of StaticData, so it can store the class without
 * reflection: the box name, the entity class, a factory for StaticDataCursor and one Property
 * object per field. The runtime reads these values back through the EntityInfo getters below.
 * Queries use the public Property fields to name columns. Every member is static, and the single
 * __INSTANCE is shared by every caller.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the StaticData entity: names, entity id 9, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class StaticData_ implements EntityInfo<StaticData> {
    public final static String __DB_NAME = "StaticData";
    public final static String __ENTITY_NAME = "StaticData";
    public final static int __ENTITY_ID = 9;
    public final static Class<StaticData> __ENTITY_CLASS = StaticData.class;
    public final static CursorFactory<StaticData> __CURSOR_FACTORY = new StaticDataCursor.Factory();
    /**
     * __INSTANCE has to be created before the Property fields. Static fields initialize in textual
     * order, and each Property takes it as its owner; if it were declared lower, those fields
     * would receive null.
     */
    public final static StaticData_ __INSTANCE = new StaticData_();

    /**
     * The arguments are owner, ordinal, property id, type, name, id flag and database name.
     * objectId is the store key, not the String field named id.
     */
    public final static Property<StaticData> objectId = new Property<>(__INSTANCE, 0, 1, long.class, "objectId", true, "objectId");
    /**
     * This String id is an ordinary column (ordinal 1, property id 2). It can be queried, but it
     * does not decide which record a put overwrites.
     */
    public final static Property<StaticData> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public final static Property<StaticData> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");
    public final static Property<StaticData> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public final static Property<StaticData> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");
    public final static Property<StaticData> propertyMap = new Property<>(__INSTANCE, 5, 6, String.class, "propertyMap");

    @SuppressWarnings("unchecked")
    public final static Property<StaticData>[] __ALL_PROPERTIES = new Property[]{objectId, id, sectionUuid, title, description, propertyMap};
    public final static Property<StaticData> __ID_PROPERTY = objectId;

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
    public Class<StaticData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<StaticData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<StaticData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StaticData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StaticData> getIdGetter() {
        // Reads objectId straight from the field; a value of 0 marks an entity that has never been
        // put.
        return entity -> entity.objectId;
    }
}
