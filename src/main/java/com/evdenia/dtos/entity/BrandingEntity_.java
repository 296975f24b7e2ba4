/*
 * Gives ObjectBox the fixed schema of BrandingEntity: class loading builds __INSTANCE, then twenty
 * Property objects bound to it, then the array and id property that the EntityInfo getters return.
 * BrandingEntityCursor looks up the id of these properties for every collect call. Renumbering one
 * here therefore changes which stored field that value is written to.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata for the BrandingEntity entity: names, entity id 1, the cursor factory and one Property
 * per field. Property ids here and in MyObjectBox must agree.
 */
public final class BrandingEntity_ implements EntityInfo<BrandingEntity> {
    public final static String __DB_NAME = "BrandingEntity";
    public final static String __ENTITY_NAME = "BrandingEntity";
    public final static int __ENTITY_ID = 1;
    public final static Class<BrandingEntity> __ENTITY_CLASS = BrandingEntity.class;
    public final static CursorFactory<BrandingEntity> __CURSOR_FACTORY = new BrandingEntityCursor.Factory();
    /**
     * __INSTANCE has to be set before the Property fields below, because static fields initialise
     * in textual order and each Property receives it; placed later, every Property would hold
     * null.
     */
    public final static BrandingEntity_ __INSTANCE = new BrandingEntity_();

    /**
     * Constructor arguments are entity, ordinal, property id, type, name, a key flag and the
     * database name. Only id passes true, marking it as the key that getIdGetter and getIdProperty
     * expose.
     */
    public final static Property<BrandingEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<BrandingEntity> deviceProfileId = new Property<>(__INSTANCE, 1, 2, String.class, "deviceProfileId");
    public final static Property<BrandingEntity> personalDesignation = new Property<>(__INSTANCE, 2, 3, String.class, "personalDesignation");
    public final static Property<BrandingEntity> personalSocialMediaId = new Property<>(__INSTANCE, 3, 4, String.class, "personalSocialMediaId");
    /**
     * An int field sits between the strings here. BrandingEntityCursor sends it among the numeric
     * slots of its last collect call, not in the string chain.
     */
    public final static Property<BrandingEntity> personalSocialMediaLogo = new Property<>(__INSTANCE, 4, 5, int.class, "personalSocialMediaLogo");
    public final static Property<BrandingEntity> personalName = new Property<>(__INSTANCE, 5, 6, String.class, "personalName");
    public final static Property<BrandingEntity> personalEmailId = new Property<>(__INSTANCE, 6, 7, String.class, "personalEmailId");
    public final static Property<BrandingEntity> personalWebsite = new Property<>(__INSTANCE, 7, 8, String.class, "personalWebsite");
    public final static Property<BrandingEntity> personalMobile = new Property<>(__INSTANCE, 8, 9, String.class, "personalMobile");
    public final static Property<BrandingEntity> personalLogo = new Property<>(__INSTANCE, 9, 10, String.class, "personalLogo");
    public final static Property<BrandingEntity> personalLogoBase64 = new Property<>(__INSTANCE, 10, 11, String.class, "personalLogoBase64");
    public final static Property<BrandingEntity> businessLogo = new Property<>(__INSTANCE, 11, 12, String.class, "businessLogo");
    public final static Property<BrandingEntity> businessLogoBase64 = new Property<>(__INSTANCE, 12, 13, String.class, "businessLogoBase64");
    public final static Property<BrandingEntity> businessAddress = new Property<>(__INSTANCE, 13, 14, String.class, "businessAddress");
    public final static Property<BrandingEntity> businessMobile = new Property<>(__INSTANCE, 14, 15, String.class, "businessMobile");
    public final static Property<BrandingEntity> businessWebsite = new Property<>(__INSTANCE, 15, 16, String.class, "businessWebsite");
    public final static Property<BrandingEntity> businessEmailId = new Property<>(__INSTANCE, 16, 17, String.class, "businessEmailId");
    public final static Property<BrandingEntity> businessName = new Property<>(__INSTANCE, 17, 18, String.class, "businessName");
    public final static Property<BrandingEntity> businessSocialMediaId = new Property<>(__INSTANCE, 18, 19, String.class, "businessSocialMediaId");
    /**
     * Ordinals run 0 to 19 and property ids 1 to 20, each id one above its ordinal, so
     * businessSocialMediaLogo is ordinal 19 and id 20.
     */
    public final static Property<BrandingEntity> businessSocialMediaLogo = new Property<>(__INSTANCE, 19, 20, int.class, "businessSocialMediaLogo");

    /**
     * The array order must follow the ordinals, so index 4 holds personalSocialMediaLogo. It is
     * built after all twenty fields so none of its entries is null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<BrandingEntity>[] __ALL_PROPERTIES = new Property[]{id, deviceProfileId, personalDesignation, personalSocialMediaId, personalSocialMediaLogo, personalName, personalEmailId, personalWebsite, personalMobile, personalLogo, personalLogoBase64, businessLogo, businessLogoBase64, businessAddress, businessMobile, businessWebsite, businessEmailId, businessName, businessSocialMediaId, businessSocialMediaLogo};
    public final static Property<BrandingEntity> __ID_PROPERTY = id;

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
    public Class<BrandingEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<BrandingEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<BrandingEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BrandingEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The getter reads the public id field directly, which is the same value
     * BrandingEntityCursor.getId returns and put assigns.
     */
    @Override
    public IdGetter<BrandingEntity> getIdGetter() {
        return entity -> entity.id;
    }
}
