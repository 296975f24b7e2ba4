/*
 * Builds the ObjectBox schema as a binary model and pairs it with each entity's X_ info class in
 * builder(). getModel declares 22 entities. Each one gets an entity id and uid, its last property
 * id, the no-arg-constructor flag, and its properties with ids, uids, types and flags; the model
 * as a whole also records its last entity id and last index id. builder() returns an unbuilt
 * BoxStoreBuilder, so the caller can add options and then call build().
 */
package com.evdenia.services.data;

import com.evdenia.dtos.entity.AllAppLinkEntity_;
import com.evdenia.dtos.entity.App_;
import com.evdenia.dtos.entity.BrandingEntity_;
import com.evdenia.dtos.entity.Contact_;
import com.evdenia.dtos.entity.HtmlTemplatePage_;
import com.evdenia.dtos.entity.MediaFile_;
import com.evdenia.dtos.entity.Menu_;
import com.evdenia.dtos.entity.PERFilesEntity_;
import com.evdenia.dtos.entity.PERSet_;
import com.evdenia.dtos.entity.PERSetEntity_;
import com.evdenia.dtos.entity.PromotedAppLinkEntity_;
import com.evdenia.dtos.entity.Quote_;
import com.evdenia.dtos.entity.Section_;
import com.evdenia.dtos.entity.SimilarAppLinkEntity_;
import com.evdenia.dtos.entity.SocialMediaLink_;
import com.evdenia.dtos.entity.StaticData_;
import com.evdenia.dtos.entity.Story_;
import com.evdenia.dtos.entity.TBMParamEntity_;
import com.evdenia.dtos.entity.TBMParamPairEntity_;
import com.evdenia.dtos.entity.TBMTemplateEntity_;
import com.evdenia.dtos.entity.UpdateLogEntity_;
import com.evdenia.dtos.entity.WebUrl_;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Store builder for every entity of com.evdenia.dtos.entity, written by hand in the form the
 * ObjectBox generator gives. Entity and property ids here match each X_ class; App keeps entity id
 * 30 and its property ids (5 is retired). A uuid (StaticData: id) that is saved again replaces the
 * stored row.
 */
public class MyObjectBox {

