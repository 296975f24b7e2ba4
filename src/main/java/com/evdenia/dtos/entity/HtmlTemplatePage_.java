/*
 * Describes HtmlTemplatePage to ObjectBox: class loading builds __INSTANCE, eight Property objects
 * bound to it, and the array and id property that the getters return. HtmlTemplatePageCursor takes
 * each property's id from here for its two collect calls.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the HtmlTemplatePage entity: names, entity id 5, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class HtmlTemplatePage_ implements EntityInfo<HtmlTemplatePage> {
    public final static String __DB_NAME = "HtmlTemplatePage";
    public final static String __ENTITY_NAME = "HtmlTemplatePage";
    public final static int __ENTITY_ID = 5;
    public final static Class<HtmlTemplatePage> __ENTITY_CLASS = HtmlTemplatePage.class;
    public final static CursorFactory<HtmlTemplatePage> __CURSOR_FACTORY = new HtmlTemplatePageCursor.Factory();
    /**
     * Static fields initialise top to bottom, and the Property fields below receive __INSTANCE, so
     * it must stay above them or they would hold null.
     */
    public final static HtmlTemplatePage_ __INSTANCE = new HtmlTemplatePage_();

    /**
     * Arguments are entity, ordinal, property id, type, name, the key flag and the stored name.
     * Ordinals 0 to 7 match positions in __ALL_PROPERTIES and each property id is the ordinal plus
     * one, so liked is ordinal 7 and id 8.
     */
    public final static Property<HtmlTemplatePage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<HtmlTemplatePage> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<HtmlTemplatePage> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");
    public final static Property<HtmlTemplatePage> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public final static Property<HtmlTemplatePage> page = new Property<>(__INSTANCE, 4, 5, String.class, "page");
    public final static Property<HtmlTemplatePage> detail = new Property<>(__INSTANCE, 5, 6, String.class, "detail");
    public final static Property<HtmlTemplatePage> displayOrder = new Property<>(__INSTANCE, 6, 7, Long.class, "displayOrder");
    public final static Property<HtmlTemplatePage> liked = new Property<>(__INSTANCE, 7, 8, boolean.class, "liked");

    /**
     * It is built after the eight fields so no entry is null, and getAllProperties hands out this
     * same array each time.
     */
    @SuppressWarnings("unchecked")
    public final static Property<HtmlTemplatePage>[] __ALL_PROPERTIES = new Property[]{id, uuid, sectionUuid, title, page, detail, displayOrder, liked};
    public final static Property<HtmlTemplatePage> __ID_PROPERTY = id;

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
    public Class<HtmlTemplatePage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<HtmlTemplatePage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<HtmlTemplatePage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HtmlTemplatePage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HtmlTemplatePage> getIdGetter() {
        // This reads the public id field, the same value that HtmlTemplatePageCursor.getId returns
        // and put assigns.
        return entity -> entity.id;
    }
}
