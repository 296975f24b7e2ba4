/*
 * Describes the WebUrl entity to ObjectBox: the store reads the names, entity id, cursor factory
 * and property list through the EntityInfo getters below. WebUrlCursor.put passes the ids of these
 * Property fields to its native collect calls, so a field's id here decides where its value is
 * stored.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the WebUrl entity: names, entity id 10, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class WebUrl_ implements EntityInfo<WebUrl> {
    public final static String __DB_NAME = "WebUrl";
    public final static String __ENTITY_NAME = "WebUrl";
    public final static int __ENTITY_ID = 10;
    public final static Class<WebUrl> __ENTITY_CLASS = WebUrl.class;
    public final static CursorFactory<WebUrl> __CURSOR_FACTORY = new WebUrlCursor.Factory();
    /**
     * Must be declared before the Property fields, since each passes __INSTANCE to its constructor
     * and a later declaration would hand them null during static initialisation.
     */
    public final static WebUrl_ __INSTANCE = new WebUrl_();

    /**
     * The second argument is the field's position in __ALL_PROPERTIES and the third its property
     * id; id sits at position 0 with id 1 and is marked as the id property.
     */
    public final static Property<WebUrl> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<WebUrl> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<WebUrl> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");
    public final static Property<WebUrl> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public final static Property<WebUrl> url = new Property<>(__INSTANCE, 4, 5, String.class, "url");
    public final static Property<WebUrl> webUrlType = new Property<>(__INSTANCE, 5, 6, String.class, "webUrlType");
    public final static Property<WebUrl> filepath = new Property<>(__INSTANCE, 6, 7, String.class, "filepath");
    public final static Property<WebUrl> detail = new Property<>(__INSTANCE, 7, 8, String.class, "detail");
    /**
     * A boxed Long, so it can be null; the cursor then sends property id 0 and leaves it out of
     * the record.
     */
    public final static Property<WebUrl> displayOrder = new Property<>(__INSTANCE, 8, 9, Long.class, "displayOrder");
    public final static Property<WebUrl> liked = new Property<>(__INSTANCE, 9, 10, boolean.class, "liked");

    @SuppressWarnings("unchecked")
    public final static Property<WebUrl>[] __ALL_PROPERTIES = new Property[]{id, uuid, sectionUuid, title, url, webUrlType, filepath, detail, displayOrder, liked};
    public final static Property<WebUrl> __ID_PROPERTY = id;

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
    public Class<WebUrl> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<WebUrl> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<WebUrl>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WebUrl> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WebUrl> getIdGetter() {
        return entity -> entity.id;
    }
}
