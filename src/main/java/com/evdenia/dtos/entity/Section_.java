/*
 * Describes the Section record to ObjectBox: store names, entity id, cursor factory and eleven
 * Property objects, one per stored field. SectionCursor reads each property id from these fields
 * while writing. The EntityInfo getters expose the same static values to the box runtime.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Static metadata for the Section entity: names, entity id 3, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class Section_ implements EntityInfo<Section> {
    public final static String __DB_NAME = "Section";
    public final static String __ENTITY_NAME = "Section";
    public final static int __ENTITY_ID = 3;
    public final static Class<Section> __ENTITY_CLASS = Section.class;
    public final static CursorFactory<Section> __CURSOR_FACTORY = new SectionCursor.Factory();
    /**
     * Kept above the Property fields because Java runs static initialisers in textual order. Every
     * Property passes __INSTANCE as its owner, and further down that value would still be null.
     */
    public final static Section_ __INSTANCE = new Section_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an is-id flag and database name.
     * Property ids run one above the ordinals; for example, ordinal 10 has id 11.
     */
    public final static Property<Section> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Section> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<Section> menuUuid = new Property<>(__INSTANCE, 2, 3, String.class, "menuUuid");
    public final static Property<Section> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public final static Property<Section> logo = new Property<>(__INSTANCE, 4, 5, String.class, "logo");
    public final static Property<Section> bgImageUrl = new Property<>(__INSTANCE, 5, 6, String.class, "bgImageUrl");
    public final static Property<Section> detail = new Property<>(__INSTANCE, 6, 7, String.class, "detail");
    /**
     * Typed as a raw List, matching the List<String> tags field that SectionCursor writes with
     * collectStringList.
     */
    public final static Property<Section> tags = new Property<>(__INSTANCE, 7, 8, List.class, "tags");
    public final static Property<Section> sectionType = new Property<>(__INSTANCE, 8, 9, Long.class, "sectionType");
    public final static Property<Section> itemCount = new Property<>(__INSTANCE, 9, 10, Long.class, "itemCount");
    public final static Property<Section> displayOrder = new Property<>(__INSTANCE, 10, 11, Long.class, "displayOrder");

    /**
     * Slots follow the ordinals 0 to 10. The array must be built after the fields, or its slots
     * would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Section>[] __ALL_PROPERTIES = new Property[]{id, uuid, menuUuid, title, logo, bgImageUrl, detail, tags, sectionType, itemCount, displayOrder};
    public final static Property<Section> __ID_PROPERTY = id;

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
    public Class<Section> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Section> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<Section>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Section> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Section> getIdGetter() {
        // Reads the long id field directly, so an entity whose id was never set or assigned
        // reports 0.
        return entity -> entity.id;
    }
}
