/*
 * Describes TBMTemplateEntity to the ObjectBox runtime: the box name, the class, the
 * TBMTemplateEntityCursor factory and a Property for each of the three fields. The cursor's put
 * takes the createdOn and body property ids from here. Queries use the same public fields.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the TBMTemplateEntity entity: names, entity id 14, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class TBMTemplateEntity_ implements EntityInfo<TBMTemplateEntity> {
    public final static String __DB_NAME = "TBMTemplateEntity";
    public final static String __ENTITY_NAME = "TBMTemplateEntity";
    public final static int __ENTITY_ID = 14;
    public final static Class<TBMTemplateEntity> __ENTITY_CLASS = TBMTemplateEntity.class;
    public final static CursorFactory<TBMTemplateEntity> __CURSOR_FACTORY = new TBMTemplateEntityCursor.Factory();
    /**
     * Must come before the Property fields, which read it as their owner during static
     * initialization in declaration order.
     */
    public final static TBMTemplateEntity_ __INSTANCE = new TBMTemplateEntity_();

    /**
     * The arguments are owner, ordinal, property id, type, name, id flag and database name. This
     * is the only property flagged as the key.
     */
    public final static Property<TBMTemplateEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<TBMTemplateEntity> createdOn = new Property<>(__INSTANCE, 1, 2, String.class, "createdOn");
    /**
     * The body is one String column, stored whole.
     */
    public final static Property<TBMTemplateEntity> body = new Property<>(__INSTANCE, 2, 3, String.class, "body");

    @SuppressWarnings("unchecked")
    public final static Property<TBMTemplateEntity>[] __ALL_PROPERTIES = new Property[]{id, createdOn, body};
    public final static Property<TBMTemplateEntity> __ID_PROPERTY = id;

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
    public Class<TBMTemplateEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<TBMTemplateEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<TBMTemplateEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TBMTemplateEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TBMTemplateEntity> getIdGetter() {
        // Reads the key field directly; 0 means the template was never put.
        return entity -> entity.id;
    }
}
