/*
 * Gives ObjectBox the layout of the SimilarAppLinkEntity record: store names, entity id, cursor
 * factory and one Property each for id, title, logo and pkg. SimilarAppLinkEntityCursor takes the
 * ids of title, logo and pkg from these fields on each put. The EntityInfo getters return these
 * same static values.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the SimilarAppLinkEntity entity: names, entity id 19, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class SimilarAppLinkEntity_ implements EntityInfo<SimilarAppLinkEntity> {
    public final static String __DB_NAME = "SimilarAppLinkEntity";
    public final static String __ENTITY_NAME = "SimilarAppLinkEntity";
    public final static int __ENTITY_ID = 19;
    public final static Class<SimilarAppLinkEntity> __ENTITY_CLASS = SimilarAppLinkEntity.class;
    public final static CursorFactory<SimilarAppLinkEntity> __CURSOR_FACTORY = new SimilarAppLinkEntityCursor.Factory();
    /**
     * Has to precede the Property fields. Java initialises static fields in the order they appear,
     * and each Property receives __INSTANCE as its owner, which would be null below this point.
     */
    public final static SimilarAppLinkEntity_ __INSTANCE = new SimilarAppLinkEntity_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an is-id flag and database name; each
     * property id is one above its ordinal.
     */
    public final static Property<SimilarAppLinkEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<SimilarAppLinkEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public final static Property<SimilarAppLinkEntity> logo = new Property<>(__INSTANCE, 2, 3, String.class, "logo");
    public final static Property<SimilarAppLinkEntity> pkg = new Property<>(__INSTANCE, 3, 4, String.class, "pkg");

    /**
     * Ordered by ordinal, 0 to 3, and declared after the fields it lists so its slots are filled.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SimilarAppLinkEntity>[] __ALL_PROPERTIES = new Property[]{id, title, logo, pkg};
    public final static Property<SimilarAppLinkEntity> __ID_PROPERTY = id;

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
    public Class<SimilarAppLinkEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<SimilarAppLinkEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<SimilarAppLinkEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SimilarAppLinkEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SimilarAppLinkEntity> getIdGetter() {
        // Reads the id field directly; it is 0 until the field is set or a put assigns an id.
        return entity -> entity.id;
    }
}
