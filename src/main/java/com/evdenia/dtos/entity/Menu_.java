/*
 * Describes the Menu entity to ObjectBox: its names, entity id 2, the factory for MenuCursor, and
 * eight Property objects, one per stored field. MenuCursor.put tags each value with the matching
 * Property's id, and a value without a Property is not stored. The getters only return these
 * static values, and getIdGetter reads the id field directly.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Static metadata for the Menu entity: names, entity id 2, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class Menu_ implements EntityInfo<Menu> {
    public final static String __DB_NAME = "Menu";
    public final static String __ENTITY_NAME = "Menu";
    public final static int __ENTITY_ID = 2;
    public final static Class<Menu> __ENTITY_CLASS = Menu.class;
    public final static CursorFactory<Menu> __CURSOR_FACTORY = new MenuCursor.Factory();
    /**
     * Declared before the Property fields because they pass __INSTANCE, and static initializers
     * run in source order.
     */
    public final static Menu_ __INSTANCE = new Menu_();

    /**
     * Ordinal first (index in __ALL_PROPERTIES), then the property id MenuCursor.put sends; true
     * marks this as the key.
     */
    public final static Property<Menu> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Menu> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<Menu> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public final static Property<Menu> logo = new Property<>(__INSTANCE, 3, 4, String.class, "logo");
    public final static Property<Menu> bgImageUrl = new Property<>(__INSTANCE, 4, 5, String.class, "bgImageUrl");
    /**
     * Stored as a string list; MenuCursor.put sends it with collectStringList.
     */
    public final static Property<Menu> tags = new Property<>(__INSTANCE, 5, 6, List.class, "tags");
    public final static Property<Menu> itemCount = new Property<>(__INSTANCE, 6, 7, Integer.class, "itemCount");
    public final static Property<Menu> displayOrder = new Property<>(__INSTANCE, 7, 8, Long.class, "displayOrder");

    @SuppressWarnings("unchecked")
    public final static Property<Menu>[] __ALL_PROPERTIES = new Property[]{id, uuid, title, logo, bgImageUrl, tags, itemCount, displayOrder};
    public final static Property<Menu> __ID_PROPERTY = id;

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
    public Class<Menu> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Menu> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<Menu>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Menu> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Menu> getIdGetter() {
        return entity -> entity.id;
    }
}
