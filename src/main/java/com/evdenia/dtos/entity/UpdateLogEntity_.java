/*
 * Describes UpdateLogEntity to the ObjectBox runtime: the box name, the class, the
 * UpdateLogEntityCursor factory and a Property for each of the four fields. The cursor's put
 * always writes updateFlag (as 1 or 0) and updateTime, but writes updateKey only when it is
 * non-null. Looking up one key's log means querying the updateKey property.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the UpdateLogEntity entity: names, entity id 11, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class UpdateLogEntity_ implements EntityInfo<UpdateLogEntity> {
    public final static String __DB_NAME = "UpdateLogEntity";
    public final static String __ENTITY_NAME = "UpdateLogEntity";
    public final static int __ENTITY_ID = 11;
    public final static Class<UpdateLogEntity> __ENTITY_CLASS = UpdateLogEntity.class;
    public final static CursorFactory<UpdateLogEntity> __CURSOR_FACTORY = new UpdateLogEntityCursor.Factory();
    /**
     * Placed before the Property fields because they take it as their owner while static fields
     * initialize in order; declared later, it would still be null.
     */
    public final static UpdateLogEntity_ __INSTANCE = new UpdateLogEntity_();

    /**
     * The arguments are owner, ordinal, property id, type, name, id flag and database name. Only
     * this property carries the id flag.
     */
    public final static Property<UpdateLogEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<UpdateLogEntity> updateKey = new Property<>(__INSTANCE, 1, 2, String.class, "updateKey");
    /**
     * A boolean column, written by the cursor as 1 or 0.
     */
    public final static Property<UpdateLogEntity> updateFlag = new Property<>(__INSTANCE, 2, 3, boolean.class, "updateFlag");
    public final static Property<UpdateLogEntity> updateTime = new Property<>(__INSTANCE, 3, 4, long.class, "updateTime");

    @SuppressWarnings("unchecked")
    public final static Property<UpdateLogEntity>[] __ALL_PROPERTIES = new Property[]{id, updateKey, updateFlag, updateTime};
    public final static Property<UpdateLogEntity> __ID_PROPERTY = id;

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
    public Class<UpdateLogEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<UpdateLogEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<UpdateLogEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UpdateLogEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UpdateLogEntity> getIdGetter() {
        // Reads id directly; 0 marks an unsaved log entry.
        return entity -> entity.id;
    }
}
