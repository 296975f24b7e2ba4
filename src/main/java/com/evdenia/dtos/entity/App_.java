/*
 * Describes the App entity to ObjectBox: its database and entity names, entity id 30, one Property
 * descriptor per field, the id property, an id getter and the factory that makes AppCursor.
 * AppCursor reads its property ids from the static fields here and uses the shared __INSTANCE as
 * its entity info, so the ids given here decide where each App field is written.
 */
package com.evdenia.dtos.entity;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

public final class App_ implements EntityInfo<App> {
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public final static String __DB_NAME = "App";
    public final static String __ENTITY_NAME = "App";
    public final static int __ENTITY_ID = 30;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public final static Class<App> __ENTITY_CLASS = App.class;

    @Override
    public Class<App> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public final static CursorFactory<App> __CURSOR_FACTORY = new AppCursor.Factory();

    @Override
    public CursorFactory<App> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Declared before the Property fields because each of them takes __INSTANCE; static
     * initialisers run top to bottom, so moving it below them would hand them null.
     */
    public final static App_ __INSTANCE = new App_();

    /**
     * The arguments are entity info, position, model property id, Java type, name, an id flag and
     * a database name; id is the only property flagged as the id.
     */
    public final static Property<App> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<App> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public final static Property<App> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public final static Property<App> logo = new Property<>(__INSTANCE, 3, 4, String.class, "logo");

    /**
     * Position 4 but model id 15, so ids do not follow positions; AppCursor writes by the id.
     */
    public final static Property<App> homeLayoutType = new Property<>(__INSTANCE, 4, 15, Long.class, "homeLayoutType");

    public final static Property<App> itemCount = new Property<>(__INSTANCE, 5, 6, Integer.class, "itemCount");

    public final static Property<App> themeType = new Property<>(__INSTANCE, 6, 7, Long.class, "themeType");

    public final static Property<App> bgImageUrl = new Property<>(__INSTANCE, 7, 8, String.class, "bgImageUrl");

    public final static Property<App> tinyUrl = new Property<>(__INSTANCE, 8, 9, String.class, "tinyUrl");

    public final static Property<App> tags = new Property<>(__INSTANCE, 9, 10, List.class, "tags");

    public final static Property<App> appFeatures = new Property<>(__INSTANCE, 10, 11, String.class, "appFeatures");

    public final static Property<App> likeEnabledSectionTypes = new Property<>(__INSTANCE, 11, 12, String.class, "likeEnabledSectionTypes");

    public final static Property<App> quoteUuids = new Property<>(__INSTANCE, 12, 13, String.class, "quoteUuids");

    public final static Property<App> imgUuids = new Property<>(__INSTANCE, 13, 14, String.class, "imgUuids");

    /**
     * Listed in position order 0 to 13, matching each Property's second argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<App>[] __ALL_PROPERTIES = new Property[]{
            id, uuid, title, logo, homeLayoutType, itemCount, themeType,
            bgImageUrl, tinyUrl, tags, appFeatures, likeEnabledSectionTypes,
            quoteUuids, imgUuids,
    };

    public final static Property<App> __ID_PROPERTY = id;

    @Override
    public Property<App>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<App> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads the public id field directly; AppCursor.getId goes through the shared instance
     * declared below.
     */
    static final class AppIdGetter implements IdGetter<App> {
        @Override
        public long getId(App object) {
            return object.id;
        }
    }

    final static AppIdGetter __ID_GETTER = new AppIdGetter();

    @Override
    public IdGetter<App> getIdGetter() {
        return __ID_GETTER;
    }
}
