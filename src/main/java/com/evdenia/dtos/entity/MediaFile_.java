/*
 * Describes the MediaFile entity to ObjectBox: its names, its entity id, the factory for
 * MediaFileCursor, and one Property per stored field. MediaFileCursor.put reads each Property's id
 * to tag the values it sends. The getters only hand back these static values. getIdGetter reads
 * the key straight from the field, as MediaFileCursor.getId does.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Static metadata for the MediaFile entity: names, entity id 6, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class MediaFile_ implements EntityInfo<MediaFile> {
    public final static String __DB_NAME = "MediaFile";
    public final static String __ENTITY_NAME = "MediaFile";
    public final static int __ENTITY_ID = 6;
    public final static Class<MediaFile> __ENTITY_CLASS = MediaFile.class;
    public final static CursorFactory<MediaFile> __CURSOR_FACTORY = new MediaFileCursor.Factory();
    /**
     * Must be created before the Property fields below, which pass __INSTANCE; Java runs static
     * initializers top to bottom, so declared later it would still be null for them.
     */
    public final static MediaFile_ __INSTANCE = new MediaFile_();

    /**
     * Arguments: the owning info, the ordinal (position in __ALL_PROPERTIES), the property id used
     * by MediaFileCursor.put, the Java type and the name; true marks the id property, with "id" as
     * its database name.
     */
    public final static Property<MediaFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<MediaFile> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public final static Property<MediaFile> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");
    public final static Property<MediaFile> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public final static Property<MediaFile> url = new Property<>(__INSTANCE, 4, 5, String.class, "url");
    public final static Property<MediaFile> thumbUrl = new Property<>(__INSTANCE, 5, 6, String.class, "thumbUrl");
    public final static Property<MediaFile> source = new Property<>(__INSTANCE, 6, 7, String.class, "source");
    public final static Property<MediaFile> fileSize = new Property<>(__INSTANCE, 7, 8, Long.class, "fileSize");
    /**
     * The raw List type is enough here; the values are written as strings through
     * collectStringList.
     */
    public final static Property<MediaFile> slideImages = new Property<>(__INSTANCE, 8, 9, List.class, "slideImages");
    public final static Property<MediaFile> displayOrder = new Property<>(__INSTANCE, 9, 10, Long.class, "displayOrder");
    public final static Property<MediaFile> liked = new Property<>(__INSTANCE, 10, 11, boolean.class, "liked");

    @SuppressWarnings("unchecked")
    public final static Property<MediaFile>[] __ALL_PROPERTIES = new Property[]{id, uuid, sectionUuid, title, url, thumbUrl, source, fileSize, slideImages, displayOrder, liked};
    public final static Property<MediaFile> __ID_PROPERTY = id;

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
    public Class<MediaFile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<MediaFile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<MediaFile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MediaFile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MediaFile> getIdGetter() {
        return entity -> entity.id;
    }
}
