/*
 * Persists and queries the app's content entities in the ObjectBox store from BoxStoreProvider,
 * and derives a few plain lists for callers. Bulk saves run as tasks on AsyncLoader and report
 * nothing back: each public save...Async method returns true once the task is handed over, and
 * every callback paired with an AsyncLoader task is empty. Bulk saves of likeable content keep the
 * liked flag of rows whose uuid is still present after the write. By-section reads share
 * per-section update flags kept in UpdateLogEntity rows, which setUpdateTimeAsync or
 * setUpdateFlagAsync raise and the reads clear. Parameter pair writes keep the summary strings on
 * their parent parameter row in step, and the branding row is cached in memory.
 */
package com.evdenia.services.data.db;

import android.content.Context;

import com.google.android.ads.AsyncLoader;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BoxStoreProvider;
import com.google.android.ads.ContentRepository;
import com.google.android.ads.TbmParamStringBuilder;
import com.evdenia.dtos.entity.AllAppLinkEntity;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.BrandingEntity;
import com.evdenia.dtos.entity.BrandingEntity_;
import com.evdenia.dtos.entity.Contact;
import com.evdenia.dtos.entity.Contact_;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.HtmlTemplatePage_;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.MediaFile_;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Menu_;
import com.evdenia.dtos.entity.PERFilesEntity;
import com.evdenia.dtos.entity.PERSet;
import com.evdenia.dtos.entity.PERSetEntity;
import com.evdenia.dtos.entity.PromotedAppLinkEntity;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Quote_;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.Section_;
import com.evdenia.dtos.entity.SimilarAppLinkEntity;
import com.evdenia.dtos.entity.SocialMediaLink;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.dtos.entity.StaticData_;
import com.evdenia.dtos.entity.Story;
import com.evdenia.dtos.entity.Story_;
import com.evdenia.dtos.entity.TBMParamEntity;
import com.evdenia.dtos.entity.TBMParamPairEntity;
import com.evdenia.dtos.entity.TBMParamPairEntity_;
import com.evdenia.dtos.entity.TBMTemplateEntity;
import com.evdenia.dtos.entity.UpdateLogEntity;
import com.evdenia.dtos.entity.UpdateLogEntity_;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.dtos.entity.WebUrl_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryCondition;
import io.objectbox.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataModule {
	/**
	 * Tag passed with each logger call in this class.
	 */
	private final String tag = "DataModule";
	/**
	 * Read only by saveCurrentMenu, which needs it to reach the preferences store.
	 */
	Context context;
    public enum CustomGreetingResourceSelectionType{
        BG_IMAGES_SELECTION,
        QUOTES_SELECTION
    }

	/**
	 * Branding held in memory; saveBranding overwrites it before writing, and getBranding fills it
	 * on its first call, after which getBranding returns it without touching the store.
	 */
	private BrandingEntity cachedBranding;

	public DataModule(Context context){
		this.context = context;
	}

	private static Boolean saveAllAppLinks(List<AllAppLinkEntity> list) {
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<AllAppLinkEntity> allAppLinkEntityBox = boxStore.boxFor(AllAppLinkEntity.class);
		// put stores each entry by its ObjectBox id, inserting those whose id is 0; stored links
		// missing from the list are left as they were.
		allAppLinkEntityBox.put(list);

		return false;
	}
	/**
	 * Queues the write on AsyncLoader and returns true immediately, before the write runs, so true
	 * only says the task was handed over; the task's result goes to onAllAppLinksSaved, which
	 * discards it. Every other save...Async method below has this same shape.
	 */
	public boolean saveAllAppLinksAsync(List<AllAppLinkEntity> list) {
		AsyncLoader.getInstance().execute(
				() -> saveAllAppLinks(list),
				DataModule::onAllAppLinksSaved);

		return true;
	}
	private static void onAllAppLinksSaved(Boolean success){

	}

	private static Boolean saveApp(App app) {
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<App> appBox = boxStore.boxFor(App.class);
		// put returns the id of the stored object, newly assigned when the app had id 0; ObjectBox
		// ids start at 1, so a value above zero means the write went through.
		long id = appBox.put(app);

		return id > 0;
	}
	/**
	 * Fire-and-forget like saveAllAppLinksAsync; the caller learns nothing of whether the app was
	 * stored.
	 */
	public boolean saveAppAsync(App app) {
		AsyncLoader.getInstance().execute(
				() -> saveApp(app),
				DataModule::onAppSaved);

		return true;
	}
	private static void onAppSaved(Boolean success){

	}

	private Boolean saveBranding(BrandingEntity branding) {
		// Assigned before the put, so a getBranding call made while this task is still writing
		// already returns the new branding.
		cachedBranding = branding;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<BrandingEntity> brandingEntityBox = boxStore.boxFor(BrandingEntity.class);
		long ret = brandingEntityBox.put(branding);

		// Sent after the local put whatever its result; the Callback instance ignores both the
		// result and the completion signal of the upload.
		AppContainer.getInstance().getSettings().uploadBranding(branding, new Callback());

		return ret > 0;
	}
	public boolean saveBrandingAsync(BrandingEntity branding) {
		AsyncLoader.getInstance().execute(
				() -> saveBranding(branding),
				DataModule::onBrandingSaved);

		return true;
	}
	private static void onBrandingSaved(Boolean success) {

	}

	/**
	 * Bulk write that keeps user likes: liked rows are read first, the incoming list is put, and
	 * each previously liked uuid is marked liked again on the row then found for it. Example:
	 * stored A (liked) and B, incoming A and C unliked; after the put A is looked up by uuid and
	 * set liked, B stays as stored, and C arrives unliked.
	 */
	private static Boolean saveContacts(List<Contact> contacts) {
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Contact> box = boxStore.boxFor(Contact.class);

		// store liked
		Query<Contact> findLiked = box.query(Contact_.liked.equal(true)).build();
		// Must be captured before the put, because the put can overwrite these rows with incoming
		// copies that do not carry the liked flag.
		List<Contact> likedFromCurrent = findLiked.find();
		findLiked.close();

		box.put(contacts);

		// One uuid query per previously liked row: a uuid no longer in the store is skipped, and
		// where several rows share a uuid only the first one found is re-marked.
		for (Contact old: likedFromCurrent){
			Query<Contact> findCurrent = box.query(Contact_.uuid.equal(old.getUuid())).build();
			Contact current = findCurrent.findFirst();
			findCurrent.close();
			if (current != null){
				current.setLiked(true);
				box.put(current);
			}
		}
		return false;
	}
	private static void onContactsSaved(Boolean success) {

	}
	/**
	 * Queues the like-keeping bulk write above; true means only that the task was queued.
	 */
	public boolean saveContactsAsync(List<Contact> contacts) {
		AsyncLoader.getInstance().execute(
				() -> saveContacts(contacts),
				DataModule::onContactsSaved);

		return true;
	}

	/**
	 * Synchronous write on the caller's thread; unlike the bulk save it carries no likes over, so
	 * the object's own liked value is what gets stored.
	 */
	public boolean saveContact(Contact contact){
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Contact> contactEntityBox = boxStore.boxFor(Contact.class);
		long id = contactEntityBox.put(contact);

		return id > 0;
	}

	// region HtmlTemplatePage
	private static Boolean saveHtmlTemplatePages(List<HtmlTemplatePage> htmlTemplatePages) {
		// Same like-keeping sequence as saveContacts, matched by HtmlTemplatePage uuid: read the
		// liked rows, put the list, then re-mark each liked uuid still present.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<HtmlTemplatePage> box = boxStore.boxFor(HtmlTemplatePage.class);

		// store liked
		Query<HtmlTemplatePage> findLiked = box.query(HtmlTemplatePage_.liked.equal(true)).build();
		List<HtmlTemplatePage> likedFromCurrent = findLiked.find();
		findLiked.close();

		box.put(htmlTemplatePages);

		for (HtmlTemplatePage old: likedFromCurrent){
			Query<HtmlTemplatePage> findCurrent = box.query(HtmlTemplatePage_.uuid.equal(old.getUuid())).build();
			HtmlTemplatePage current = findCurrent.findFirst();
			findCurrent.close();
			if (current != null){
				current.setLiked(true);
				box.put(current);
			}
		}
		return false;
	}
	private static void onHtmlTemplatePagesSaved(Boolean success) {

	}
	/**
	 * Queues saveHtmlTemplatePages; its result is dropped by the empty callback.
	 */
	public boolean saveHtmlTemplatePagesAsync(List<HtmlTemplatePage> htmlTemplatePages) {
		AsyncLoader.getInstance().execute(
				() -> saveHtmlTemplatePages(htmlTemplatePages),
				DataModule::onHtmlTemplatePagesSaved);

		return true;
	}

	/**
	 * Single synchronous put with no like carry-over; true when the returned id is above zero.
	 */
	public boolean saveHtmlTemplatePage(HtmlTemplatePage htmlTemplatePage){
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<HtmlTemplatePage> htmlTemplatePageEntityBox = boxStore.boxFor(HtmlTemplatePage.class);
		long id = htmlTemplatePageEntityBox.put(htmlTemplatePage);

		return id > 0;
	}
	// endregion

	private static Boolean saveMediaFiles(List<MediaFile> mediaFiles) {
		// Like-keeping bulk write for media files in the same order as saveContacts; the liked
		// query has to run before the put for the old flags to survive it.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<MediaFile> box = boxStore.boxFor(MediaFile.class);

		// store liked
		Query<MediaFile> findLiked = box.query(MediaFile_.liked.equal(true)).build();
		List<MediaFile> likedFromCurrent = findLiked.find();
		findLiked.close();

		box.put(mediaFiles);

		for (MediaFile old: likedFromCurrent){
			Query<MediaFile> findCurrent = box.query(MediaFile_.uuid.equal(old.getUuid())).build();
			MediaFile current = findCurrent.findFirst();
			findCurrent.close();
			if (current != null){
				current.setLiked(true);
				box.put(current);
			}
		}
		return false;
	}
	private static void onMediaFilesSaved(Boolean success) {

	}
	public boolean saveMediaFilesAsync(List<MediaFile> mediaFiles) {
		AsyncLoader.getInstance().execute(
				() -> saveMediaFiles(mediaFiles),
				DataModule::onMediaFilesSaved);

		return true;
	}

	/**
	 * Single synchronous put; the file's own liked value is stored as given.
	 */
	public boolean saveMediaFile(MediaFile mediaFile){
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<MediaFile> mediaFileEntityBox = boxStore.boxFor(MediaFile.class);
		long id = mediaFileEntityBox.put(mediaFile);

		return id > 0;
	}

	//region Menu
	private static Boolean saveMenus(List<Menu> menus) {
		// Plain bulk put with no like handling, so menu rows take the incoming values as they are.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Menu> box = boxStore.boxFor(Menu.class);

		box.put(menus);
		return false;
	}

	private  static void onMenusSaved(Boolean success) {

	}

	public boolean saveMenusAsync(List<Menu> menus) {
		AsyncLoader.getInstance().execute(
				() -> saveMenus(menus),
				DataModule::onMenusSaved);

		return true;
	}
	//endregion

	//region StaticData
	public boolean saveStaticData(StaticData staticData){
		// Synchronous put of one static data row; an id above zero means it was stored.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<StaticData> staticDataEntityBox = boxStore.boxFor(StaticData.class);
		long id = staticDataEntityBox.put(staticData);
		return id > 0;
	}
	//endregion

	private static Boolean savePerFiles(List<PERFilesEntity> perFiles) {
		// Plain bulk put of the file entries, reached through savePerFilesAsync.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<PERFilesEntity> box = boxStore.boxFor(PERFilesEntity.class);
		box.put(perFiles);
		return false;
	}

	private static void onPerFilesSaved(Boolean success) {

	}

	public boolean savePerFilesAsync(List<PERFilesEntity> perFiles) {
		AsyncLoader.getInstance().execute(
				() -> savePerFiles(perFiles),
				DataModule::onPerFilesSaved);
		return true;
	}

	//region TBMParamPairs
	public boolean saveTbmParamPair(TBMParamPairEntity tbmParamPairEntity){
		// A pair whose parent id is 0 has no parent row yet: a new TBMParamEntity stamped with the
		// current time is stored first, and the id its put returns becomes the pair's parent id,
		// so the pair is saved pointing at a real parent.
		if (tbmParamPairEntity.getParamEntityId() == 0){
			TBMParamEntity paramEntity = new TBMParamEntity();
			BoxStore boxStore = BoxStoreProvider.getStore();
			Box<TBMParamEntity> tbmParamEntityBox = boxStore.boxFor(TBMParamEntity.class);
			paramEntity.setCreatedOn(getCurrentDateTime());
			tbmParamPairEntity.setParamEntityId(tbmParamEntityBox.put(paramEntity));
		}
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<TBMParamPairEntity> tbmParamPairEntityBox = boxStore.boxFor(TBMParamPairEntity.class);
		long id = tbmParamPairEntityBox.put(tbmParamPairEntity);

		boolean isSaved = id > 0;
		if (isSaved){
			// Only after a successful write are the parent's keysStr and keyValueMapStr rebuilt,
			// so they cover this pair together with its siblings.
			refreshTbmParamStrings(tbmParamPairEntity.getParamEntityId());
		}
		return isSaved;
	}
	//endregion

	private static Boolean savePerSets(List<PERSetEntity> perSets) {

		// Parent entities are put before their resource sets; each entity's getResourceSets list
		// then goes into the PERSet box with one put per entity.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<PERSetEntity> box = boxStore.boxFor(PERSetEntity.class);
		box.put(perSets);

		Box<PERSet> boxSet = boxStore.boxFor(PERSet.class);
		for (PERSetEntity setEntity: perSets){
			boxSet.put(setEntity.getResourceSets());
		}

		return false;
	}

	private static void onPerSetsSaved(Boolean success) {
	}
	public boolean savePerSetsAsync(List<PERSetEntity> perSets) {
		AsyncLoader.getInstance().execute(
				() -> savePerSets(perSets),
				DataModule::onPerSetsSaved);

		return true;
	}

	// region TBMParamTemplate
	public boolean saveTbmTemplate(TBMTemplateEntity template){
		// Id 0 marks a template not yet stored, so only new templates get a creation time; an
		// update keeps the createdOn it already has.
		Box<TBMTemplateEntity> tbmParamTemplateEntityBox = BoxStoreProvider.getStore().boxFor(TBMTemplateEntity.class);
		if (template.getId() == 0){
			template.setCreatedOn(getCurrentDateTime());
		}
		long id = tbmParamTemplateEntityBox.put(template);
		return id > 0;
	}
	public boolean deleteTbmTemplate(TBMTemplateEntity template){
		// A null template or one never stored (id 0 or below) returns false without touching the
		// store; otherwise the result is whether remove found and deleted the object.
		if (template == null || template.getId() <= 0){
			return false;
		}
		return BoxStoreProvider.getStore().boxFor(TBMTemplateEntity.class).remove(template);
	}
	//endregion

	//region getContacts
	public List<Contact> getContactsBySection(String sectionUuid) {
		// Returns the section's contacts sorted by displayOrder with flag 1, ObjectBox's
		// DESCENDING, so the highest order comes first.
		List<Contact> contactsRet;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<Contact> queryContactsBySection = boxStore.boxFor(Contact.class).query(
				Contact_.sectionUuid.equal(sectionUuid)).order(Contact_.displayOrder, 1).build();
		contactsRet = queryContactsBySection.find();
		queryContactsBySection.close();

		// Key shared by all by-section reads, e.g. section uuid "s1" gives "section_s1"; the flag
		// is cleared only when rows came back, so a section that is still empty keeps its update
		// flag raised.
		String ukey = "section_" + sectionUuid;
		if (isUpdateFlagSet(ukey)) {
			if (contactsRet != null && contactsRet.size() > 0) {
				// The clear is queued on AsyncLoader, not done before this method returns.
				setUpdateFlagAsync(ukey, false);
			}
		}
		return contactsRet;
	}
	//endregion

	public List<Contact> searchContactsInSection(String sectionUuid, String queryText){
		// The query depends on the arguments: both set matches the text, in any letter case,
		// inside address, email, title, phone number or website within the section; a null text
		// lists the whole section; a null section returns an empty list without querying. Example:
		// ("s1", "gmail") keeps the contacts of s1 where any of those five fields contains "gmail"
		// in any case.
		List<Contact> contactsRet = null;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Contact> boxContact = boxStore.boxFor(Contact.class);
		Query<Contact> queryContact;
		if (sectionUuid != null && queryText != null){
			QueryCondition<Contact> cond = Contact_.sectionUuid.equal(sectionUuid)
					.and((Contact_.address.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE)
					.or(Contact_.email.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE))
					.or(Contact_.title.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE))
					.or(Contact_.phoneNumber.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE))
					.or(Contact_.website.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE))));
			queryContact = boxContact.query(
					cond).order(Contact_.displayOrder, 1).build();
		}
		else if (sectionUuid != null && queryText == null){
			queryContact = boxContact.query(
					Contact_.sectionUuid.equal(sectionUuid)).order(Contact_.displayOrder, 1).build();
		}
		else if (sectionUuid == null && queryText != null){
			queryContact = null;
		}
		else{
			queryContact = null;
		}
		if (queryContact != null) {
			contactsRet = queryContact.find();
			queryContact.close();
		}

		// Null only when no query ran, so callers always receive a list.
		if (contactsRet == null){
			contactsRet = new ArrayList<>();
		}

		return contactsRet;
	}

	//region getLikedContacts
	public List<Contact> getLikedContacts() {
		// Liked contacts from every section, highest displayOrder first; any exception while
		// querying is logged and turned into an empty list.
		List<Contact> contactsRet;
		try {
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<Contact> queryContactByLiked = boxStore.boxFor(Contact.class).query(
					Contact_.liked.equal(true)).order(Contact_.displayOrder, 1).build();
			contactsRet = (List<Contact>) queryContactByLiked.find();
			queryContactByLiked.close();
		} catch (Exception e) {
			contactsRet = new ArrayList<Contact>();
			AppContainer.getInstance().getLogger().logError(tag, "[37]getContactLiked:", e);
		}
		return contactsRet;
	}
	//endregion

	//region HtmlTemplatePages
	public List<HtmlTemplatePage> getHtmlTemplatePagesBySection(String sectionUuid) {
		// Same read-then-clear-flag handling as getContactsBySection, over the template pages of
		// the section.
		List<HtmlTemplatePage> htmlTemplatePagesRet;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<HtmlTemplatePage> queryHtmlTemplatePageBySection = boxStore.boxFor(HtmlTemplatePage.class).query(
				HtmlTemplatePage_.sectionUuid.equal(sectionUuid)).order(HtmlTemplatePage_.displayOrder, 1).build();
		htmlTemplatePagesRet = queryHtmlTemplatePageBySection.find();
		queryHtmlTemplatePageBySection.close();

		String ukey = "section_" + sectionUuid;
		if (isUpdateFlagSet(ukey)) {
			if (htmlTemplatePagesRet != null && htmlTemplatePagesRet.size() > 0) {
				setUpdateFlagAsync(ukey, false);
			}
		}
		return htmlTemplatePagesRet;
	}
	/**
	 * Text is matched against the page title only; a null section gives an empty list whatever the
	 * text.
	 */
	public List<HtmlTemplatePage> searchHtmlTemplatePagesInSection(String sectionUuid, String queryText){
		List<HtmlTemplatePage> htmlTemplatePagesRet = null;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<HtmlTemplatePage> boxHtmlTemplatePage = boxStore.boxFor(HtmlTemplatePage.class);
		Query<HtmlTemplatePage> queryHtmlTemplatePage;
		if (sectionUuid != null && queryText != null){
			QueryCondition<HtmlTemplatePage> cond = HtmlTemplatePage_.sectionUuid.equal(sectionUuid)
					.and(HtmlTemplatePage_.title.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE));
			queryHtmlTemplatePage = boxHtmlTemplatePage.query(
					cond).order(HtmlTemplatePage_.displayOrder, 1).build();
		}
		else if (sectionUuid != null && queryText == null){
			queryHtmlTemplatePage = boxHtmlTemplatePage.query(
					HtmlTemplatePage_.sectionUuid.equal(sectionUuid)).order(HtmlTemplatePage_.displayOrder, 1).build();
		}
		else {
			queryHtmlTemplatePage = null;
		}
		if (queryHtmlTemplatePage != null) {
			htmlTemplatePagesRet = queryHtmlTemplatePage.find();
			queryHtmlTemplatePage.close();
		}

		if (htmlTemplatePagesRet == null){
			htmlTemplatePagesRet = new ArrayList<>();
		}

		return htmlTemplatePagesRet;
	}

	//region getLikedHtmlTemplatePages
	public List<HtmlTemplatePage> getLikedHtmlTemplatePages() {
		// Liked pages of every section; a failing query is logged and yields an empty list instead
		// of an exception.
		List<HtmlTemplatePage> htmlTemplatePagesRet;
		try {
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<HtmlTemplatePage> queryHtmlTemplatePageByLiked = boxStore.boxFor(HtmlTemplatePage.class).query(
					HtmlTemplatePage_.liked.equal(true)).order(HtmlTemplatePage_.displayOrder, 1).build();
			htmlTemplatePagesRet = (List<HtmlTemplatePage>) queryHtmlTemplatePageByLiked.find();
			queryHtmlTemplatePageByLiked.close();
		} catch (Exception e) {
			htmlTemplatePagesRet = new ArrayList<HtmlTemplatePage>();
			AppContainer.getInstance().getLogger().logError(tag, "[65]getHtmlTemplatePageLiked:" + e.getMessage(), e);
		}
		return htmlTemplatePagesRet;
	}
	//endregion

	//region MediaFilesQueries
	public List<MediaFile> getMediaFilesBySection(String sectionUuid) {
		// By-section read that also clears the "section_" + uuid flag when the section returned
		// any files.
		List<MediaFile> mediaFilesRet;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<MediaFile> queryMediaFileBySection = boxStore.boxFor(MediaFile.class).query(
				MediaFile_.sectionUuid.equal(sectionUuid)).order(MediaFile_.displayOrder, 1).build();
		mediaFilesRet = queryMediaFileBySection.find();
		queryMediaFileBySection.close();

		String ukey = "section_" + sectionUuid;
		if (isUpdateFlagSet(ukey)) {
			if (mediaFilesRet != null && mediaFilesRet.size() > 0) {
				setUpdateFlagAsync(ukey, false);
			}
		}
		return mediaFilesRet;
	}
	/**
	 * Text is matched against title or url, in any letter case, inside the section; a null section
	 * gives an empty list.
	 */
	public List<MediaFile> searchMediaFilesInSection(String sectionUuid, String queryText){
		List<MediaFile> mediaFilesRet = null;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<MediaFile> boxMediaFile = boxStore.boxFor(MediaFile.class);
		Query<MediaFile> queryMediaFile;
		if (sectionUuid != null && queryText != null){
			QueryCondition<MediaFile> cond = MediaFile_.sectionUuid.equal(sectionUuid)
					.and(MediaFile_.title.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE)
					.or(MediaFile_.url.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE)));
			queryMediaFile = boxMediaFile.query(
					cond).order(MediaFile_.displayOrder, 1).build();
		}
		else if (sectionUuid != null && queryText == null){
			queryMediaFile = boxMediaFile.query(
					MediaFile_.sectionUuid.equal(sectionUuid)).order(MediaFile_.displayOrder, 1).build();
		}
		else {
			queryMediaFile = null;
		}
		if (queryMediaFile != null) {
			mediaFilesRet = queryMediaFile.find();
			queryMediaFile.close();
		}

		if (mediaFilesRet == null){
			mediaFilesRet = new ArrayList<>();
		}

		return mediaFilesRet;
	}

	//region getLikedMediaFiles
	public List<MediaFile> getLikedMediaFiles() {
		// Liked media files across sections, highest displayOrder first; errors are logged and
		// give an empty list.
		List<MediaFile> mediaFilesRet;
		try {
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<MediaFile> queryMediaFileByLiked = boxStore.boxFor(MediaFile.class).query(
					MediaFile_.liked.equal(true)).order(MediaFile_.displayOrder, 1).build();
			mediaFilesRet = (List<MediaFile>) queryMediaFileByLiked.find();
			queryMediaFileByLiked.close();
		} catch (Exception e) {
			mediaFilesRet = new ArrayList<MediaFile>();
			AppContainer.getInstance().getLogger().logError(tag, "[71]getMediaFileLiked:" + e.getMessage(), e);
		}
		return mediaFilesRet;
	}
	//endregion
	//endregion

	//region MenuQueries
	public Menu getMenuByUuid(String uuid) {
		// First menu with this uuid, or null when none matches.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<Menu> queryMenuByUuid = boxStore.boxFor(Menu.class).query(Menu_.uuid.equal(uuid)).build();
		Menu unique = queryMenuByUuid.findFirst();
		queryMenuByUuid.close();
		return unique;
	}

	/**
	 * Searches every menu for a title containing the text in any letter case, highest displayOrder
	 * first.
	 */
	public List<Menu> searchMenus(String title) {
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<Menu> queryMenuByTitle = boxStore.boxFor(Menu.class).query(Menu_.title.contains(title, QueryBuilder.StringOrder.CASE_INSENSITIVE)).order(Menu_.displayOrder, 1).build();
		List<Menu> menuRet = queryMenuByTitle.find();
		queryMenuByTitle.close();
		return menuRet;
	}
	//endregion

	//region QuotesQueries
	public List<Quote> getQuotesBySection(String sectionUuid) {
		// Same flag handling as the other by-section reads: the section's key is cleared only once
		// quotes for it exist.
		List<Quote> quotesRet;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<Quote> queryQuoteBySection = boxStore.boxFor(Quote.class).query(
				Quote_.sectionUuid.equal(sectionUuid)).order(Quote_.displayOrder, 1).build();
		quotesRet = queryQuoteBySection.find();
		queryQuoteBySection.close();

		String ukey = "section_" + sectionUuid;
		if (isUpdateFlagSet(ukey)) {
			if (quotesRet != null && quotesRet.size() > 0) {
				setUpdateFlagAsync(ukey, false);
			}
		}
		return quotesRet;
	}
	/**
	 * Text is matched against quote content only; a null section gives an empty list.
	 */
	public List<Quote> searchQuotesInSection(String sectionUuid, String queryText){
		List<Quote> quotesRet = null;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Quote> boxQuote = boxStore.boxFor(Quote.class);
		Query<Quote> queryQuote;
		if (sectionUuid != null && queryText != null){
			QueryCondition<Quote> cond = Quote_.sectionUuid.equal(sectionUuid)
					.and(Quote_.content.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE));
			queryQuote = boxQuote.query(
					cond).order(Quote_.displayOrder, 1).build();
		}
		else if (sectionUuid != null && queryText == null){
			queryQuote = boxQuote.query(
					Quote_.sectionUuid.equal(sectionUuid)).order(Quote_.displayOrder, 1).build();
		}
		else {
			queryQuote = null;
		}
		if (queryQuote != null) {
			quotesRet = queryQuote.find();
			queryQuote.close();
		}

		if (quotesRet == null){
			quotesRet = new ArrayList<>();
		}

		return quotesRet;
	}

	/**
	 * Liked quotes across sections; a failing query is logged and gives an empty list.
	 */
	public List<Quote> getLikedQuotes() {
		List<Quote> quotesRet;
		try {
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<Quote> queryQuoteByLiked = boxStore.boxFor(Quote.class).query(
					Quote_.liked.equal(true)).order(Quote_.displayOrder, 1).build();
			quotesRet = (List<Quote>) queryQuoteByLiked.find();
			queryQuoteByLiked.close();
		} catch (Exception e) {
			quotesRet = new ArrayList<Quote>();
			AppContainer.getInstance().getLogger().logError(tag, "[77]getQuoteLiked:" + e.getMessage(), e);
		}
		return quotesRet;
	}
	//endregion

	//region SectionQueries
	public Section getSectionByUuid(String sectionUuid) {
		// First section with this uuid, or null when none matches.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<Section> querySection = boxStore.boxFor(Section.class).query(
				Section_.uuid.equal(sectionUuid)).build();
		Section sectionRet = querySection.findFirst();
		querySection.close();
		return sectionRet;
	}

	/**
	 * Searches the sections of one menu: with both arguments it filters by menu and title
	 * substring in any case, a null title lists the menu's sections, and a null menu uuid returns
	 * an empty list.
	 */
	public List<Section> searchSectionsInMenu(String menuUuid, String title){
		List<Section> sectionsRet = null;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Section> boxSection = boxStore.boxFor(Section.class);
		Query<Section> querySection;
		if (menuUuid != null && title != null){
			QueryCondition<Section> cond = Section_.menuUuid.equal(menuUuid)
					.and(Section_.title.contains(title, QueryBuilder.StringOrder.CASE_INSENSITIVE));
			querySection = boxSection.query(
					cond).order(Section_.displayOrder, 1).build();
		}
		else if (menuUuid != null && title == null){
			querySection = boxSection.query(
					Section_.menuUuid.equal(menuUuid)).order(Section_.displayOrder, 1).build();
		}
		else {
			querySection = null;
		}
		if (querySection != null) {
			sectionsRet = querySection.find();
			querySection.close();
		}

		if (sectionsRet == null){
			sectionsRet = new ArrayList<>();
		}

		return sectionsRet;
	}

	/**
	 * Sections of one type whose tags contain the exact element "LIKES", highest displayOrder
	 * first; errors are logged and produce an empty list.
	 */
	public List<Section> getSectionsByTypeWithLikes(Long sectionType) {
		List<Section> sectionsRet;
		try {
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<Section> querySectionByTypeLiked = boxStore.boxFor(Section.class).query(
					Section_.sectionType.equal(sectionType).and(
							Section_.tags.containsElement("LIKES"))).order(Section_.displayOrder, 1).build();
			sectionsRet = (List<Section>) querySectionByTypeLiked.find();
			querySectionByTypeLiked.close();
		} catch (Exception e) {
			sectionsRet = new ArrayList<Section>();
			AppContainer.getInstance().getLogger().logError(tag, "[52]getSectionBySectionTypeAndLikesEnable:" + e.getMessage(), e);
		}
		return sectionsRet;
	}

	/**
	 * Every section of the given type, whatever its tags.
	 */
	public List<Section> getSectionsByType(Long sectionType) {
		Query<Section> query = BoxStoreProvider.getStore().boxFor(Section.class).query(
				Section_.sectionType.equal(sectionType)).order(Section_.displayOrder, 1).build();
		List<Section> sectionsRet = query.find();
		query.close();
		return sectionsRet;
	}

	/**
	 * Same "LIKES" tag filter as getSectionsByTypeWithLikes without the type condition.
	 */
	public List<Section> getSectionsWithLikes() {
		List<Section> sectionsRet;
		try {
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<Section> querySectionByTypeLiked = boxStore.boxFor(Section.class).query(
					Section_.tags.containsElement("LIKES")).order(Section_.displayOrder, 1).build();
			sectionsRet = (List<Section>) querySectionByTypeLiked.find();
			querySectionByTypeLiked.close();
		} catch (Exception e) {
			sectionsRet = new ArrayList<Section>();
			AppContainer.getInstance().getLogger().logError(tag, "[54]getSectionByLikesEnable:" + e.getMessage(), e);
		}
		return sectionsRet;
	}
	//endregion

	private static Boolean saveQuotes(List<Quote> quotes) {
		// Like-keeping bulk write for quotes, following saveContacts: read liked rows, put the
		// list, re-mark surviving uuids.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Quote> box = boxStore.boxFor(Quote.class);

		// store liked
		Query<Quote> findLiked = box.query(Quote_.liked.equal(true)).build();
		List<Quote> likedFromCurrent = findLiked.find();
		findLiked.close();

		box.put(quotes);

		for (Quote old: likedFromCurrent){
			Query<Quote> findCurrent = box.query(Quote_.uuid.equal(old.getUuid())).build();
			Quote current = findCurrent.findFirst();
			findCurrent.close();
			if (current != null){
				current.setLiked(true);
				box.put(current);
			}
		}
		return false;
	}
	private static void onQuotesSaved(Boolean success) {

	}
	public boolean saveQuotesAsync(List<Quote> quotes) {
		AsyncLoader.getInstance().execute(
				() -> saveQuotes(quotes),
				DataModule::onQuotesSaved);

		return true;
	}

	/**
	 * Single synchronous put; the quote's liked value is stored as given.
	 */
	public boolean saveQuote(Quote quote){
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Quote> quoteEntityBox = boxStore.boxFor(Quote.class);
		long id = quoteEntityBox.put(quote);
		return id > 0;
	}

	private static void onSectionsSaved(Boolean success){

	}
	/**
	 * Queues saveSections; true does not report the write's outcome.
	 */
	public boolean saveSectionsAsync(List<Section> sections) {
		AsyncLoader.getInstance().execute(
				() -> saveSections(sections),
				DataModule::onSectionsSaved);

		return true;
	}
	/**
	 * Sections are put as they come; no liked flag is carried over for them.
	 */
	private static Boolean saveSections(List<Section> sections) {
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Section> sectionBox = boxStore.boxFor(Section.class);
		sectionBox.put(sections);
		return false;
	}

	private static void onSimilarAppLinksSaved(Boolean success){

	}
	private static Boolean saveSimilarAppLinks(List<SimilarAppLinkEntity> list) {
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<SimilarAppLinkEntity> similarAppLinkEntityBox = boxStore.boxFor(SimilarAppLinkEntity.class);
		similarAppLinkEntityBox.put(list);
		return false;
	}

	public boolean saveSimilarAppLinksAsync(List<SimilarAppLinkEntity> list) {
		AsyncLoader.getInstance().execute(
				() -> saveSimilarAppLinks(list),
				DataModule::onSimilarAppLinksSaved);

		return true;
	}

	//region SocialMediaLinks
	private static void onSocialMediaLinksSaved(Boolean success){
	}

	/**
	 * Plain bulk put of the social media links.
	 */
	private static Boolean saveSocialMediaLinks(List<SocialMediaLink> list) {
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<SocialMediaLink> socialMediaLinkEntityBox = boxStore.boxFor(SocialMediaLink.class);

		socialMediaLinkEntityBox.put(list);
		return false;
	}

	public boolean saveSocialMediaLinksAsync(List<SocialMediaLink> list) {
		AsyncLoader.getInstance().execute(
				() -> saveSocialMediaLinks(list),
				DataModule::onSocialMediaLinksSaved);

		return true;
	}
	//endregion

	//region StoriesQueries
	public List<Story> getStoriesBySection(String sectionUuid) {
		// Stories of one section, highest displayOrder first, with the shared "section_" flag
		// cleared when any were found.
		List<Story> storiesRet;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<Story> queryStoryBySection = boxStore.boxFor(Story.class).query(
				Story_.sectionUuid.equal(sectionUuid)).order(Story_.displayOrder, 1).build();
		storiesRet = queryStoryBySection.find();
		queryStoryBySection.close();

		String ukey = "section_" + sectionUuid;
		if (isUpdateFlagSet(ukey)) {
			if (storiesRet != null && storiesRet.size() > 0) {
				setUpdateFlagAsync(ukey, false);
			}
		}
		return storiesRet;
	}
	/**
	 * Text is matched against title or content in any letter case; a null section gives an empty
	 * list.
	 */
	public List<Story> searchStoriesInSection(String sectionUuid, String queryText){
		List<Story> storiesRet = null;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Story> boxStory = boxStore.boxFor(Story.class);
		Query<Story> queryStory;
		if (sectionUuid != null && queryText != null){
			QueryCondition<Story> cond = Story_.sectionUuid.equal(sectionUuid)
					.and(Story_.title.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE)
							.or(Story_.content.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE)));
			queryStory = boxStory.query(
					cond).order(Story_.displayOrder, 1).build();
		}
		else if (sectionUuid != null && queryText == null){
			queryStory = boxStory.query(
					Story_.sectionUuid.equal(sectionUuid)).order(Story_.displayOrder, 1).build();
		}
		else {
			queryStory = null;
		}
		if (queryStory != null) {
			storiesRet = queryStory.find();
			queryStory.close();
		}

		if (storiesRet == null){
			storiesRet = new ArrayList<>();
		}

		return storiesRet;
	}

	/**
	 * Liked stories across sections; errors are logged and give an empty list.
	 */
	public List<Story> getLikedStories() {
		List<Story> storiesRet;
		try {
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<Story> queryStoryByLiked = boxStore.boxFor(Story.class).query(
					Story_.liked.equal(true)).order(Story_.displayOrder, 1).build();
			storiesRet = (List<Story>) queryStoryByLiked.find();
			queryStoryByLiked.close();
		} catch (Exception e) {
			storiesRet = new ArrayList<Story>();
			AppContainer.getInstance().getLogger().logError(tag, "getStoryLiked:" + e.getMessage(), e);
		}
		return storiesRet;
	}
	//endregion

	private static Boolean saveStories(List<Story> stories) {
		// Like-keeping bulk write for stories in the same order as saveContacts.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Story> box = boxStore.boxFor(Story.class);

		// store liked
		Query<Story> findLiked = box.query(Story_.liked.equal(true)).build();
		List<Story> likedFromCurrent = findLiked.find();
		findLiked.close();

		box.put(stories);

		for (Story old: likedFromCurrent){
			Query<Story> findCurrent = box.query(Story_.uuid.equal(old.getUuid())).build();
			Story current = findCurrent.findFirst();
			findCurrent.close();
			if (current != null){
				current.setLiked(true);
				box.put(current);
			}
		}
		return false;
	}
	private static void onStoriesSaved(Boolean success) {

	}
	public boolean saveStoriesAsync(List<Story> stories) {
		AsyncLoader.getInstance().execute(
				() -> saveStories(stories),
				DataModule::onStoriesSaved);

		return true;
	}

	/**
	 * Single synchronous put; the story's liked value is stored as given.
	 */
	public boolean saveStory(Story story){
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<Story> storyEntityBox = boxStore.boxFor(Story.class);
		long id = storyEntityBox.put(story);
		return id > 0;
	}

	private static Boolean saveWebUrls(List<WebUrl> webUrls) {
		// Like-keeping bulk write for web urls: liked rows are read before the put and re-marked
		// by uuid after it.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<WebUrl> box = boxStore.boxFor(WebUrl.class);

		// store liked
		Query<WebUrl> findLiked = box.query(WebUrl_.liked.equal(true)).build();
		List<WebUrl> likedFromCurrent = findLiked.find();
		findLiked.close();

		box.put(webUrls);

		for (WebUrl old: likedFromCurrent){
			Query<WebUrl> findCurrent = box.query(WebUrl_.uuid.equal(old.getUuid())).build();
			WebUrl current = findCurrent.findFirst();
			findCurrent.close();
			if (current != null){
				current.setLiked(true);
				box.put(current);
			}
		}
		return false;
	}
	private static void onWebUrlsSaved(Boolean success) {

	}
	public boolean saveWebUrlsAsync(List<WebUrl> webUrls) {
		AsyncLoader.getInstance().execute(
				() -> saveWebUrls(webUrls),
				DataModule::onWebUrlsSaved);

		return true;
	}

	public boolean saveWebUrl(WebUrl webUrl){
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<WebUrl> webUrlEntityBox = boxStore.boxFor(WebUrl.class);
		long id = webUrlEntityBox.put(webUrl);
		return id > 0;
	}

	//region WebUrlsQueries
	public List<WebUrl> getWebUrlsBySection(String sectionUuid) {
		// Web urls of one section with the shared flag handling of the other by-section reads.
		List<WebUrl> webUrlsRet;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<WebUrl> queryWebUrlBySection = boxStore.boxFor(WebUrl.class).query(
				WebUrl_.sectionUuid.equal(sectionUuid)).order(WebUrl_.displayOrder, 1).build();
		webUrlsRet = queryWebUrlBySection.find();
		queryWebUrlBySection.close();

		String ukey = "section_" + sectionUuid;
		if (isUpdateFlagSet(ukey)) {
			if (webUrlsRet != null && webUrlsRet.size() > 0) {
				setUpdateFlagAsync(ukey, false);
			}
		}
		return webUrlsRet;
	}
	public List<WebUrl> searchWebUrlsInSection(String sectionUuid, String queryText){
		// Text is matched against title or url in any letter case; a null section gives an empty
		// list.
		List<WebUrl> webUrlsRet = null;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<WebUrl> boxWebUrl = boxStore.boxFor(WebUrl.class);
		Query<WebUrl> queryWebUrl;
		if (sectionUuid != null && queryText != null){
			QueryCondition<WebUrl> cond = WebUrl_.sectionUuid.equal(sectionUuid)
					.and(WebUrl_.title.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE)
							.or(WebUrl_.url.contains(queryText, QueryBuilder.StringOrder.CASE_INSENSITIVE)));
			queryWebUrl = boxWebUrl.query(
					cond).order(WebUrl_.displayOrder, 1).build();
		}
		else if (sectionUuid != null && queryText == null){
			queryWebUrl = boxWebUrl.query(
					WebUrl_.sectionUuid.equal(sectionUuid)).order(WebUrl_.displayOrder, 1).build();
		}
		else {
			queryWebUrl = null;
		}
		if (queryWebUrl != null) {
			webUrlsRet = queryWebUrl.find();
			queryWebUrl.close();
		}

		if (webUrlsRet == null){
			webUrlsRet = new ArrayList<>();
		}

		return webUrlsRet;
	}

	public List<WebUrl> getLikedWebUrls() {
		// Liked web urls across sections; errors are logged and give an empty list.
		List<WebUrl> webUrlsRet;
		try {
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<WebUrl> queryWebUrlByLiked = boxStore.boxFor(WebUrl.class).query(
					WebUrl_.liked.equal(true)).order(WebUrl_.displayOrder, 1).build();
			webUrlsRet = (List<WebUrl>) queryWebUrlByLiked.find();
			queryWebUrlByLiked.close();
		} catch (Exception e) {
			webUrlsRet = new ArrayList<WebUrl>();
			AppContainer.getInstance().getLogger().logError(tag, "getWebUrlLiked:" + e.getMessage(), e);
		}
		return webUrlsRet;
	}
	//endregion

	// region StaticData
	//region getStaticDataById
	public StaticData getStaticDataById(String id) {
		// Looks the row up by its string id field, not by the ObjectBox object id; null when
		// absent.
		StaticData staticDataRet = null;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Query<StaticData> queryStaticData = boxStore.boxFor(StaticData.class).query(StaticData_.id.equal(id)).build();
		staticDataRet = (StaticData) queryStaticData.findFirst();
		queryStaticData.close();
		return staticDataRet;
	}
	//endregion

	//region getAllStaticData
	public List<StaticData> getAllStaticData() {
		// Every row whose string id is not null, so rows with a null id are left out; errors are
		// logged and give an empty list.
		List<StaticData> staticDataRet;
		try {
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<StaticData> queryStaticDataAll = boxStore.boxFor(StaticData.class).query(StaticData_.id.notNull()).build();
			staticDataRet = (List<StaticData>) queryStaticDataAll.find();
			queryStaticDataAll.close();
		} catch (Exception e) {
			staticDataRet = new ArrayList<StaticData>();
			AppContainer.getInstance().getLogger().logError(tag, "[97]getStaticDataLiked:" + e.getMessage(), e);
		}
		return staticDataRet;
	}
	//endregion

	//region delete
	public boolean deleteStaticData(String id) {
		// The string id is resolved to its row first because remove needs the stored object; a
		// missing row or one with object id 0 or below returns false.
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<StaticData> box = boxStore.boxFor(StaticData.class);
		Query<StaticData> query = box.query(StaticData_.id.equal(id)).build();
		StaticData p = query.findFirst();
		query.close();
		if (p != null && p.getObjectId() > 0) {
			return box.remove(p);
		}
		return false;
	}
	//endregion
	// endregion

	//region TBMTemplates
	public TBMTemplateEntity getTbmTemplate(long id) {
		// Id 0 is never a stored ObjectBox id, so it returns null without a lookup; other ids give
		// null when no such template exists.
		if (id == 0) {
			return null;
		}
		Box<TBMTemplateEntity> tbmTemplateEntityBox = BoxStoreProvider.getStore().boxFor(TBMTemplateEntity.class);
		return tbmTemplateEntityBox.get(id);
	}

	public List<TBMTemplateEntity> getTbmTemplates() {
		Box<TBMTemplateEntity> tbmTemplateEntityBox = BoxStoreProvider.getStore().boxFor(TBMTemplateEntity.class);
		return tbmTemplateEntityBox.getAll();
	}

	public long countTbmTemplates() {
		Box<TBMTemplateEntity> tbmTemplateEntityBox = BoxStoreProvider.getStore().boxFor(TBMTemplateEntity.class);
		return tbmTemplateEntityBox.count();
	}

	//endregion

	//region BgImageFilesManagement
	public void fetchBgImageUrls(BaseActivity activity, String categories, AsyncLoader.LoadCallback<List<String>> listener) {
		// Loads media files for the categories through ContentRepository and hands them to
		// filterImageUrls, which passes only image URLs on to the listener.
		ContentRepository.getInstance().fetchMediaFiles(activity, categories, null, (sectionFiles, exception) -> DataModule.filterImageUrls(listener, sectionFiles, exception));
	}
	/**
	 * Keeps files whose URL ends in .jpg, .jpeg, .png or .webp in any letter case, comparing an
	 * upper-cased copy but adding the original URL. Example: "a/Pic.JpG" becomes "A/PIC.JPG",
	 * which ends with ".JPG", so "a/Pic.JpG" is added; a null URL compares as "" and is dropped.
	 * The listener gets the list in both branches, empty when no files arrived.
	 */
	private static void filterImageUrls(AsyncLoader.LoadCallback<List<String>> listener, List<MediaFile> listSectionUrls, String exception) {
		List<String> ret = new ArrayList<>();
		if (listSectionUrls != null && listSectionUrls.size() > 0){
			for (MediaFile mediaFile : listSectionUrls) {
				String ext = mediaFile.getUrl() == null ? "" : mediaFile.getUrl().toUpperCase();
				if (ext.endsWith(".JPG")
					|| ext.endsWith(".JPEG")
					|| ext.endsWith(".PNG")
					|| ext.endsWith(".WEBP")){
					ret.add(mediaFile.getUrl());
				}
			}
			listener.onLoaded(ret);
		}
		else
			listener.onLoaded(ret);
	}

	public void fetchQuoteContents(BaseActivity activity, String categories, AsyncLoader.LoadCallback<List<String>> listener) {
		// Loads quotes for the categories and passes on their content strings, one per quote in
		// the order received.
		ContentRepository.getInstance().fetchQuotes(activity, categories, null, (sectionFiles, exception) -> DataModule.collectQuoteContents(listener, sectionFiles, exception));
	}
	/**
	 * Null or empty input gives an empty list; a quote with null content still adds a null entry.
	 */
	private static void collectQuoteContents(AsyncLoader.LoadCallback<List<String>> listener, List<Quote> listSectionUrls, String exception) {
		List<String> ret = new ArrayList<>();
		if (listSectionUrls != null && listSectionUrls.size() > 0){
			for (Quote quote : listSectionUrls) {
				ret.add(quote.getContent());
			}
			listener.onLoaded(ret);
		}
		else
			listener.onLoaded(ret);
	}

	/**
	 * Reads the background image section keys from the app config and loads those sections, giving
	 * the listener one PERFilesEntity per section; no keys, or an exception while this method
	 * runs, give an empty list.
	 */
	public void fetchBgImageFiles(BaseActivity activity, AsyncLoader.LoadCallback<List<PERFilesEntity>> listener) {
		List<PERFilesEntity> ret = new ArrayList<>();
		try {
			List<String> splitList = new ArrayList<>();
			String[] bgImagesKeys = AppContainer.getInstance().getConfig().getBgImageSectionKeys();

			// No keys: answer at once with the empty list and do not call the repository.
			if (bgImagesKeys == null || bgImagesKeys.length == 0){
				listener.onLoaded(ret);
			}
			else {
				// Only entries that split into exactly three ";" parts count, and only their first
				// part is kept. Example: "u1;a;b", "bad", "u2;c;d" yield keysStr "u1,u2". If none
				// qualify, keysStr is "" and loadSectionFiles is still called with it.
				for (String item: bgImagesKeys){
					String[] parts = item.split(";");
					if (parts != null && parts.length == 3){
						splitList.add(parts[0]);
					}
				}
				String keysStr = String.join(",", splitList);

				// The listener is answered from collectSectionBgFiles once the repository
				// responds; this method returns before then.
				ContentRepository.getInstance().loadSectionFiles(activity, null, keysStr, (sections, exception) -> DataModule.collectSectionBgFiles(ret, listener, sections, exception));
			}
		} catch (Exception e) {
			AppContainer.getInstance().getLogger().log(tag, "getBgImagesFromSections:" + e.getMessage());
			// Reached when anything above throws; the listener still gets the empty list so the
			// caller receives an answer.
			listener.onLoaded(ret);
		}
	}

	/**
	 * The quote counterpart of fetchBgImageFiles: one PERFilesEntity per quote section the app
	 * configuration names (getQuoteUuidArray); none configured gives an empty list at once.
	 */
	public void loadQuoteEntities(BaseActivity activity, AsyncLoader.LoadCallback<List<PERFilesEntity>> listener) {
		List<PERFilesEntity> ret = new ArrayList<>();
		String[] quoteUuids = AppContainer.getInstance().getAppFlowModule().getQuoteUuidArray();
		if (quoteUuids == null || quoteUuids.length == 0) {
			listener.onLoaded(ret);
			return;
		}
		// Uuids are joined with commas, e.g. {"q1", "q2"} becomes "q1,q2", the same form
		// fetchBgImageFiles builds.
		ContentRepository.getInstance().loadSectionFiles(activity, null, String.join(",", quoteUuids), (sections, exception) -> DataModule.collectSectionBgFiles(ret, listener, sections, exception));
	}

	/**
	 * Turns each section into a PERFilesEntity holding its uuid, its logo as url and its title,
	 * appending to the list the caller created; a null section list leaves that list empty, and
	 * the listener is called exactly once either way.
	 */
	private static void collectSectionBgFiles(List<PERFilesEntity> ret, AsyncLoader.LoadCallback<List<PERFilesEntity>> listener, List<Section> listSectionUrls, String exception) {
		if (listSectionUrls != null){
			for (Section section: listSectionUrls){
				PERFilesEntity f = new PERFilesEntity();
				f.setUuid(section.getUuid());
				f.setUrl(section.getLogo());
				f.setTitle(section.getTitle());
				ret.add(f);
			}
		}
		listener.onLoaded(ret);
	}
	//endregion

	//region flags
	private static void onUpdateFlagSaved(Integer success){

	}
	/**
	 * Queues an insert-or-update of the flag for ukey; returns before the write happens.
	 */
	public void setUpdateFlagAsync(String ukey, boolean isUpdateNeeded) {
		AsyncLoader.getInstance().execute(
				() -> updateFlagOrDefault(ukey, isUpdateNeeded),
				DataModule::onUpdateFlagSaved);
	}
	/**
	 * Finds the row for ukey or creates one, then sets its flag and puts it; a null key returns
	 * without writing. The -1 result is discarded by onUpdateFlagSaved.
	 */
	private static Integer updateFlagOrDefault(String ukey, boolean isUpdateNeeded) {
		if (ukey == null) {
			return -1;
		}
		Integer ret = -1;
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<UpdateLogEntity> box = boxStore.boxFor(UpdateLogEntity.class);
		Query<UpdateLogEntity> find = box.query(UpdateLogEntity_.updateKey.equal(ukey)).build();
		UpdateLogEntity entity = find.findFirst();
		find.close();

		if (entity == null){
			entity = new UpdateLogEntity();
			entity.setUpdateKey(ukey);
		}

		entity.setUpdateFlag(isUpdateNeeded);
		box.put(entity);

		return ret;
	}

	/**
	 * False for a null key or a key with no row; otherwise the stored flag.
	 */
	public boolean isUpdateFlagSet(String uKey) {
		if (uKey == null){
			return false;
		}
		boolean ret = false;
		Query<UpdateLogEntity> updateLogEntity;
		BoxStore boxStore = BoxStoreProvider.getStore();
		updateLogEntity = boxStore.boxFor(UpdateLogEntity.class).query(UpdateLogEntity_.updateKey.equal(uKey)).build();
		UpdateLogEntity u = updateLogEntity.findFirst();
		updateLogEntity.close();

		if (u != null){
			ret = u.isUpdateFlag();
		}
		return ret;
	}
	//endregion

	//region updateTime
	private static void onUpdateTimeSaved(Integer success){

	}
	/**
	 * Queues saveUpdateTime; note that the task passes the arguments in time, key order.
	 */
	public void setUpdateTimeAsync(String ukey, Long updateTime) {
		AsyncLoader.getInstance().execute(
				() -> saveUpdateTime(updateTime, ukey),
				DataModule::onUpdateTimeSaved);
	}
	/**
	 * Raises the update flag only when the new time is later than the stored one, and only while
	 * the flag is down; while it is up, time and flag stay as they are. Example: stored 100, flag
	 * down; time 150 raises the flag and stores 150; then 200 changes nothing; once a by-section
	 * read clears the flag, 150 leaves it down because 150 is not later than 150.
	 */
	private static Integer saveUpdateTime(Long updateTime, String uKey) {
		Integer ret = -1;
		if (updateTime == null || uKey == null){
			return ret;
		}

		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<UpdateLogEntity> box = boxStore.boxFor(UpdateLogEntity.class);
		Query<UpdateLogEntity> findQuery;
		findQuery = box.query(UpdateLogEntity_.updateKey.equal(uKey)).build();
		UpdateLogEntity updateLogEntity = findQuery.findFirst();
		findQuery.close();

		if (updateLogEntity == null){
			updateLogEntity = new UpdateLogEntity();
			updateLogEntity.setUpdateKey(uKey);
		}

		// Guarding on the flag keeps a pending update raised until a reader clears it, instead of
		// a later call with an equal time lowering it again.
		if (!updateLogEntity.isUpdateFlag()) {
			updateLogEntity.setUpdateFlag(updateTime > updateLogEntity.getUpdateTime());
			updateLogEntity.setUpdateTime(updateTime);
		}

		box.put(updateLogEntity);

		return ret;
	}
	//endregion

	//region deleteUpdateLogs
	private static void onUpdateLogsCleared(Integer success){

	}
	/**
	 * Removes every update log row, so every flag then reads as false and the next saveUpdateTime
	 * for a key starts from a fresh row.
	 */
	private static Integer clearUpdateLogs() {
		BoxStore boxStore = BoxStoreProvider.getStore();
		boxStore.boxFor(UpdateLogEntity.class).removeAll();
		return -1;
	}
	/**
	 * Queues the removal; returns before the rows are gone.
	 */
	public void clearUpdateLogsAsync() {
		AsyncLoader.getInstance().execute(
				DataModule::clearUpdateLogs,
				DataModule::onUpdateLogsCleared);
	}
	//endregion

	//region PromotedAppLinks
    private static void onPromotedAppLinksSaved(Boolean success){

    }
	/**
	 * Plain bulk put of the promoted app links.
	 */
	private static Boolean savePromotedAppLinks(List<PromotedAppLinkEntity> list) {

		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<PromotedAppLinkEntity> promotedAppLinkEntityBox = boxStore.boxFor(PromotedAppLinkEntity.class);
		promotedAppLinkEntityBox.put(list);
		return false;
	}

	public boolean savePromotedAppLinksAsync(List<PromotedAppLinkEntity> list) {
		AsyncLoader.getInstance().execute(
				() -> savePromotedAppLinks(list),
				DataModule::onPromotedAppLinksSaved);

		return true;
	}
	//endregion

	//region Preferences
	public void saveCurrentMenu(Menu menu) {
		// Stores the menu's uuid under the "CurrentMenu" preference; a null menu throws
		// NullPointerException before anything is written.
		AppContainer.getInstance().getPreferences().putString2(context, "CurrentMenu", menu.getUuid());
	}
	//endregion

	//region TBMParamEntity
	public TBMParamEntity getTbmParam(long id) {
		// Id 0 returns null without a lookup; otherwise get returns the parameter, or null when it
		// is absent.
		if (id == 0) {
			return null;
		}
		Box<TBMParamEntity> tbmParamEntityBox = BoxStoreProvider.getStore().boxFor(TBMParamEntity.class);
		return tbmParamEntityBox.get(id);
	}

	/**
	 * Returns null, not an empty list, for id 0; otherwise every pair whose parent id matches,
	 * with no ordering requested.
	 */
	public List<TBMParamPairEntity> getTbmParamPairs(long paramEntityId) {
		if (paramEntityId == 0) {
			return null;
		}
		Box<TBMParamPairEntity> tbmParamPairEntityBox = BoxStoreProvider.getStore().boxFor(TBMParamPairEntity.class);
		Query<TBMParamPairEntity> queryTbmParamPairs = tbmParamPairEntityBox.query(TBMParamPairEntity_.paramEntityId.equal(paramEntityId)).build();
		List<TBMParamPairEntity> tbmParamPairEntities = queryTbmParamPairs.find();
		queryTbmParamPairs.close();
		return tbmParamPairEntities;
	}

	public List<TBMParamEntity> getAllTbmParams() {
		Box<TBMParamEntity> tbmParamEntityBox = BoxStoreProvider.getStore().boxFor(TBMParamEntity.class);
		return tbmParamEntityBox.getAll();
	}

	/**
	 * Distinct paramName values among the parameter's pairs; id 0 or a null result from
	 * findStrings gives an empty array, so callers never receive null.
	 */
	public String[] getTbmParamKeys(long paramId) {
		if (paramId == 0) {
			return new String[0];
		}
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<TBMParamPairEntity> tbmParamPairEntityBox = boxStore.boxFor(TBMParamPairEntity.class);

		Query<TBMParamPairEntity> paramKeysQuery = tbmParamPairEntityBox.query(
				TBMParamPairEntity_.paramEntityId.equal(paramId)).build();
		String[] keys = paramKeysQuery.property(TBMParamPairEntity_.paramName).distinct().findStrings();
		paramKeysQuery.close();
		if (keys == null) {
			keys = new String[0];
		}
		return keys;
	}

	/**
	 * Removes only the parameter row; its pairs keep their parent id, and refreshTbmParamStrings
	 * then skips that missing parent.
	 */
	public boolean deleteTbmParam(TBMParamEntity tbmParamEntity) {
		if (tbmParamEntity == null || tbmParamEntity.getId() <= 0) {
			return false;
		}
		return BoxStoreProvider.getStore().boxFor(TBMParamEntity.class).remove(tbmParamEntity);
	}

	/**
	 * After a successful removal the parent's strings are rebuilt from the pairs left, using the
	 * parent id still held by the removed object.
	 */
	public boolean deleteTbmParamPair(TBMParamPairEntity tbmParamPairEntity) {
		if (tbmParamPairEntity == null || tbmParamPairEntity.getId() <= 0) {
			return false;
		}
		BoxStore boxStore = BoxStoreProvider.getStore();
		Box<TBMParamPairEntity> box = boxStore.boxFor(TBMParamPairEntity.class);
		boolean ret = box.remove(tbmParamPairEntity);
		if (ret) {
			refreshTbmParamStrings(tbmParamPairEntity.getParamEntityId());
		}
		return ret;
	}

	/**
	 * Rebuilds keysStr and keyValueMapStr on the parent from every pair currently stored under it.
	 * It must run after each pair add or delete so these strings match the pair rows. Id 0 and a
	 * deleted parent are ignored.
	 */
	private void refreshTbmParamStrings(long paramEntityId){
		if (paramEntityId == 0){
			return;
		}
		Box<TBMParamEntity> tbmParamEntityBox = BoxStoreProvider.getStore().boxFor(TBMParamEntity.class);
		Box<TBMParamPairEntity> tbmParamPairEntityBox = BoxStoreProvider.getStore().boxFor(TBMParamPairEntity.class);
		Query<TBMParamPairEntity> queryTbmParamPairs = tbmParamPairEntityBox.query(TBMParamPairEntity_.paramEntityId.equal(paramEntityId)).build();
		List<TBMParamPairEntity> tbmParamPairEntities = queryTbmParamPairs.find();
		queryTbmParamPairs.close();
		// Both strings are built from the same pair list, so they describe exactly the same rows.
		String keys = TbmParamStringBuilder.buildKeysStr(tbmParamPairEntities);
		String keyValues = TbmParamStringBuilder.buildKeyValueMapStr(tbmParamPairEntities);
		TBMParamEntity tbmParamEntity = tbmParamEntityBox.get(paramEntityId);
		// A parent deleted before its pairs has no strings to rebuild.
		if (tbmParamEntity == null) {
			return;
		}
		tbmParamEntity.setKeysStr(keys);
		tbmParamEntity.setKeyValueMapStr(keyValues);
		tbmParamEntityBox.put(tbmParamEntity);

	}

	//endregion

	public String getCurrentDateTime(){
		// Formats the current moment in the default locale and time zone as day-month-year with a
		// 24-hour time; the TBM saves store this string in createdOn.
		Calendar cal = Calendar.getInstance();
		Date dateTime = cal.getTime();
		String dateTimePattern = "dd-MM-yyyy HH:mm:ss";
		SimpleDateFormat formatter = new SimpleDateFormat(dateTimePattern);
		String currentDateTime = formatter.format(dateTime);

		return currentDateTime;
	}

	/**
	 * Returns the cached branding when present; otherwise loads the row for the device profile id,
	 * and falls back to a new, unstored BrandingEntity carrying that profile id. The fallback is
	 * cached too, so later calls return that same object until saveBranding replaces it.
	 */
	public BrandingEntity getBranding() {
		if (cachedBranding != null){
			return cachedBranding;
		}

		// Query errors are swallowed here and lead to the fallback below.
		try {
			String profileId = AppContainer.getInstance().getSettings().getDeviceProfileId();
			BoxStore boxStore = BoxStoreProvider.getStore();
			Query<BrandingEntity> queryBranding = boxStore.boxFor(BrandingEntity.class).query(
					BrandingEntity_.deviceProfileId.equal(profileId)).build();
			cachedBranding = queryBranding.findFirst();
			queryBranding.close();
		}
		catch(Exception ex){
		}

		if (cachedBranding == null){
			cachedBranding = new BrandingEntity();
			cachedBranding.setDeviceProfileId(AppContainer.getInstance().getSettings().getDeviceProfileId());
		}

		return cachedBranding;
	}
}
