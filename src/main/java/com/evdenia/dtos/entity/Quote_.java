/*
 * Describes the Quote record to ObjectBox: store names, entity id, cursor factory and one Property
 * per stored field. QuoteCursor takes the property ids for uuid, sectionUuid, content,
 * displayOrder and liked from these fields when it writes. The EntityInfo getters return the same
 * static values to the box runtime.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the Quote entity: names, entity id 7, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class Quote_ implements EntityInfo<Quote> {
    public final static String __DB_NAME = "Quote";
    public final static String __ENTITY_NAME = "Quote";
    public final static int __ENTITY_ID = 7;
    public final static Class<Quote> __ENTITY_CLASS = Quote.class;
    public final static CursorFactory<Quote> __CURSOR_FACTORY = new QuoteCursor.Factory();
    /**
     * Declared before the Property fields because static initialisers run top to bottom and each
     * Property takes __INSTANCE as its owner. If it were moved lower, the Property fields would
     * get null.
     */
    public final static Quote_ __INSTANCE = new Quote_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an is-id flag and database name; here
     * each property id is its ordinal plus one.
     */
    public final static Property<Quote> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Quote> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<Quote> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");
    public final static Property<Quote> content = new Property<>(__INSTANCE, 3, 4, String.class, "content");
    /**
     * The boxed Long type lets displayOrder be absent, in which case QuoteCursor leaves it out of
     * the record.
     */
    public final static Property<Quote> displayOrder = new Property<>(__INSTANCE, 4, 5, Long.class, "displayOrder");
    /**
     * Primitive boolean, so QuoteCursor writes it on each put as 1 or 0.
     */
    public final static Property<Quote> liked = new Property<>(__INSTANCE, 5, 6, boolean.class, "liked");

    /**
     * Slots follow the ordinals 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Quote>[] __ALL_PROPERTIES = new Property[]{id, uuid, sectionUuid, content, displayOrder, liked};
    public final static Property<Quote> __ID_PROPERTY = id;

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
    public Class<Quote> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Quote> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<Quote>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Quote> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Quote> getIdGetter() {
        return entity -> entity.id;
    }
}
