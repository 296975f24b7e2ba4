/*
 * Describes the PromotedAppLinkEntity record to ObjectBox: its store names, entity id, cursor
 * factory and one Property each for id, title, logo and pkg. PromotedAppLinkEntityCursor reads the
 * property ids from these static fields when it writes an entity. The EntityInfo getters give the
 * box runtime these same static values.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the PromotedAppLinkEntity entity: names, entity id 20, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class PromotedAppLinkEntity_ implements EntityInfo<PromotedAppLinkEntity> {
    public final static String __DB_NAME = "PromotedAppLinkEntity";
    public final static String __ENTITY_NAME = "PromotedAppLinkEntity";
    public final static int __ENTITY_ID = 20;
    public final static Class<PromotedAppLinkEntity> __ENTITY_CLASS = PromotedAppLinkEntity.class;
    public final static CursorFactory<PromotedAppLinkEntity> __CURSOR_FACTORY = new PromotedAppLinkEntityCursor.Factory();
    /**
     * Must stay declared above the Property fields. Static fields initialise in textual order, and
     * each Property constructor below takes __INSTANCE as its owner, so lower down it would
     * receive null.
     */
    public final static PromotedAppLinkEntity_ __INSTANCE = new PromotedAppLinkEntity_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an is-id flag and database name;
     * ordinal 0 matches this field's slot in __ALL_PROPERTIES.
     */
    public final static Property<PromotedAppLinkEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<PromotedAppLinkEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public final static Property<PromotedAppLinkEntity> logo = new Property<>(__INSTANCE, 2, 3, String.class, "logo");
    public final static Property<PromotedAppLinkEntity> pkg = new Property<>(__INSTANCE, 3, 4, String.class, "pkg");

    /**
     * Slots follow the ordinals 0 to 3. The array is built after the four fields, so none of its
     * slots is null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PromotedAppLinkEntity>[] __ALL_PROPERTIES = new Property[]{id, title, logo, pkg};
    public final static Property<PromotedAppLinkEntity> __ID_PROPERTY = id;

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
    public Class<PromotedAppLinkEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<PromotedAppLinkEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<PromotedAppLinkEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PromotedAppLinkEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PromotedAppLinkEntity> getIdGetter() {
        return entity -> entity.id;
    }
}
