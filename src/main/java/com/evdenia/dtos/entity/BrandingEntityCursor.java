/*
 * Writes a BrandingEntity into ObjectBox: put splits its seventeen string fields and two int
 * fields over five native collect calls on the same cursor handle. The Factory builds a cursor for
 * a given transaction. Property ids come from BrandingEntity_, so both files must change together
 * when a field is added or renumbered.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for BrandingEntity, in the style of AppCursor: put writes the entity through a chain of
 * native collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. A null
 * field is sent with property id 0, which leaves it out of the record.
 */
public final class BrandingEntityCursor extends Cursor<BrandingEntity> {
    public BrandingEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BrandingEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BrandingEntity entity) {
        return entity.id;
    }

    @Override
    public long put(BrandingEntity entity) {
        // Each collect400000 call carries four string slots, so these first four calls hand over
        // sixteen strings. They pass key 0 because the record only gets its key on the closing
        // call. Only this first call sets PUT_FLAG_FIRST.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                entity.deviceProfileId != null ? BrandingEntity_.deviceProfileId.id : 0, entity.deviceProfileId,
                entity.personalDesignation != null ? BrandingEntity_.personalDesignation.id : 0, entity.personalDesignation,
                entity.personalSocialMediaId != null ? BrandingEntity_.personalSocialMediaId.id : 0, entity.personalSocialMediaId,
                entity.personalName != null ? BrandingEntity_.personalName.id : 0, entity.personalName);
        collect400000(cursor, 0, 0,
                entity.personalEmailId != null ? BrandingEntity_.personalEmailId.id : 0, entity.personalEmailId,
                entity.personalWebsite != null ? BrandingEntity_.personalWebsite.id : 0, entity.personalWebsite,
                entity.personalMobile != null ? BrandingEntity_.personalMobile.id : 0, entity.personalMobile,
                entity.personalLogo != null ? BrandingEntity_.personalLogo.id : 0, entity.personalLogo);
        collect400000(cursor, 0, 0,
                entity.personalLogoBase64 != null ? BrandingEntity_.personalLogoBase64.id : 0, entity.personalLogoBase64,
                entity.businessLogo != null ? BrandingEntity_.businessLogo.id : 0, entity.businessLogo,
                entity.businessLogoBase64 != null ? BrandingEntity_.businessLogoBase64.id : 0, entity.businessLogoBase64,
                entity.businessAddress != null ? BrandingEntity_.businessAddress.id : 0, entity.businessAddress);
        collect400000(cursor, 0, 0,
                entity.businessMobile != null ? BrandingEntity_.businessMobile.id : 0, entity.businessMobile,
                entity.businessWebsite != null ? BrandingEntity_.businessWebsite.id : 0, entity.businessWebsite,
                entity.businessEmailId != null ? BrandingEntity_.businessEmailId.id : 0, entity.businessEmailId,
                entity.businessName != null ? BrandingEntity_.businessName.id : 0, entity.businessName);
        // The closing call takes the last string plus both int logo fields and passes entity.id;
        // with PUT_FLAG_COMPLETE it stores the record and returns its key, a new one when
        // entity.id is 0. The int logo fields are primitives that can't be null, so they are
        // always sent with their real property id, and a default of 0 is stored rather than left
        // out.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                entity.businessSocialMediaId != null ? BrandingEntity_.businessSocialMediaId.id : 0, entity.businessSocialMediaId,
                0, null,
                0, null,
                0, null,
                BrandingEntity_.personalSocialMediaLogo.id, entity.personalSocialMediaLogo,
                BrandingEntity_.businessSocialMediaLogo.id, entity.businessSocialMediaLogo,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0d);
        // Writing the key back means a second put of the same object updates this record instead
        // of adding another.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BrandingEntity> {
        @Override
        public Cursor<BrandingEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BrandingEntityCursor(tx, cursor, boxStore);
        }
    }
}