    /**
     * Each X_ class supplies the Java-side bindings for the entity of the same name declared in
     * getModel; the 22 calls here cover the 22 entities declared there, in the same order.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes are given to the constructor, and the entity infos are added afterwards
        // against that model.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(BrandingEntity_.__INSTANCE);
        builder.entity(Menu_.__INSTANCE);
        builder.entity(Section_.__INSTANCE);
        builder.entity(Contact_.__INSTANCE);
        builder.entity(HtmlTemplatePage_.__INSTANCE);
        builder.entity(MediaFile_.__INSTANCE);
        builder.entity(Quote_.__INSTANCE);
        builder.entity(Story_.__INSTANCE);
        builder.entity(StaticData_.__INSTANCE);
        builder.entity(WebUrl_.__INSTANCE);
        builder.entity(UpdateLogEntity_.__INSTANCE);
        builder.entity(TBMParamEntity_.__INSTANCE);
        builder.entity(TBMParamPairEntity_.__INSTANCE);
        builder.entity(TBMTemplateEntity_.__INSTANCE);
        builder.entity(PERSetEntity_.__INSTANCE);
        builder.entity(PERSet_.__INSTANCE);
        builder.entity(PERFilesEntity_.__INSTANCE);
        builder.entity(AllAppLinkEntity_.__INSTANCE);
        builder.entity(SimilarAppLinkEntity_.__INSTANCE);
        builder.entity(PromotedAppLinkEntity_.__INSTANCE);
        builder.entity(SocialMediaLink_.__INSTANCE);
        // App_ is registered last, matching its position at the end of the model even though its
        // entity id is 30.
        builder.entity(App_.__INSTANCE);
        return builder;
    }

    /**
     * ObjectBox identifies entities and properties by id and uid, not by name, when it compares
     * this model with the schema in an existing store. A property renamed with the same id and uid
     * therefore keeps its stored data, and changing a uid makes it count as a different property.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This must name the highest entity id and that entity's uid: 30, with the same uid that
        // App declares below. Ids 22 to 29 belong to no entity here.
        modelBuilder.lastEntityId(30, 1136216168913865299L);
        // The highest index id is 10, which is App's uuid index. Indexes 1 to 9 are the uuid (or,
        // for StaticData, the id) indexes of Menu through WebUrl, in declaration order.
        modelBuilder.lastIndexId(10, 842735415899516410L);

        // One builder variable is reused for every entity, so each block starts with
        // modelBuilder.entity and has to end with entityDone before the next block begins.
        ModelBuilder.EntityBuilder entityBuilder;

// No uuid and no index here, so branding rows are found only by their Long key or by scanning.
entityBuilder = modelBuilder.entity("BrandingEntity");
        // The last property id, 20, carries the same uid as businessSocialMediaLogo, the highest
        // property declared below; each entity's lastPropertyId follows this rule.
        entityBuilder.id(1, 1085149613118918553L).lastPropertyId(20, 287924991611121516L);
        // Objects read back are created with the no-argument constructor and then have their
        // fields assigned, so each entity class needs one.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The ID-flagged Long is the box key; a put with 0 stores a new object and ObjectBox
        // assigns the key.
        entityBuilder.property("id", PropertyType.Long).id(1, 754878803757899266L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("deviceProfileId", PropertyType.String).id(2, 518409607564987388L);
        entityBuilder.property("personalDesignation", PropertyType.String).id(3, 107937532210633047L);
        entityBuilder.property("personalSocialMediaId", PropertyType.String).id(4, 838490881812676475L);
        // NOT_NULL marks a primitive field that always has a stored value, unlike the
        // NON_PRIMITIVE_TYPE properties elsewhere, whose boxed values may be null.
        entityBuilder.property("personalSocialMediaLogo", PropertyType.Int).id(5, 975748830063731883L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("personalName", PropertyType.String).id(6, 1039700759949564407L);
        entityBuilder.property("personalEmailId", PropertyType.String).id(7, 464516879323477516L);
        entityBuilder.property("personalWebsite", PropertyType.String).id(8, 513203222009513851L);
        entityBuilder.property("personalMobile", PropertyType.String).id(9, 319231847168330097L);
        entityBuilder.property("personalLogo", PropertyType.String).id(10, 899265739251162590L);
        // Base64 images are kept as plain String properties next to the logo URL or path fields.
        entityBuilder.property("personalLogoBase64", PropertyType.String).id(11, 929644477737418074L);
        entityBuilder.property("businessLogo", PropertyType.String).id(12, 312547234212343799L);
        entityBuilder.property("businessLogoBase64", PropertyType.String).id(13, 212762143646636665L);
        entityBuilder.property("businessAddress", PropertyType.String).id(14, 585145789303533653L);
        entityBuilder.property("businessMobile", PropertyType.String).id(15, 858676399199237470L);
        entityBuilder.property("businessWebsite", PropertyType.String).id(16, 367132086852572560L);
        entityBuilder.property("businessEmailId", PropertyType.String).id(17, 480278774111653572L);
        entityBuilder.property("businessName", PropertyType.String).id(18, 281151542863412746L);
        entityBuilder.property("businessSocialMediaId", PropertyType.String).id(19, 902737672627268936L);
        entityBuilder.property("businessSocialMediaLogo", PropertyType.Int).id(20, 287924991611121516L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("Menu");
        entityBuilder.id(2, 396140153787488527L).lastPropertyId(8, 364072358633178885L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 233296922520814357L)
                .flags(PropertyFlags.ID);
        // INDEX_HASH indexes a hash of the string, which allows only equality lookups. UNIQUE with
        // ON_CONFLICT_REPLACE means a put whose uuid already exists replaces the stored object
        // instead of failing; the same three flags appear on every unique string below.
        entityBuilder.property("uuid", PropertyType.String).id(2, 935202638501688315L)
                .indexId(1, 292311523695354455L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        entityBuilder.property("title", PropertyType.String).id(3, 182975709960260186L);
        entityBuilder.property("logo", PropertyType.String).id(4, 1151553027806543529L);
        entityBuilder.property("bgImageUrl", PropertyType.String).id(5, 71118604335088574L);
        // StringVector stores a list of strings, and NON_PRIMITIVE_TYPE lets the list itself be
        // null.
        entityBuilder.property("tags", PropertyType.StringVector).id(6, 795965885553242964L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // itemCount is a nullable Int here but a nullable Long in Section, and each property type
        // has to match its own entity's Java field.
        entityBuilder.property("itemCount", PropertyType.Int).id(7, 670906500452588868L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("displayOrder", PropertyType.Long).id(8, 364072358633178885L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("Section");
        entityBuilder.id(3, 1093366827927998878L).lastPropertyId(11, 407201076120935479L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 493867733244596246L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 919471067944395120L)
                .indexId(2, 507528004689492859L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        // Sections point to their menu by the uuid string, with no index and no ObjectBox
        // relation, so a query on menuUuid reads through all sections.
        entityBuilder.property("menuUuid", PropertyType.String).id(3, 287363857797169021L);
        entityBuilder.property("title", PropertyType.String).id(4, 819089616081695468L);
        entityBuilder.property("logo", PropertyType.String).id(5, 799096721582418879L);
        entityBuilder.property("bgImageUrl", PropertyType.String).id(6, 871666181141369856L);
        entityBuilder.property("detail", PropertyType.String).id(7, 567125863543004510L);
        entityBuilder.property("tags", PropertyType.StringVector).id(8, 553372973258355832L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // Section type and order are boxed Longs, so a section without them stores null rather
        // than 0.
        entityBuilder.property("sectionType", PropertyType.Long).id(9, 756192797035734716L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("itemCount", PropertyType.Long).id(10, 1078598738104426422L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("displayOrder", PropertyType.Long).id(11, 407201076120935479L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("Contact");
        entityBuilder.id(4, 808190989455900289L).lastPropertyId(11, 406354907808446370L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 97327135349609423L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 382404863457500755L)
                .indexId(3, 503910149399433548L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 529820126653576731L);
        entityBuilder.property("title", PropertyType.String).id(4, 419754492493974189L);
        entityBuilder.property("address", PropertyType.String).id(5, 1073945213263841897L);
        entityBuilder.property("email", PropertyType.String).id(6, 983941295893669905L);
        entityBuilder.property("phoneNumber", PropertyType.String).id(7, 618821097792519646L);
        entityBuilder.property("phoneNumberAction", PropertyType.String).id(8, 974080432991221722L);
        entityBuilder.property("website", PropertyType.String).id(9, 776417224208729438L);
        entityBuilder.property("displayOrder", PropertyType.Long).id(10, 657385308691743911L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // A primitive boolean that stays false until the item is liked; Contact, HtmlTemplatePage,
        // MediaFile, Quote, Story and WebUrl each carry this same liked property.
        entityBuilder.property("liked", PropertyType.Bool).id(11, 406354907808446370L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("HtmlTemplatePage");
        entityBuilder.id(5, 29897695216185455L).lastPropertyId(8, 65032760777162476L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1031300060608537010L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 941023487527610674L)
                .indexId(4, 675635617895935942L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 1119786001971533127L);
        entityBuilder.property("title", PropertyType.String).id(4, 84168496524784195L);
        entityBuilder.property("page", PropertyType.String).id(5, 715759077273497934L);
        entityBuilder.property("detail", PropertyType.String).id(6, 844361688003529878L);
        entityBuilder.property("displayOrder", PropertyType.Long).id(7, 652160104502771047L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("liked", PropertyType.Bool).id(8, 65032760777162476L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("MediaFile");
        entityBuilder.id(6, 329471474994753552L).lastPropertyId(11, 756406180612891135L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 982483463029083648L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 623749706041530071L)
                .indexId(5, 177588295368578687L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 968725134719150373L);
        entityBuilder.property("title", PropertyType.String).id(4, 835358173772361871L);
        entityBuilder.property("url", PropertyType.String).id(5, 749427057773019600L);
        entityBuilder.property("thumbUrl", PropertyType.String).id(6, 236240691510788356L);
        entityBuilder.property("source", PropertyType.String).id(7, 713424966867598437L);
        // fileSize is nullable, so an unknown size is stored as null rather than 0.
        entityBuilder.property("fileSize", PropertyType.Long).id(8, 78625140034589299L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // The slide image URLs of one media item, stored together as a list inside the same row.
        entityBuilder.property("slideImages", PropertyType.StringVector).id(9, 447257794395140354L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("displayOrder", PropertyType.Long).id(10, 189636146837564788L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("liked", PropertyType.Bool).id(11, 756406180612891135L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // The entity behind QuotesListAdapter and QuotesDetailFragment; its liked property (id 6)
        // is the flag their like icons show and that toggleLike flips before saving.
        entityBuilder = modelBuilder.entity("Quote");
        entityBuilder.id(7, 218708851283797818L).lastPropertyId(6, 222414081404015082L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 61409217535638435L)
                .flags(PropertyFlags.ID);
        // Saving a quote again under the same uuid replaces the earlier row, so liking a quote
        // updates its row instead of duplicating it.
        entityBuilder.property("uuid", PropertyType.String).id(2, 1146460701715512880L)
                .indexId(6, 250804799501682868L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 492389093006759452L);
        entityBuilder.property("content", PropertyType.String).id(4, 1048151074957153245L);
        entityBuilder.property("displayOrder", PropertyType.Long).id(5, 884922179438239770L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("liked", PropertyType.Bool).id(6, 222414081404015082L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("Story");
        entityBuilder.id(8, 606661738256161679L).lastPropertyId(8, 598326656484574852L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 72188959583446402L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 623261387108528595L)
                .indexId(7, 590209907420859042L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 501198731002329191L);
        entityBuilder.property("title", PropertyType.String).id(4, 264155978674152813L);
        entityBuilder.property("logo", PropertyType.String).id(5, 430392321143203934L);
        entityBuilder.property("content", PropertyType.String).id(6, 687056421725754422L);
        entityBuilder.property("displayOrder", PropertyType.Long).id(7, 1099729187374925516L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("liked", PropertyType.Bool).id(8, 598326656484574852L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // Here the box key is called objectId, and the unique, replace-on-conflict string is the
        // property called id.
        entityBuilder = modelBuilder.entity("StaticData");
        entityBuilder.id(9, 412488071228250109L).lastPropertyId(6, 625270276812164481L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectId", PropertyType.Long).id(1, 321332708402064705L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("id", PropertyType.String).id(2, 93304401890374809L)
                .indexId(8, 941965827283650196L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 463694682015355126L);
        entityBuilder.property("title", PropertyType.String).id(4, 907888525355191328L);
        entityBuilder.property("description", PropertyType.String).id(5, 225873687487420305L);
        // propertyMap is a single String, so any structure inside it is parsed outside the store
        // and cannot be queried field by field.
        entityBuilder.property("propertyMap", PropertyType.String).id(6, 625270276812164481L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("WebUrl");
        entityBuilder.id(10, 599648396874435264L).lastPropertyId(10, 535715897514854283L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 112494788213428849L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 533225815277632751L)
                .indexId(9, 534048982329381982L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 537309409054402978L);
        entityBuilder.property("title", PropertyType.String).id(4, 874828935028934391L);
        entityBuilder.property("url", PropertyType.String).id(5, 1040718666241104084L);
        entityBuilder.property("webUrlType", PropertyType.String).id(6, 462605141104471780L);
        entityBuilder.property("filepath", PropertyType.String).id(7, 217952499875942978L);
        entityBuilder.property("detail", PropertyType.String).id(8, 14724824117895125L);
        entityBuilder.property("displayOrder", PropertyType.Long).id(9, 421377321175573489L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("liked", PropertyType.Bool).id(10, 535715897514854283L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // No unique property, so several rows can share the same updateKey.
        entityBuilder = modelBuilder.entity("UpdateLogEntity");
        entityBuilder.id(11, 1006586857955624817L).lastPropertyId(4, 22287420071530179L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 363188706998930522L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("updateKey", PropertyType.String).id(2, 1103227838867768449L);
        entityBuilder.property("updateFlag", PropertyType.Bool).id(3, 10091586854000742L)
                .flags(PropertyFlags.NOT_NULL);
        // updateTime is a primitive long; a row saved without a time holds 0.
        entityBuilder.property("updateTime", PropertyType.Long).id(4, 22287420071530179L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("TBMParamEntity");
        entityBuilder.id(12, 270828108332866152L).lastPropertyId(4, 1053300998885255496L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1063360389780538328L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("createdOn", PropertyType.String).id(2, 605876481871150591L);
        entityBuilder.property("keysStr", PropertyType.String).id(3, 698220583123855212L);
        entityBuilder.property("keyValueMapStr", PropertyType.String).id(4, 1053300998885255496L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("TBMParamPairEntity");
        entityBuilder.id(13, 835595690249833772L).lastPropertyId(4, 1059500499660357113L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 3058964485813670L)
                .flags(PropertyFlags.ID);
        // paramEntityId links a pair to its TBMParamEntity by the raw Long key, with no ObjectBox
        // relation and no index; keeping that link correct, including on deletes, is left to the
        // code that writes the rows.
        entityBuilder.property("paramEntityId", PropertyType.Long).id(2, 1102888699813840982L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("paramName", PropertyType.String).id(3, 962826372888759390L);
        entityBuilder.property("paramValue", PropertyType.String).id(4, 1059500499660357113L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("TBMTemplateEntity");
        entityBuilder.id(14, 833505503365011673L).lastPropertyId(3, 913556354301175112L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 211762926184030014L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("createdOn", PropertyType.String).id(2, 481430261746951432L);
        entityBuilder.property("body", PropertyType.String).id(3, 913556354301175112L);
        entityBuilder.entityDone();

        // PERSetEntity, PERSet and PERFilesEntity have a uuid with no index or unique flag, so
        // rows with the same uuid can exist side by side.
        entityBuilder = modelBuilder.entity("PERSetEntity");
        entityBuilder.id(15, 422903740159603464L).lastPropertyId(3, 407961289940469338L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 261974102201686971L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 485539511007525638L);
        entityBuilder.property("title", PropertyType.String).id(3, 407961289940469338L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("PERSet");
        entityBuilder.id(16, 1065060825901479260L).lastPropertyId(3, 630490932542218482L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 876276688248612831L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 869873399111882253L);
        entityBuilder.property("url", PropertyType.String).id(3, 630490932542218482L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("PERFilesEntity");
        entityBuilder.id(17, 152520178997067716L).lastPropertyId(5, 38730696822611924L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 656999122683950237L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 678108260869046441L);
        entityBuilder.property("title", PropertyType.String).id(3, 741614711567234651L);
        entityBuilder.property("url", PropertyType.String).id(4, 634329838646827904L);
        // The file list of one set, stored as a nullable list of strings.
        entityBuilder.property("files", PropertyType.StringVector).id(5, 38730696822611924L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // AllAppLinkEntity, SimilarAppLinkEntity and PromotedAppLinkEntity have the same fields
        // but are separate entities, so each link list lives in its own box.
        entityBuilder = modelBuilder.entity("AllAppLinkEntity");
        entityBuilder.id(18, 829877431550606100L).lastPropertyId(4, 515950230833397462L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 757996101363149004L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("title", PropertyType.String).id(2, 259141442751418016L);
        entityBuilder.property("logo", PropertyType.String).id(3, 728674063503266766L);
        entityBuilder.property("pkg", PropertyType.String).id(4, 515950230833397462L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("SimilarAppLinkEntity");
        entityBuilder.id(19, 985508976931653935L).lastPropertyId(4, 792105541516005904L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1035595155670127922L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("title", PropertyType.String).id(2, 1147539739604866368L);
        entityBuilder.property("logo", PropertyType.String).id(3, 815247748726564450L);
        entityBuilder.property("pkg", PropertyType.String).id(4, 792105541516005904L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("PromotedAppLinkEntity");
        entityBuilder.id(20, 101970246044476704L).lastPropertyId(4, 796049734604740874L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 394145999805132654L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("title", PropertyType.String).id(2, 766385181001425970L);
        entityBuilder.property("logo", PropertyType.String).id(3, 622060439602266797L);
        entityBuilder.property("pkg", PropertyType.String).id(4, 796049734604740874L);
        entityBuilder.entityDone();

        // Social links have no uuid, so each put with key 0 adds a new row.
        entityBuilder = modelBuilder.entity("SocialMediaLink");
        entityBuilder.id(21, 534085483660004679L).lastPropertyId(4, 784313454195956981L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 435795000707164489L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("title", PropertyType.String).id(2, 312082254814286742L);
        entityBuilder.property("logo", PropertyType.String).id(3, 1101059577585099513L);
        entityBuilder.property("url", PropertyType.String).id(4, 784313454195956981L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("App");
        // lastPropertyId is 15, the id of homeLayoutType, even though that property is declared
        // fifth.
        entityBuilder.id(30, 1136216168913865299L).lastPropertyId(15, 805596785932547729L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 417063207259665532L)
                .flags(PropertyFlags.ID);
        // Index id 10 and its uid are the pair that lastIndexId repeats at the top of the model.
        entityBuilder.property("uuid", PropertyType.String).id(2, 357925609931106628L)
                .indexId(10, 842735415899516410L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE);
        entityBuilder.property("title", PropertyType.String).id(3, 824761868385622539L);
        entityBuilder.property("logo", PropertyType.String).id(4, 1004674908770292174L);
        // Property ids do not have to follow declaration order; ObjectBox matches properties by id
        // and uid, so this position in the list is harmless.
        entityBuilder.property("homeLayoutType", PropertyType.Long).id(15, 805596785932547729L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("itemCount", PropertyType.Int).id(6, 952329164236986356L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("themeType", PropertyType.Long).id(7, 258522327481824297L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("bgImageUrl", PropertyType.String).id(8, 676630036776723104L);
        entityBuilder.property("tinyUrl", PropertyType.String).id(9, 477883619047047229L);
        entityBuilder.property("tags", PropertyType.StringVector).id(10, 581178022514613779L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // appFeatures, likeEnabledSectionTypes, quoteUuids and imgUuids are each stored as one
        // String and not as a StringVector like tags, so any list inside them is encoded in the
        // text.
        entityBuilder.property("appFeatures", PropertyType.String).id(11, 473182033418314322L);
        entityBuilder.property("likeEnabledSectionTypes", PropertyType.String).id(12, 1136616797944920503L);
        entityBuilder.property("quoteUuids", PropertyType.String).id(13, 374249306430276186L);
        entityBuilder.property("imgUuids", PropertyType.String).id(14, 464475014565155196L);
        entityBuilder.entityDone();

        // Serialises the whole model into the byte array that builder() passes to BoxStoreBuilder.
        return modelBuilder.build();
    }
}
