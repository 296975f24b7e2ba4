/*
 * Gives ObjectBox the layout of the SocialMediaLink record: store names, entity id, cursor factory
 * and one Property each for id, title, logo and url. SocialMediaLinkCursor reads the string
 * properties' ids from here when writing. The EntityInfo getters return these same static values.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the SocialMediaLink entity: names, entity id 21, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class SocialMediaLink_ implements EntityInfo<SocialMediaLink> {
    public final static String __DB_NAME = "SocialMediaLink";
    public final static String __ENTITY_NAME = "SocialMediaLink";
    public final static int __ENTITY_ID = 21;
    public final static Class<SocialMediaLink> __ENTITY_CLASS = SocialMediaLink.class;
    public final static CursorFactory<SocialMediaLink> __CURSOR_FACTORY = new SocialMediaLinkCursor.Factory();
    /**
     * Declared ahead of the Property fields because static initialisation runs in source order and
     * each Property is built with __INSTANCE as owner; after them it would be null.
     */
    public final static SocialMediaLink_ __INSTANCE = new SocialMediaLink_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an is-id flag and database name; ids
     * here are ordinal plus one.
     */
    public final static Property<SocialMediaLink> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<SocialMediaLink> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public final static Property<SocialMediaLink> logo = new Property<>(__INSTANCE, 2, 3, String.class, "logo");
    public final static Property<SocialMediaLink> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");

    /**
     * Lists the four properties in ordinal order, 0 to 3, after they exist so no slot is null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SocialMediaLink>[] __ALL_PROPERTIES = new Property[]{id, title, logo, url};
    public final static Property<SocialMediaLink> __ID_PROPERTY = id;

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
    public Class<SocialMediaLink> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<SocialMediaLink> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<SocialMediaLink>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SocialMediaLink> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SocialMediaLink> getIdGetter() {
        // Reads the id field directly; it is 0 until set or assigned by a put.
        return entity -> entity.id;
    }
}
