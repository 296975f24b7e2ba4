/*
 * Turns menus, sections, content items and tool actions into screens, either by starting an
 * activity with an Intent or by handing a Bundle to a caller's AsyncLoader.LoadCallback so the
 * host can build the fragment itself through createFragment. The screen to show travels as
 * BUNDLE_KEY_FRAGMENT_ID, and createFragment maps each of those ids back to a fragment class.
 * Sections whose item count is 1 skip their list: the local database is read on AsyncLoader, and
 * when that cache is empty or flagged for update, ContentRepository fetches the items and the
 * first one opens. Many detail screens first wait for the AdmobAdsModule interstitial listener,
 * and the listeners defined here navigate whether or not an ad was shown. When the favourites flag
 * is set, launches go through the activity's resultLauncher instead of startActivity.
 */
package com.google.android.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdenia.base.ActivityCallbacks;
import com.evdenia.base.ChildActivity;
import com.evdenia.base.ErrorActivity;
import com.evdenia.base.TransparentToolbarChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Contact;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.dtos.entity.Story;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.dtos.models.WebUrlType;
import com.evdenia.features.aboutus.AboutUsFragment;
import com.evdenia.features.aboutus.WebBrowserFragment;
import com.evdenia.features.branding.editor.AddBrandingActivity;
import com.evdenia.features.branding.profile.EditBrandingActivity;
import com.evdenia.features.collage.CollageEditorActivity;
import com.evdenia.features.favourites.FavouritesFragment;
import com.evdenia.features.menu.AppLinksFragment;
import com.evdenia.features.menu.AppPromotionPageType;
import com.evdenia.features.templatemsg.home.TBMHomeActivity;
import com.evdenia.features.templatemsg.params.TBMParamListActivity;
import com.evdenia.features.templatemsg.params.pairs.TBMParamDetailsActivity;
import com.evdenia.features.templatemsg.templates.TBMTemplateDetailsActivity;
import com.evdenia.features.templatemsg.templates.TBMTemplateListActivity;
import com.evdenia.features.templatemsg.templates.TBMTemplateParamsActivity;
import com.evdenia.features.templatemsg.templates.TBMTemplateShareActivity;
import com.evdenia.features.texteditor.TextEditorActivity;
import com.evdenia.home.landing.verticalbuttons.HomeLayoutSixFragment;
import com.evdenia.home.landing.verticalbuttons.MenuListWithTopBtnRowFragment;
import com.evdenia.home.landing.verticalmenu.MenuListFragment;
import com.evdenia.home.sections.SectionsFragment;
import com.evdenia.sections.audio.SoundPlayerActivity;
import com.evdenia.sections.contacts.details.ContactDetailFragment;
import com.evdenia.sections.contacts.list.ContactListFragment;
import com.evdenia.sections.contacts.list.FavContactListFragment;
import com.evdenia.sections.htmlpage.details.HtmlPageDetailFragment;
import com.evdenia.sections.htmlpage.list.FavHtmlPageListFragment;
import com.evdenia.sections.htmlpage.list.HtmlPageListFragment;
import com.evdenia.sections.imggallery.collections.detailedlist.MediaDetailedListFragment;
import com.evdenia.sections.imggallery.collections.grid.FavMediaGridFragment;
import com.evdenia.sections.imggallery.collections.grid.MediaGridFragment;
import com.evdenia.sections.imggallery.collections.list.MediaListFragment;
import com.evdenia.sections.imggallery.details.gallery.ImageGalleryFragment;
import com.evdenia.sections.pdf.PdfReaderActivity;
import com.evdenia.sections.photoeditor.editor.PhotoEditorActivity;
import com.evdenia.sections.photoeditor.editor.backgrounds.BackgoundsActivity;
import com.evdenia.sections.photoeditor.editor.quotes.QuoteSelectionActivity;
import com.evdenia.sections.photoeditor.editor.stickers.StickerActivity;
import com.evdenia.sections.photoframe.PhotoFrameActivity;
import com.evdenia.sections.quotes.details.QuotesDetailFragment;
import com.evdenia.sections.quotes.list.FavQuotesListFragment;
import com.evdenia.sections.quotes.list.QuotesListFragment;
import com.evdenia.sections.staticdata.details.StaticDataDetailFragment;
import com.evdenia.sections.staticdata.list.FavStaticDataListFragment;
import com.evdenia.sections.staticdata.list.StaticDataListFragment;
import com.evdenia.sections.stories.details.StoriesDetailFragment;
import com.evdenia.sections.stories.list.FavStoriesListFragment;
import com.evdenia.sections.stories.list.StoriesListFragment;
import com.evdenia.sections.video.VideoPlayerActivity;
import com.evdenia.sections.weburl.details.FullScreenBrowserLandscapeActivity;
import com.evdenia.sections.weburl.details.FullScreenBrowserPortraitActivity;
import com.evdenia.sections.weburl.details.WebUrlHtmlSourceFragment;
import com.evdenia.sections.weburl.details.WebUrlInternalFragment;
import com.evdenia.sections.weburl.list.FavWebUrlListFragment;
import com.evdenia.sections.weburl.list.WebUrlListFragment;
import com.evdenia.services.ads.AdmobAdsModule;
import com.evdenia.services.flow.SectionType;
import com.evdenia.settings.FeedbackActivity;
import com.evdenia.settings.SettingsActivity;
import com.evdenia.utils.ErrorCodes;
import com.evdenia.widget.ShareContentActivity;
import com.evdenia.widget.localgallery.LocalGalleryDetailActivity;
import com.evdenia.widget.localgallery.LocalGalleryGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no per-call state apart from the log tag, so the shared instance from getInstance and any
 * instance built with the public constructor behave alike.
 */
public class Router {

    /**
     * Created lazily by getInstance on its first call and kept for the life of the process.
     */
    private static Router instance;
    /**
     * Log tag passed to the AppContainer logger by every log and error call in this class.
     */
    private final String tag = "Router";

    public Router() {
    }

    /**
     * Returns the shared Router, creating it on the first call; every later call returns that same
     * object.
     */
    public static Router getInstance() {
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }

    /**
     * Shows the fragment only when it is non-null, not added, removing or state-saved, the manager
     * exists with its state not saved, and the activity is not finishing, destroyed or changing
     * configuration. The tag is the fragment's simple class name, so every instance of one class
     * shares a tag. Returns true only when the transaction calls were issued.
     */
    public static boolean showFragment(BaseActivity baseActivity, androidx.fragment.app.DialogFragment fragment) {
        if (fragment != null && !fragment.isAdded() && !fragment.isStateSaved() && !fragment.isRemoving()) {
            FragmentManager fm = baseActivity.getSupportFragmentManager();
            if (fm != null && !fm.isStateSaved() && !baseActivity.isFinishing() && !baseActivity.isDestroyed() && !baseActivity.isChangingConfigurations()) {
                // The checks above rule out the usual illegal-state cases; commitAllowingStateLoss
                // also keeps a state save that lands between the check and the commit from
                // throwing.
                fm.beginTransaction()
                        .add(fragment, fragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Dispatches on the section's type id through a chain of equals checks, so getSectionType must
     * be non-null. Gallery, text card and collage sections open tools directly; web URL, quote,
     * story, HTML template, contact and static data sections have their own openers; ten
     * media-like types share openMediaFile. An unmatched type only logs an error, and no screen
     * opens.
     */
    public void openSectionByType(BaseActivity act, Section section, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        if (section.getSectionType().equals(SectionType.SECTION_YOUR_CREATIONS_GALLERY.getId())) {
            getInstance().openGallery(act);
        } else if (section.getSectionType().equals(SectionType.SECTION_TEXTCARD.getId())) {
            // Type 101 is the value openTextEditor treats as the interstitial path, so a text card
            // section shows the ad before the editor opens.
            TextPayload payload = new TextPayload();
            payload.setType(101);
            getInstance().openTextEditor(act, section.getTitle(), payload, act.resultLauncher);
        } else if (section.getSectionType().equals(SectionType.SECTION_IMAGE_COLLAGE_MAKER.getId())) {
            getInstance().openCollageEditor(act, false);
        } else if (section.getSectionType().equals(SectionType.SECTION_WEB_URL.getId())) {
            getInstance().openWebUrlSection(act, section, false, loadCallback);
        } else if (section.getSectionType().equals(SectionType.SECTION_QUOTE.getId())) {
            getInstance().openQuoteSection(act, section, false);
        } else if (section.getSectionType().equals(SectionType.SECTION_STORY.getId())) {
            getInstance().openStoriesSection(act, section, false, loadCallback);
        } else if (section.getSectionType().equals(SectionType.SECTION_HTML_TEMPLATE.getId())) {
            getInstance().openHtmlTemplateSection(act, section, false);
        } else if (section.getSectionType().equals(SectionType.SECTION_CONTACT.getId())) {
            getInstance().openContactSection(act, section, false);
        } else if (section.getSectionType().equals(SectionType.SECTION_STATIC_DATA.getId())) {
            getInstance().openStaticDataList(act, section, false, loadCallback);
        } else if (section.getSectionType().equals(SectionType.SECTION_IMAGEGALLERY.getId())
                || section.getSectionType().equals(SectionType.SECTION_WRITINGPAD.getId())
                || section.getSectionType().equals(SectionType.SECTION_SOUNDS.getId())
                || section.getSectionType().equals(SectionType.SECTION_AUDIO.getId())
                || section.getSectionType().equals(SectionType.SECTION_RINGTONE.getId())
                || section.getSectionType().equals(SectionType.SECTION_IMAGEPUZZLE.getId())
                || section.getSectionType().equals(SectionType.SECTION_PDF.getId())
                || section.getSectionType().equals(SectionType.SECTION_VIDEO.getId())
                || section.getSectionType().equals(SectionType.SECTION_PHOTOFRAME.getId())
                || section.getSectionType().equals(SectionType.SECTION_PHOTOEDITOR.getId())
        ) {
            // A null media item makes openMediaFile choose between loading the single item of a
            // one-item section and showing the section's list screen.
            getInstance().openMediaFile(act, null, section, false, loadCallback);
        } else {
            AppContainer.getInstance().getLogger().log(tag, "Error : Invalid Section Type = " + section.getSectionType());
        }
    }

    public void openContactSection(final BaseActivity act, final Section section, final boolean isFavSection) {
        // With exactly one item the list is skipped: the contacts are read off the main thread and
        // showContactSection opens the first one. getItemCount must be non-null, since longValue
        // is called on it.
        if (section.getItemCount().longValue() == 1) {
            AsyncLoader.getInstance().execute(() -> loadContacts(section), contactList -> showContactSection(act, section, isFavSection, contactList));
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
            bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
            bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
            // 113 maps to ContactListFragment in createFragment.
            bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 113);
            bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
            Intent intent = new Intent(act, ChildActivity.class);
            intent.putExtras(bundle);
            // Favourite sections launch through the activity's resultLauncher so the calling
            // screen receives a result when the child closes; other sections start with no result.
            // The same check recurs throughout this class.
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                act.resultLauncher.launch(intent);
            } else {
                act.startActivity(intent);
            }
        }
    }

    public void openContact(BaseActivity act, Contact contact, Section section, boolean isFavSection) {
        // The bundle is built inside the interstitial callback, so navigation waits until the ad
        // module reports back; isShown is ignored, so an ad that was not shown still lets the
        // contact open.
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", contact.getTitle());
                // The contact travels under the HTML-page selection key, so the detail screen has
                // to read it from that same key.
                bundle.putParcelable("BUNDLE_KEY_HTMLPAGE_SELECTED", contact);
                // 114 maps to ContactDetailFragment in createFragment.
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 114);
                bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
                Intent intent = new Intent(act, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    act.resultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens the store listing for this app's own package, using openPlayStore's app-first,
     * web-page-second order.
     */
    public void rateThisApp(Activity activity) {
        openPlayStore(activity, activity.getPackageName());
    }

    /**
     * Only hands a bundle with fragment id 101 (MenuListFragment) to the callback, which must be
     * non-null; nothing is launched here and the result is always true.
     */
    public boolean openMenuList(BaseActivity act, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 101);
        loadCallback.onLoaded(bundle);
        return true;
    }

    /**
     * Returns false when the bundle went to loadCallback and true when this method started
     * ChildActivity itself. 105 maps to SectionsFragment, and the chosen menu rides under
     * BUNDLE_KEY_CURRENT_MENU.
     */
    public boolean openMenuSections(BaseActivity act, Menu menu, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 105);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        bundle.putParcelable("BUNDLE_KEY_CURRENT_MENU", menu);
        if (loadCallback == null) {
            Intent intent = new Intent(act, ChildActivity.class);
            intent.putExtras(bundle);
            // This bundle holds no favourites flag, so the check reads false and startActivity is
            // used.
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                act.resultLauncher.launch(intent);
            } else {
                act.startActivity(intent);
            }
        } else {
            loadCallback.onLoaded(bundle);
            return false;
        }
        return true;
    }

    /**
     * Opens one HTML template page after the interstitial; 116 maps to HtmlPageDetailFragment.
     * Unlike the page list, no bottom banner type is stored for this screen.
     */
    public void openHtmlPage(BaseActivity act, HtmlTemplatePage htmlTemplatePage, Section section, boolean isFavSection) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", htmlTemplatePage.getTitle());
                bundle.putParcelable("BUNDLE_KEY_HTMLPAGE_SELECTED", htmlTemplatePage);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 116);
                Intent intent = new Intent(act, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    act.resultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a plain URL in the in-app browser; 118 maps to WebBrowserFragment. Unlike openWebPage
     * it stores no bottom banner type and always starts from a new bundle.
     */
    public void openWebBrowser(BaseActivity act, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", title);
        bundle.putString("BUNDLE_KEY_WEBURL", url);
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 118);
        Intent intent = new Intent(act, ChildActivity.class);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    /**
     * Opens either a media section or one media file, chosen by section type. Returns false when
     * navigation waits on a background load or goes to the photo editor, and true on every other
     * route, including a type with no branch, where nothing opens. Beyond the first check the
     * section must be non-null, since later branches dereference it.
     */
    public boolean openMediaFile(final BaseActivity act, MediaFile media, final Section section, final boolean isFavSection, final AsyncLoader.LoadCallback<Bundle> loadCallback) {
        // A photo editor section with no items opens the editor in capture mode: the CAPTURE_IMAGE
        // marker is passed in place of an image URL, and openPhotoEditor forwards that marker
        // unresolved.
        if (section != null && section.getItemCount().longValue() == 0 && section.getSectionType().equals(SectionType.SECTION_PHOTOEDITOR.getId())) {
            String url = "CAPTURE_IMAGE";
            return openPhotoEditor(act, url, section.getTitle(), false, true);
        }
        if (media == null) {
            // A one-item section loads its files in the background; showMediaSection then calls
            // back into this method with the first file, which takes the media != null path below.
            // The false return reflects that nothing has opened yet.
            if (section.getItemCount().longValue() == 1) {
                AsyncLoader.getInstance().execute(() -> loadMediaFiles(section), mediaFiles -> showMediaSection(act, section, isFavSection, loadCallback, mediaFiles));
                return false;
            } else if (section.getSectionType().equals(SectionType.SECTION_IMAGEGALLERY.getId())) {
                return openImageGallerySection(act, section, isFavSection, loadCallback);
            } else if (section.getSectionType().equals(SectionType.SECTION_PHOTOEDITOR.getId())
                    || section.getSectionType().equals(SectionType.SECTION_PHOTOFRAME.getId())
            ) {
                // Photo editor and photo frame sections list their items in the detailed list
                // screen, fragment 1124.
                return openMediaDetailedList(act, section, isFavSection);
            } else {
                // All remaining media types use the plain media list, fragment 1121.
                return openMediaList(act, section, isFavSection, loadCallback);
            }
        }
        int selectedPosition = 0;
        if (section.getSectionType().equals(SectionType.SECTION_IMAGEGALLERY.getId())) {
            // For image galleries the media source field carries the start position as a decimal
            // string, e.g. "3" opens the gallery at position 3. A null or empty source keeps
            // position 0. Any non-numeric text throws NumberFormatException. The liked pager lists
            // the liked files only, so there the position is the file's place among them.
            if (isFavSection) {
                List<MediaFile> liked = AppContainer.getInstance().getLocalDb().getLikedMediaFiles();
                for (int i = 0; i < liked.size(); i++) {
                    if (liked.get(i).id == media.id) {
                        selectedPosition = i;
                    }
                }
            } else if (media.getSource() != null && media.getSource().length() > 0) {
                selectedPosition = Integer.parseInt(media.getSource());
            }
            return openImageGalleryItem(act, section, selectedPosition, isFavSection);
        } else if (section.getSectionType().equals(SectionType.SECTION_WRITINGPAD.getId())) {
            // The writing pad receives the selected file itself rather than a position.
            return openWritingPad(act, section, media, isFavSection);
        } else if (section.getSectionType().equals(SectionType.SECTION_IMAGEPUZZLE.getId())) {
            return openImagePuzzle(act, section);
        } else if (section.getSectionType().equals(SectionType.SECTION_PHOTOEDITOR.getId())) {
            // The file's URL is passed raw here; openPhotoEditor resolves it with getImageUrl2.
            String url = media.getUrl();
            return openPhotoEditor(act, url, section.getTitle(), false, true);
        } else if (section.getSectionType().equals(SectionType.SECTION_PHOTOFRAME.getId())) {
            // The section's background image goes along as the frame background, next to the
            // file's own image.
            return openPhotoFrameEditor(act, media.getUrl(), section.getBgImageUrl(), section.getTitle());
        } else if (section.getSectionType().equals(SectionType.SECTION_SOUNDS.getId())
                || section.getSectionType().equals(SectionType.SECTION_AUDIO.getId())) {
            // Sounds and audio share one player; the file's slide images travel with it.
            return openSoundPlayer(act, media.getFileSize(), media.getUrl(), media.getThumbUrl(), media.getTitle(), media.getSlideImages());
        } else if (section.getSectionType().equals(SectionType.SECTION_RINGTONE.getId())) {
            // openRingtone takes the thumbnail before the URL, so the arguments here follow that
            // order.
            return openRingtone(act, media.getFileSize(), media.getThumbUrl(), media.getUrl(), media.getTitle());
        } else if (section.getSectionType().equals(SectionType.SECTION_PDF.getId())) {
            return openPdfFile(act, media.getFileSize(), media.getUrl(), media.getThumbUrl(), media.getTitle());
        } else if (section.getSectionType().equals(SectionType.SECTION_VIDEO.getId())) {
            return openVideo(act, media.getFileSize(), media.getUrl(), media.getThumbUrl(), media.getTitle());
        }
        // Reached only for a type that none of the branches above handle; nothing opens.
        return true;
    }

    // Returns null when the cached items must be fetched again from the server
    private static List loadContacts(Section section) {
        // The update flag is keyed by "section_" plus the section UUID. When it is set, the null
        // return makes showContactSection fetch from ContentRepository instead of reading the
        // local rows.
        if (AppContainer.getInstance().getLocalDb().isUpdateFlagSet("section_" + section.getUuid())) {
            return null;
        }
        return AppContainer.getInstance().getLocalDb().getContactsBySection(section.getUuid());
    }

    /**
     * Runs with the loader's result: a non-empty cached list opens its first contact, while a null
     * or empty one triggers a repository fetch whose first result opens.
     */
    private void showContactSection(final BaseActivity act, final Section section, final boolean isFavSection, List list) {
        if (list != null && list.size() != 0) {
            openContact(act, (Contact) list.get(0), section, isFavSection);
        } else {
            // The fetch error is passed on but never read; a null or empty fetched list leaves the
            // current screen as it is.
            ContentRepository.getInstance().fetchContacts(act, section.getUuid(), null, (list2, error) -> openFirstContact(act, section, isFavSection, list2, error));
        }
    }

    /**
     * Callback of that fetch: opens the first contact only when the list holds at least one.
     */
    private void openFirstContact(BaseActivity act, Section section, boolean isFavSection, List list, String error) {
        if (list != null && list.size() > 0) {
            openContact(act, (Contact) list.get(0), section, isFavSection);
        }
    }

    /**
     * Same update-flag rule as loadContacts, here for HTML template pages.
     */
    private static List loadHtmlPages(Section section) {
        if (AppContainer.getInstance().getLocalDb().isUpdateFlagSet("section_" + section.getUuid())) {
            return null;
        }
        return AppContainer.getInstance().getLocalDb().getHtmlTemplatePagesBySection(section.getUuid());
    }

    /**
     * Only reached for sections whose item count is 1, so a cached list of another size is logged
     * as a mismatch; the first page still opens.
     */
    private void showHtmlPageSection(final BaseActivity act, final Section section, final boolean isFavSection, List list) {
        if (list != null && list.size() != 0) {
            if (list.size() != 1) {
                AppContainer.getInstance().getLogger().logError(tag, "[87]Section [" + section.getUuid() + "] item count is 1 but items array size=" + list.size(), null);
            }
            if (list.size() > 0) {
                openHtmlPage(act, (HtmlTemplatePage) list.get(0), section, isFavSection);
            }
        } else {
            // An empty cache or a set update flag falls back to a network fetch, and
            // openFirstHtmlPage opens the first page it returns.
            ContentRepository.getInstance().fetchHtmlPages(act, section.getUuid(), null, (list2, error) -> openFirstHtmlPage(act, section, isFavSection, list2, error));
        }
    }

    /**
     * Opens the first fetched page; a null or empty list opens nothing.
     */
    private void openFirstHtmlPage(BaseActivity act, Section section, boolean isFavSection, List list, String error) {
        if (list != null && list.size() > 0) {
            openHtmlPage(act, (HtmlTemplatePage) list.get(0), section, isFavSection);

        }
    }

    /**
     * Same update-flag rule, here for quotes.
     */
    private static List loadQuotes(Section section) {
        if (AppContainer.getInstance().getLocalDb().isUpdateFlagSet("section_" + section.getUuid())) {
            return null;
        }
        return AppContainer.getInstance().getLocalDb().getQuotesBySection(section.getUuid());
    }

    /**
     * Mirrors showHtmlPageSection: a size mismatch is logged, the first quote opens, and an empty
     * cache triggers a fetch.
     */
    private void showQuoteSection(final BaseActivity act, final Section section, final boolean isFavSection, List list) {
        if (list != null && list.size() != 0) {
            if (list.size() != 1) {
                AppContainer.getInstance().getLogger().logError(tag, "[88]Section [" + section.getUuid() + "] item count is 1 but items array size=" + list.size(), null);
            }
            if (list.size() > 0) {
                openQuote(act, (Quote) list.get(0), section, isFavSection);
            }
        } else {
            ContentRepository.getInstance().fetchQuotes(act, section.getUuid(), null, (list2, error) -> openFirstQuote(act, section, isFavSection, list2, error));
        }
    }

    /**
     * Opens the first fetched quote; a null or empty list opens nothing.
     */
    private void openFirstQuote(BaseActivity act, Section section, boolean isFavSection, List list, String error) {
        if (list != null && list.size() > 0) {
            openQuote(act, (Quote) list.get(0), section, isFavSection);
        }
    }

    /**
     * Same update-flag rule, here for stories.
     */
    private static List loadStories(Section section) {
        if (AppContainer.getInstance().getLocalDb().isUpdateFlagSet("section_" + section.getUuid())) {
            return null;
        }
        return AppContainer.getInstance().getLocalDb().getStoriesBySection(section.getUuid());
    }

    /**
     * Stories carry the load callback instead of a favourites flag, so openStory can hand the
     * detail bundle back to the host.
     */
    private void showStorySection(final BaseActivity act, final Section section, final AsyncLoader.LoadCallback<Bundle> loadCallback, List list) {
        if (list != null && list.size() != 0) {
            if (list.size() > 0) {
                openStory(act, (Story) list.get(0), section, loadCallback);
            }
        } else {
            ContentRepository.getInstance().fetchStories(act, section.getUuid(), null, (list2, error) -> openFirstStory(act, section, loadCallback, list2, error));
        }
    }

    /**
     * Opens the first fetched story; a null or empty list opens nothing.
     */
    private void openFirstStory(BaseActivity act, Section section, AsyncLoader.LoadCallback<Bundle> loadCallback, List list, String error) {
        if (list != null && list.size() > 0) {
            openStory(act, (Story) list.get(0), section, loadCallback);
        }
    }

    /**
     * Same update-flag rule, here for web links.
     */
    private static List loadWebUrls(Section section) {
        if (AppContainer.getInstance().getLocalDb().isUpdateFlagSet("section_" + section.getUuid())) {
            return null;
        }
        return AppContainer.getInstance().getLocalDb().getWebUrlsBySection(section.getUuid());
    }

    /**
     * The first link goes through openWebUrl, so its link type still decides how it opens.
     */
    private void showWebUrlSection(final BaseActivity act, final Section section, final boolean isFavSection, final AsyncLoader.LoadCallback<Bundle> loadCallback, List list) {
        if (list != null && list.size() != 0) {
            openWebUrl(act, (WebUrl) list.get(0), section, isFavSection, loadCallback);
        } else {
            ContentRepository.getInstance().fetchWebUrls(act, section.getUuid(), null, (list2, error) -> openFirstWebUrl(act, section, isFavSection, loadCallback, list2, error));
        }
    }

    /**
     * Opens the first fetched link; a null or empty list opens nothing.
     */
    private void openFirstWebUrl(BaseActivity act, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback, List list, String error) {
        if (list != null && list.size() > 0) {
            openWebUrl(act, (WebUrl) list.get(0), section, isFavSection, loadCallback);
        }
    }

    /**
     * Returns true on both paths, including the one-item path where the link opens later, after
     * the background load. For other counts 119 maps to WebUrlListFragment, and a non-null
     * callback receives the bundle instead of a new ChildActivity being started.
     */
    public boolean openWebUrlSection(BaseActivity act, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        if (section.getItemCount().longValue() == 1) {
            AsyncLoader.getInstance().execute(() -> loadWebUrls(section), webUrlList -> showWebUrlSection(act, section, isFavSection, loadCallback, webUrlList));
            return true;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 119);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        if (loadCallback != null) {
            loadCallback.onLoaded(bundle);
        } else {
            Intent intent = new Intent(act, ChildActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                act.resultLauncher.launch(intent);
            } else {
                act.startActivity(intent);
            }
        }
        return true;
    }

    /**
     * Opens one static data entry after the interstitial; 132 maps to StaticDataDetailFragment,
     * and the entry rides under BUNDLE_KEY_SELECTED_ITEM.
     */
    public void openStaticDataDetail(BaseActivity act, StaticData staticData, Section section, boolean isFavSection) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", staticData.getTitle());
                bundle.putParcelable("BUNDLE_KEY_SELECTED_ITEM", staticData);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 132);
                bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
                Intent intent = new Intent(act, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    act.resultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });
    }


    /**
     * Used by openFavourites: asks the local database for the sections whose type is static data.
     */
    private static List loadStaticDataSections() {
        return AppContainer.getInstance().getLocalDb().getSectionsByType(SectionType.SECTION_STATIC_DATA.getId());
    }

    /**
     * Same update-flag rule, here for media files.
     */
    private static List loadMediaFiles(Section section) {
        if (AppContainer.getInstance().getLocalDb().isUpdateFlagSet("section_" + section.getUuid())) {
            return null;
        }
        return AppContainer.getInstance().getLocalDb().getMediaFilesBySection(section.getUuid());
    }

    /**
     * A non-empty cache re-enters openMediaFile with the first file, and that non-null file then
     * selects the per-type viewer.
     */
    private void showMediaSection(final BaseActivity act, final Section section, final boolean isFavSection, final AsyncLoader.LoadCallback<Bundle> loadCallback, List list) {
        if (list != null && list.size() != 0) {
            if (list.size() > 0) {
                openMediaFile(act, (MediaFile) list.get(0), section, isFavSection, loadCallback);
            }
        } else {
            // On an empty cache the files are fetched, and openFirstMedia repeats the same step
            // with the fetched list.
            ContentRepository.getInstance().fetchMediaFiles(act, section.getUuid(), null, (list2, error) -> openFirstMedia(act, section, isFavSection, loadCallback, list2, error));

        }
    }

    /**
     * Opens the first fetched file; a null or empty list opens nothing.
     */
    private void openFirstMedia(BaseActivity act, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback, List list, String error) {
        if (list != null && list.size() > 0) {
            openMediaFile(act, (MediaFile) list.get(0), section, isFavSection, loadCallback);
        }
    }

    /**
     * Dispatches on the link's type, compared without case; a type matching none of the five
     * branches opens nothing. The bundle built first serves only the external and full-screen
     * routes, since the internal and HTML-source routes build their own after the interstitial.
     */
    public void openWebUrl(BaseActivity act, WebUrl webUrl, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", webUrl.getTitle());
        bundle.putParcelable("BUNDLE_KEY_WEBURL", webUrl);

        if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.EXTERNAL.getValue())) {
            // External links are the only route here that logs an analytics event, keyed by the
            // link's UUID.
            AppContainer.getInstance().getAnalytics().logEvent(act, "WebUrl->show external url details", "Id=" + webUrl.getUuid());
            // A filepath starting with "http" (so also "https") is used as it is; any other value
            // is treated as a file name and turned into a URL by getImageUrl2.
            String url = webUrl.getFilepath().startsWith("http") ? webUrl.getFilepath() : AppContainer.getInstance().getFileHelper().getImageUrl2(act, webUrl.getFilepath());
            // External links open in another app, with no interstitial in front.
            openExternalUrl(act, bundle, url);
        } else if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.INTERNAL.getValue())) {
            openInternalWebUrl(act, webUrl, section, isFavSection, loadCallback);
        } else if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.HTML_SOURCE.getValue())) {
            openHtmlSource(act, webUrl, section, isFavSection, loadCallback);
        } else if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.INTERNAL_FULLSCREEN_LANDSCAPE.getValue())) {
            openFullScreenLandscape(act, bundle);
        } else if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.INTERNAL_FULLSCREEN_PORTRAIT.getValue())) {
            openFullScreenPortrait(act, bundle);
        }

    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. A null bundle becomes an empty one, so
     * the favourites check reads false. The read and write grant flags take effect for content
     * URIs carried in the intent data.
     */
    private void openExternalUrl(BaseActivity act, Bundle bundle, String url) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtras(bundle);
        // When no installed app can view the URL a toast is shown instead, since startActivity
        // would otherwise throw ActivityNotFoundException.
        if (intent.resolveActivity(act.getPackageManager()) != null) {
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                act.resultLauncher.launch(intent);
            } else {
                act.startActivity(intent);
            }
        } else {
            act.showToast("Content not supported on your device.");
        }
    }


    /**
     * Reuses the bundle from openWebUrl, which carries the link, section and favourites flag, and
     * opens the landscape full-screen browser after the interstitial.
     */
    private void openFullScreenLandscape(BaseActivity act, Bundle bundle) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, FullScreenBrowserLandscapeActivity.class);
                intent.putExtras(bundle);

                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    act.resultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });
    }

    /**
     * Portrait twin of openFullScreenLandscape, with the same bundle and launch rules.
     */
    private void openFullScreenPortrait(BaseActivity act, Bundle bundle) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, FullScreenBrowserPortraitActivity.class);
                intent.putExtras(bundle);

                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    act.resultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows the link's HTML source screen; 121 maps to WebUrlHtmlSourceFragment. The title is the
     * section's, not the link's. A non-null callback gets the bundle so the host shows the
     * fragment itself; otherwise a ChildActivity starts.
     */
    public void openHtmlSource(BaseActivity act, WebUrl webUrl, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {

                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putParcelable("BUNDLE_KEY_WEBURL", webUrl);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 121);

                if (loadCallback != null) {
                    loadCallback.onLoaded(bundle);
                } else {
                    Intent intent = new Intent(act, ChildActivity.class);
                    intent.putExtras(bundle);

                    // Tests the argument directly, which has the same effect as reading the flag
                    // back from the bundle.
                    if (isFavSection) {
                        act.resultLauncher.launch(intent);
                    } else {
                        act.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Same flow as openHtmlSource, but with fragment 120, which maps to WebUrlInternalFragment.
     */
    public void openInternalWebUrl(BaseActivity act, WebUrl webUrl, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putParcelable("BUNDLE_KEY_WEBURL", webUrl);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 120);
                if (loadCallback != null) {
                    loadCallback.onLoaded(bundle);
                } else {
                    Intent intent = new Intent(act, ChildActivity.class);
                    intent.putExtras(bundle);

                    if (isFavSection) {
                        act.resultLauncher.launch(intent);
                    } else {
                        act.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Item count 1 jumps to the first story through the background load, and the true return comes
     * before that story opens. For other counts 107 maps to StoriesListFragment.
     */
    public boolean openStoriesSection(BaseActivity act, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        if (section.getItemCount().longValue() == 1L) {
            AsyncLoader.getInstance().execute(() -> loadStories(section), storyList -> showStorySection(act, section, loadCallback, storyList));
            return true;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 107);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);


        if (loadCallback != null) {
            loadCallback.onLoaded(bundle);
        } else {
            Intent intent = new Intent(act, ChildActivity.class);
            intent.putExtras(bundle);

            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                act.resultLauncher.launch(intent);
            } else {
                act.startActivity(intent);
            }
        }
        return true;
    }

    /**
     * Story detail after the interstitial; 106 maps to StoriesDetailFragment. No favourites flag
     * is stored, so without a callback the plain startActivity path runs.
     */
    public void openStory(BaseActivity act, Story story, Section section, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", story.getTitle());
                bundle.putParcelable("BUNDLE_KEY_STORY", story);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 106);

                if (loadCallback != null) {
                    loadCallback.onLoaded(bundle);
                } else {
                    Intent intent = new Intent(act, ChildActivity.class);
                    intent.putExtras(bundle);
                    if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                        act.resultLauncher.launch(intent);
                    } else {
                        act.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Quote detail after the interstitial; 109 maps to QuotesDetailFragment, and the screen is
     * titled with the section rather than the quote.
     */
    public void openQuote(BaseActivity act, Quote quote, Section section, boolean isFavSection) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putParcelable("BUNDLE_KEY_QUOTE", quote);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 109);
                Intent intent = new Intent(act, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    act.resultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });
    }

    /**
     * One-item sections open their quote directly after the background load; others open the list,
     * where 108 maps to QuotesListFragment.
     */
    public void openQuoteSection(BaseActivity act, Section section, boolean isFavSection) {
        if (section.getItemCount().longValue() == 1) {
            AsyncLoader.getInstance().execute(() -> loadQuotes(section), quoteList -> showQuoteSection(act, section, isFavSection, quoteList));
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
            bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
            bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
            bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 108);
            bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);

            Intent intent = new Intent(act, ChildActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                act.resultLauncher.launch(intent);
            } else {
                act.startActivity(intent);
            }
        }
    }

    /**
     * Same split for HTML template pages; the list is 115, which maps to HtmlPageListFragment.
     */
    public void openHtmlTemplateSection(BaseActivity act, Section section, boolean isFavSection) {
        if (section.getItemCount().longValue() == 1) {
            AsyncLoader.getInstance().execute(() -> loadHtmlPages(section), htmlPageList -> showHtmlPageSection(act, section, isFavSection, htmlPageList));
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
            bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
            bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
            bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 115);
            bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
            Intent intent = new Intent(act, ChildActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                act.resultLauncher.launch(intent);
            } else {
                act.startActivity(intent);
            }
        }
    }

    /**
     * Picks the gallery screen from the section's layout setting, which getLayout reads from the
     * JSON detail. Example: a detail of {"layout":"List"} gives 1121 (MediaListFragment), because
     * the match ignores case. With no detail getLayout returns an empty string, so a plain gallery
     * gets 112 (MediaGridFragment) and a photo frame or photo editor section gets 1124.
     */
    public boolean openImageGallerySection(BaseActivity act, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        int fragmentId;
        String layout = getLayout(act, section);
        if (layout != null && layout.equalsIgnoreCase("list")) {
            fragmentId = 1121;
        } else {
            // Reached for every layout other than list, including the empty string from a missing
            // or unreadable detail.
            Long sectionType = section.getSectionType();

            if (sectionType.equals(SectionType.SECTION_PHOTOFRAME.getId())
                    || sectionType.equals(SectionType.SECTION_PHOTOEDITOR.getId())) {
                fragmentId = 1124;
            } else {
                fragmentId = 112;
            }
        }
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", fragmentId);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        if (loadCallback != null) {
            loadCallback.onLoaded(bundle);
        } else {
            Intent intent = new Intent(act, ChildActivity.class);
            intent.putExtras(bundle);

            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                act.resultLauncher.launch(intent);
            } else {
                act.startActivity(intent);
            }
        }
        return true;
    }

    /**
     * Plain list screen for media; 1121 maps to MediaListFragment.
     */
    public boolean openMediaList(BaseActivity act, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1121);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);

        if (loadCallback != null) {
            loadCallback.onLoaded(bundle);
        } else {
            Intent intent = new Intent(act, ChildActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                act.resultLauncher.launch(intent);
            } else {
                act.startActivity(intent);
            }
        }
        return true;
    }

    /**
     * Detailed list screen; 1124 maps to MediaDetailedListFragment. There is no callback route, so
     * this method always starts ChildActivity itself.
     */
    public boolean openMediaDetailedList(BaseActivity act, Section section, boolean isFavSection) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1124);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        Intent intent = new Intent(act, ChildActivity.class);
        intent.putExtras(bundle);
        if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
            act.resultLauncher.launch(intent);
        } else {
            act.startActivity(intent);
        }
        return true;
    }


    /**
     * Opens the pager at selectedPosition inside TransparentToolbarChildActivity; 110 maps to
     * ImageGalleryFragment. Returns true at once, although the screen only opens later from the ad
     * callback.
     */
    public boolean openImageGalleryItem(final BaseActivity act, final Section section, final int selectedPosition, final boolean isFavSection) {

        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putInt("BUNDLE_KEY_IMAGEGALLERY_SELECTED_POSITION", selectedPosition);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 110);
                bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);

                Intent intent = new Intent(act, TransparentToolbarChildActivity.class);
                intent.putExtras(bundle);

                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    act.resultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });
        return true;
    }

    /**
     * Downloads the audio after the interstitial, then opens SoundPlayerActivity with the local
     * file. The download uses the URL resolved by getImageUrl2, while the payload keeps the raw
     * url.
     */
    public boolean openSoundPlayer(final BaseActivity act, final Long fileSize, final String url, final String thumbUrl, final String title, final List<String> slideImages) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                AppContainer.getInstance().getFileHelper().downloadMedia(act, fileSize, AppContainer.getInstance().getFileHelper().getImageUrl2(act, url), new FileCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        // A null, missing, unreadable or zero-length file shows the offline
                        // message instead of opening a player with nothing to play.
                        if (file == null || !file.exists() || !file.canRead() || file.length() <= 0) {
                            act.showMessage(17, act.getString(R.string.offline));
                        } else {
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(act, SoundPlayerActivity.class);
                            MediaPayload payload = new MediaPayload();
                            payload.setTitle(title);
                            payload.setFileSize(fileSize);
                            payload.setUrl(url);
                            payload.setThumbUrl(thumbUrl);
                            payload.setFilePath(file.getAbsolutePath());
                            // Slide images are set only when there is at least one; otherwise the
                            // payload keeps whatever it holds by default.
                            if (slideImages != null && slideImages.size() > 0) {
                                payload.setSlideImages(slideImages);
                            }
                            bundle.putParcelable("PAYLOAD", payload);
                            intent.putExtras(bundle);
                            act.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String message, Throwable error) {
                        AppContainer.getInstance().getLogger().logError(tag, "[89]Error::openAudioActivity", error);
                        act.showMessage(17, act.getString(R.string.something_went_wrong));
                    }
                });
            }
        });
        return true;
    }

    /**
     * Same download flow as openSoundPlayer, but VideoPlayerActivity receives a content URI from
     * FileShareHelper instead of an absolute file path.
     */
    public boolean openVideo(final BaseActivity act, final Long fileSize, final String url, final String thumbUrl, final String title) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                AppContainer.getInstance().getFileHelper().downloadMedia(act, fileSize, AppContainer.getInstance().getFileHelper().getImageUrl2(act, url), new FileCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        if (file == null || !file.exists() || !file.canRead() || file.length() <= 0) {
                            act.showMessage(17, act.getString(R.string.offline));
                        } else {
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(act, VideoPlayerActivity.class);
                            MediaPayload payload = new MediaPayload();
                            payload.setTitle(title);
                            payload.setFileSize(fileSize);
                            payload.setUrl(url);
                            payload.setThumbUrl(thumbUrl);
                            Uri uri = FileShareHelper.getUriForFile(act, file);
                            // Without a URI the video does not open; only a log line records it,
                            // and the user sees no message.
                            if (uri != null) {
                                payload.setFilePath(uri.toString());
                                bundle.putParcelable("PAYLOAD", payload);
                                intent.putExtras(bundle);
                                act.startActivity(intent);
                            } else {
                                AppContainer.getInstance().getLogger().log(tag, "Error::openVidioActivity::file uri is null");
                            }
                        }
                    }

                    @Override
                    public void onError(String message, Throwable error) {
                        AppContainer.getInstance().getLogger().logError(tag, "[92]Error::openAudioActivity", error);
                        act.showMessage(17, act.getString(R.string.something_went_wrong));
                    }
                });

            }
        });
        return true;
    }

    /**
     * Hands the ad result and the rest of the flow to RingtoneOpener. The parameters here take
     * thumbUrl before url, unlike the other players, while RingtoneOpener receives url first.
     */
    public boolean openRingtone(final BaseActivity act, final Long fileSize, final String thumbUrl, final String url, final String title) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new RingtoneOpener(this, act, fileSize, url, thumbUrl, title));
        return true;
    }


    /**
     * Same download flow for PDFs, opening PdfReaderActivity with the absolute file path.
     */
    public boolean openPdfFile(final BaseActivity act, final Long fileSize, final String url, final String thumbUrl, final String title) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                AppContainer.getInstance().getFileHelper().downloadMedia(act, fileSize, AppContainer.getInstance().getFileHelper().getImageUrl2(act, url), new FileCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        // Logs the expected size next to the downloaded file's length before the
                        // file is checked.
                        AppContainer.getInstance().getLogger().log(tag, "fileSize=" + fileSize + ":: file length=" + file.length());
                        if (!file.exists() || !file.canRead() || file.length() <= 0) {
                            act.showMessage(17, act.getString(R.string.offline));
                        } else {
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(act, PdfReaderActivity.class);
                            MediaPayload payload = new MediaPayload();
                            payload.setTitle(title);
                            payload.setFileSize(fileSize);
                            payload.setUrl(url);
                            payload.setThumbUrl(thumbUrl);
                            payload.setFilePath(file.getAbsolutePath());
                            bundle.putParcelable("PAYLOAD", payload);
                            intent.putExtras(bundle);
                            act.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String message, Throwable error) {
                        AppContainer.getInstance().getLogger().logError(tag, "[91]Error::openAudioActivity", error);
                        act.showMessage(17, act.getString(R.string.something_went_wrong));
                    }
                });
            }
        });
        return true;
    }

    /**
     * Saves the menu as the current one, then routes it: six fixed menu UUIDs open a tool or
     * screen directly. Any other menu shows its sections, or, with exactly one section, fetches
     * that list and opens the section by its type.
     */
    public void openMenu(BaseActivity act, Menu menu, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        AppContainer.getInstance().getLocalDb().saveCurrentMenu(menu);
        if (menu.getUuid().equals("14446a04-946c-11eb-ab7d-005056910262")) {
            getInstance().openCollageEditor(act, false);
        } else if (menu.getUuid().equals("17ae5ff8-946d-11eb-ab7d-005056910262")) {
            TextPayload payload = new TextPayload();
            payload.setType(101);
            getInstance().openTextEditor(act, menu.getTitle(), payload, act.resultLauncher);
        } else if (menu.getUuid().equals("58d86286-9471-11eb-ab7d-005056910262")) {
            getInstance().openGallery(act);
        } else if (menu.getUuid().equals("c3abbe56-96af-11ed-a1eb-0242ac120002")) {
            // The two choices map to branding items 1 and 2; any other index does nothing.
            String[] items = new String[]{act.getResources().getString(R.string.business_templates), act.getResources().getString(R.string.personal_templates)};
            AppContainer.getInstance().getDialogHelper().showChoiceDialog(act, act.getResources().getString(R.string.select_branding_type), items, new ChoiceListener() {
                @Override
                public void onItemSelected(int selectedIndex, String selectedItem) {
                    switch (selectedIndex) {
                        case 0:
                            openAddBranding(act, null, 1, true, act.resultLauncher);
                            break;
                        case 1:
                            openAddBranding(act, null, 2, true, act.resultLauncher);
                            break;

                    }
                }
            });
        } else if (menu.getUuid().equals("7bcdee0c-96b3-11ed-a1eb-0242ac120002")) {
            openTemplateHome(act);
        } else if (menu.getUuid().equals("3b905a58-9f48-11ed-a8fc-0242ac120002")) {
            openSettings(act, null);
        } else {
            // Count 1 fetches this menu's sections through ContentRepository and opens the first;
            // the fetch error is ignored.
            if (menu.getItemCount().intValue() == 1) {
                ContentRepository.getInstance().fetchMenuSections(act, menu.getUuid(), null, (list, error) -> openFirstSection(act, loadCallback, list, error));
            } else {
                getInstance().openMenuSections(act, menu, loadCallback);
            }
        }
    }

    /**
     * Opens the first fetched section through openSectionByType; a null or empty list opens
     * nothing.
     */
    private void openFirstSection(BaseActivity act, AsyncLoader.LoadCallback<Bundle> loadCallback, List list, String error) {
        if (list != null && list.size() > 0) {
            openSectionByType(act, (Section) list.get(0), loadCallback);
        }
    }

    /**
     * Only the first launcher of the varargs is used; when none is given Java passes an empty
     * array, so startActivity runs. Picking a collage (selectCollage true) skips the interstitial,
     * and both paths send the same extras.
     */
    public void openCollageEditor(BaseActivity act, boolean selectCollage, ActivityResultLauncher<Intent>... activityResultLauncher) {
        if (!selectCollage) {
            AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
                @Override
                public void onResult(boolean isShown) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SELECT_COLLAGE", selectCollage);
                    Intent intent = new Intent(act, CollageEditorActivity.class);
                    intent.putExtras(bundle);
                    if (activityResultLauncher != null && activityResultLauncher.length > 0) {
                        activityResultLauncher[0].launch(intent);
                    } else {
                        act.startActivity(intent);
                    }
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SELECT_COLLAGE", selectCollage);
            Intent intent = new Intent(act, CollageEditorActivity.class);
            intent.putExtras(bundle);
            if (activityResultLauncher != null && activityResultLauncher.length > 0) {
                activityResultLauncher[0].launch(intent);
            } else {
                act.startActivity(intent);
            }
        }
    }

    /**
     * The launcher must be non-null; the picked quote returns through its result callback.
     */
    public void pickQuote(BaseActivity act, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(act, QuoteSelectionActivity.class);
        intent.putExtra("SCREEN_TITLE", "Select Quote");
        activityResultLauncher.launch(intent);
    }

    /**
     * The launcher must be non-null; the picked stickers return through its result callback.
     */
    public void pickSticker(BaseActivity act, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(act, StickerActivity.class);
        intent.putExtra("SCREEN_TITLE", "Select Stickers");
        activityResultLauncher.launch(intent);
    }

    /**
     * With a null launcher nothing opens.
     */
    public void pickBackground(BaseActivity act, String title, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(act, BackgoundsActivity.class);
        intent.putExtra("SCREEN_TITLE", title);
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent);
        }
    }

    /**
     * Static data list; 131 maps to StaticDataListFragment. It stores bottom banner type 1, where
     * the other section lists store 2.
     */
    public boolean openStaticDataList(BaseActivity act, Section section, boolean isFavSection, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 131);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 1);
        if (loadCallback != null) {
            loadCallback.onLoaded(bundle);
            return true;
        }
        Intent intent = new Intent(act, ChildActivity.class);
        intent.putExtras(bundle);

        if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
            act.resultLauncher.launch(intent);
        } else {
            act.startActivity(intent);
        }
        return true;
    }

    /**
     * Logs the page type to analytics, then opens AppLinksFragment (134) with the type's value
     * under the AppPromotionPageType key.
     */
    public void openAppLinks(BaseActivity act, AppPromotionPageType pageType) {
        AppContainer.getInstance().getAnalytics().logEvent(act, "openAppLinksPage->clicked", "Type=" + pageType.getValue());
        Bundle bundle = new Bundle();
        bundle.putString("AppPromotionPageType", pageType.getValue());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 134);
        Intent intent = new Intent(act, ChildActivity.class);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    /**
     * Starts ErrorActivity with the given code under ERROR_CODE.
     */
    public void openError(BaseActivity act, Integer errorCode) {
        Intent intent = new Intent(act, ErrorActivity.class);
        intent.putExtra("ERROR_CODE", errorCode);
        act.startActivity(intent);
    }

    /**
     * The share content travels to ShareContentActivity under PAYLOAD.
     */
    public void shareContent(BaseActivity act, ShareContent shareContent) {
        Intent intent = new Intent(act, ShareContentActivity.class);
        intent.putExtra("PAYLOAD", shareContent);
        act.startActivity(intent);
    }

    /**
     * Resolves the URL with getImageUrl2, then swaps in the raw CAPTURE_IMAGE marker when the URL
     * ends with it, so the marker reaches the editor unresolved. url must be non-null for
     * endsWith. Always returns false, which openMediaFile passes through.
     */
    public boolean openPhotoEditor(final BaseActivity act, final String url, final String title, final boolean showChangeBgBtn, final boolean showBrandingBtn) {
        String imgUrl = AppContainer.getInstance().getFileHelper().getImageUrl2(act, url);
        if (url.endsWith("CAPTURE_IMAGE")) {
            imgUrl = "CAPTURE_IMAGE";
        }
        Intent intent = new Intent(act, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_URL", imgUrl);
        intent.putExtra("BUNDLE_KEY_SCREEN_TITLE", title);
        intent.putExtra("BUNDLE_KEY_SHOW_CHANGE_BG_BTN", showChangeBgBtn);
        intent.putExtra("BUNDLE_KEY_SHOW_BRANDING_BTN", showBrandingBtn);
        act.startActivity(intent);
        return false;
    }

    /**
     * Writing pad after the interstitial; 1123 maps to WritingPadFragment, and the selected file
     * rides under the gallery-selected key.
     */
    public boolean openWritingPad(BaseActivity act, Section section, MediaFile media, boolean isFavSection) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED", media);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1123);
                Intent intent = new Intent(act, ChildActivity.class);
                intent.putExtras(bundle);

                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    act.resultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }

            }
        });
        return true;
    }

    /**
     * Puzzle screen in the transparent-toolbar host; 1122 maps to PuzzleFragment, and it gets only
     * the title and the section's background image. No favourites flag is stored, so startActivity
     * runs.
     */
    public boolean openImagePuzzle(BaseActivity act, Section section) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putString("BUNDLE_KEY_BG_URL", section.getBgImageUrl());
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1122);

                Intent intent = new Intent(act, TransparentToolbarChildActivity.class);
                intent.putExtras(bundle);

                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    act.resultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });

        return true;
    }

    /**
     * Both the frame image and the section background go through getImageUrl2 before they are passed
     * on.
     */
    public boolean openPhotoFrameEditor(final BaseActivity act, final String url, final String bgUrl, final String title) {
        String imgUrl = AppContainer.getInstance().getFileHelper().getImageUrl2(act, url);
        String frameBgUrl = AppContainer.getInstance().getFileHelper().getImageUrl2(act, bgUrl);
        Intent intent = new Intent(act, PhotoFrameActivity.class);
        intent.putExtra("BUNDLE_KEY_URL", imgUrl);
        intent.putExtra("BUNDLE_KEY_BG_URL", frameBgUrl);
        intent.putExtra("BUNDLE_KEY_SCREEN_TITLE", title);
        act.startActivity(intent);
        return true;
    }

    /**
     * Checks storage permission first; when it is missing, it asks, and on a grant calls itself
     * again with the same arguments, so a denial ends here silently. A null title becomes the
     * default text editor string. The launcher must be non-null.
     */
    public void openTextEditor(final BaseActivity act, final String title, final TextPayload payload, final ActivityResultLauncher<Intent> activityResultLauncher) {
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(act, act.getStoragePermission()) == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionGranted) {
            act.requestPermission(act, 102, act.getResources().getString(R.string.please_provide_permission_to_save_your_created_quotes_file), new ActivityCallbacks.PermissionCallback() {
                @Override
                public void onPermissionResult(boolean isGranted, int requestCode) {
                    if (isGranted) {
                        openTextEditor(act, title, payload, activityResultLauncher);
                    }
                }
            });
            return;
        }

        // Payloads whose type is not 101 launch at once. Type 101 or a null payload waits for the
        // interstitial, and a null one is replaced by a new TextPayload; openSectionByType and
        // openMenu both pass type 101.
        if (payload != null && payload.getType() != 101) {
            Intent intent = new Intent(act, TextEditorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_SCREEN_TITLE", title == null ? act.getResources().getString(R.string.text_editor) : title);
            bundle.putParcelable("PAYLOAD", payload);
            intent.putExtras(bundle);

            activityResultLauncher.launch(intent);
        } else {
            AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
                @Override
                public void onResult(boolean isShown) {
                    Intent intent = new Intent(act, TextEditorActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_SCREEN_TITLE", title == null ? act.getResources().getString(R.string.text_editor) : title);
                    bundle.putParcelable("PAYLOAD", payload == null ? new TextPayload() : payload);
                    intent.putExtras(bundle);

                    activityResultLauncher.launch(intent);
                }
            });
        }
    }

    /**
     * Same permission gate and retry as openTextEditor, but a denial shows a toast. The grid
     * starts at the absolute path of the app's root directory.
     */
    public void openGallery(BaseActivity act) {

        boolean isPermissionGranted = ContextCompat.checkSelfPermission(act, act.getStoragePermission()) == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionGranted) {
            act.requestPermission(act, 102, act.getResources().getString(R.string.please_provide_permission_to_open_your_creations_in_gallery_photos), new ActivityCallbacks.PermissionCallback() {
                @Override
                public void onPermissionResult(boolean isGranted, int requestCode) {
                    if (isGranted) {
                        openGallery(act);
                    } else {
                        Toast.makeText(act, act.getResources().getString(R.string.please_provide_permission_to_open_your_creations_in_gallery_photos), Toast.LENGTH_LONG).show();
                    }
                }
            });
            return;
        }

        Intent intent = new Intent(act, LocalGalleryGridActivity.class);
        intent.putExtra("ROOT_PATH", AppContainer.getInstance().getFileHelper().getAppRootDirectory(act).getAbsolutePath());
        act.startActivity(intent);
    }


    /**
     * Branding editor after the interstitial; url may be null, as openMenu passes it, and the
     * change-background button is always enabled. A null launcher falls back to startActivity.
     */
    public void openAddBranding(final BaseActivity act, final String url, final int selectedItem, final boolean add, final ActivityResultLauncher<Intent> activityResultLauncher) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, AddBrandingActivity.class);
                intent.putExtra("BUNDLE_KEY_URL", url);
                intent.putExtra("BUNDLE_KEY_SELECTED_ITEM", selectedItem);
                intent.putExtra("BUNDLE_KEY_SHOW_CHANGE_BG_BTN", true);

                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens the branding profile editor for the chosen item after the interstitial; a null
     * launcher falls back to startActivity.
     */
    public void openBrandingEditor(final BaseActivity act, final int selectedItem, final ActivityResultLauncher<Intent> activityResultLauncher) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, EditBrandingActivity.class);
                intent.putExtra("BUNDLE_KEY_SELECTED_ITEM", selectedItem);
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                } else {
                    act.startActivity(intent);
                }
            }
        });

    }

    /**
     * Starts without an interstitial, unlike the template screens below.
     */
    public void openTemplateHome(final BaseActivity act) {
        Intent intent = new Intent(act, TBMHomeActivity.class);
        intent.putExtra("SCREEN_TITLE", "Template Based Messages");
        act.startActivity(intent);
    }

    /**
     * Each template screen from here waits for the interstitial and then launches through the
     * given launcher, which must be non-null.
     */
    public void openTemplateList(final BaseActivity act, final ActivityResultLauncher<Intent> activityResultLauncher) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, TBMTemplateListActivity.class);
                intent.putExtra("SCREEN_TITLE", "Templates");
                activityResultLauncher.launch(intent);
            }
        });

    }

    /**
     * The item id goes under ITEM_ID as a Long extra.
     */
    public void openTemplateParamList(final BaseActivity act, final String title, final Long itemId, final ActivityResultLauncher<Intent> activityResultLauncher) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, TBMParamListActivity.class);
                intent.putExtra("SCREEN_TITLE", title);
                intent.putExtra("ITEM_ID", itemId);
                activityResultLauncher.launch(intent);
            }
        });
    }

    /**
     * EDITABLE passes the caller's flag to the details screen as a boolean extra.
     */
    public void openTemplateDetails(final BaseActivity act, final ActivityResultLauncher<Intent> activityResultLauncher, final Long itemId, final boolean editable, final String title) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, TBMTemplateDetailsActivity.class);
                intent.putExtra("SCREEN_TITLE", title);
                intent.putExtra("EDITABLE", editable);
                intent.putExtra("ITEM_ID", itemId);
                activityResultLauncher.launch(intent);
            }
        });
    }

    /**
     * The argument order differs from openTemplateDetails: title comes before editable here.
     */
    public void openTemplateParamDetails(final BaseActivity act, final ActivityResultLauncher<Intent> activityResultLauncher, final Long itemId, final String title, final boolean editable) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, TBMParamDetailsActivity.class);
                intent.putExtra("SCREEN_TITLE", title);
                intent.putExtra("EDITABLE", editable);
                intent.putExtra("ITEM_ID", itemId);
                activityResultLauncher.launch(intent);
            }
        });
    }

    /**
     * Same launch pattern, opening the parameters screen for one template.
     */
    public void openTemplateParams(final BaseActivity act, final Long itemId, final String title, final ActivityResultLauncher<Intent> activityResultLauncher) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, TBMTemplateParamsActivity.class);
                intent.putExtra("SCREEN_TITLE", title);
                intent.putExtra("ITEM_ID", itemId);
                activityResultLauncher.launch(intent);
            }
        });
    }

    /**
     * Same launch pattern, opening the share screen for one template.
     */
    public void openTemplateShare(final BaseActivity act, final Long itemId, final ActivityResultLauncher<Intent> activityResultLauncher, final String title) {
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, TBMTemplateShareActivity.class);
                intent.putExtra("SCREEN_TITLE", title);
                intent.putExtra("ITEM_ID", itemId);
                activityResultLauncher.launch(intent);
            }
        });
    }

    public void openFeedback(BaseActivity act) {
        Intent intent = new Intent(act, FeedbackActivity.class);
        act.startActivity(intent);
    }

    /**
     * A null launcher starts settings with no result; openMenu takes that path.
     */
    public void openSettings(final BaseActivity act, final ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(act, SettingsActivity.class);
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent);
        } else {
            act.startActivity(intent);
        }
    }

    /**
     * Counts how many favourite categories hold at least one entry. Two or more open the combined
     * screen; exactly one opens that category's own screen, tested in a fixed order; none also
     * opens the combined screen. Example: 3 liked images and nothing else give a count of 1 and
     * openFavImages; adding 1 liked quote makes it 2 and opens openAllFavourites.
     */
    public void openFavourites(BaseActivity baseActivity) {
        int imagesCount = AppContainer.getInstance().getLocalDb().getLikedMediaFiles().size();
        int storiesCount = AppContainer.getInstance().getLocalDb().getLikedStories().size();
        int quotesCount = AppContainer.getInstance().getLocalDb().getLikedQuotes().size();
        int contactsCount = AppContainer.getInstance().getLocalDb().getLikedContacts().size();
        int linksCount = AppContainer.getInstance().getLocalDb().getLikedWebUrls().size();
        int pagesCount = AppContainer.getInstance().getLocalDb().getLikedHtmlTemplatePages().size();
        // Static data counts all stored entries rather than a liked list.
        int staticDataCount = AppContainer.getInstance().getLocalDb().getAllStaticData().size();
        int availableItemsCount = 0;
        if (imagesCount > 0) {
            availableItemsCount++;
        }
        if (storiesCount > 0) {
            availableItemsCount++;
        }
        if (quotesCount > 0) {
            availableItemsCount++;
        }
        if (contactsCount > 0) {
            availableItemsCount++;
        }
        if (linksCount > 0) {
            availableItemsCount++;
        }
        if (pagesCount > 0) {
            availableItemsCount++;
        }
        if (staticDataCount > 0) {
            availableItemsCount++;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", true);
        if (availableItemsCount > 1) {
            openAllFavourites(baseActivity);
        } else if (imagesCount > 0) {
            openFavImages(baseActivity);
        } else if (storiesCount > 0) {
            openFavStories(baseActivity);
        } else if (quotesCount > 0) {
            openFavQuotes(baseActivity);
        } else if (contactsCount > 0) {
            openFavContacts(baseActivity);
        } else if (linksCount > 0) {
            openFavLinks(baseActivity);
        } else if (pagesCount > 0) {
            openFavPages(baseActivity);
        } else if (staticDataCount > 0) {
            // When static data is the only category, its sections load in the background and
            // onFavouriteSectionsLoaded decides which screen opens.
            AsyncLoader.getInstance().execute(() -> loadStaticDataSections(), list -> onFavouriteSectionsLoaded(baseActivity, list));
        } else {
            openAllFavourites(baseActivity);
        }
    }

    /**
     * One static data section opens that section's favourites, more than one opens the combined
     * screen, and a null or empty list opens nothing.
     */
    private void onFavouriteSectionsLoaded(BaseActivity baseActivity, List list) {
        if (list != null && list.size() > 0) {
            if (list.size() > 1) {
                openAllFavourites(baseActivity);
            } else {
                openFavStaticData(baseActivity, (Section) list.get(0));
            }
        }
    }

    /**
     * Combined favourites screen; 123 maps to FavouritesFragment, and it starts with no result.
     */
    public void openAllFavourites(BaseActivity act) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "My Favourites");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 123);
        Intent intent = new Intent(act, ChildActivity.class);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        intent.putExtras(bundle);
        act.startActivity(intent);

    }

    /**
     * The single-category favourite screens always go through resultLauncher, so the caller is
     * notified when they finish; 125 maps to FavMediaGridFragment.
     */
    public void openFavImages(BaseActivity act) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Images");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 125);
        Intent intent = new Intent(act, ChildActivity.class);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        intent.putExtras(bundle);
        act.resultLauncher.launch(intent);
    }

    /**
     * 128 maps to FavStoriesListFragment.
     */
    public void openFavStories(BaseActivity act) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Stories");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 128);
        Intent intent = new Intent(act, ChildActivity.class);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        intent.putExtras(bundle);
        act.resultLauncher.launch(intent);
    }

    /**
     * 127 maps to FavQuotesListFragment.
     */
    public void openFavQuotes(BaseActivity act) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Quotes");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 127);
        Intent intent = new Intent(act, ChildActivity.class);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        intent.putExtras(bundle);
        act.resultLauncher.launch(intent);
    }

    /**
     * 126 maps to FavContactListFragment.
     */
    public void openFavContacts(BaseActivity act) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Contacts");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 126);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        Intent intent = new Intent(act, ChildActivity.class);
        intent.putExtras(bundle);
        act.resultLauncher.launch(intent);
    }

    /**
     * 129 maps to FavWebUrlListFragment.
     */
    public void openFavLinks(BaseActivity act) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Links");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 129);
        Intent intent = new Intent(act, ChildActivity.class);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        intent.putExtras(bundle);
        act.resultLauncher.launch(intent);
    }

    /**
     * 130 maps to FavHtmlPageListFragment.
     */
    public void openFavPages(BaseActivity act) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Pages");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 130);
        Intent intent = new Intent(act, ChildActivity.class);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        intent.putExtras(bundle);
        act.resultLauncher.launch(intent);
    }

    /**
     * The section rides under BUNDLE_KEY_SELECTED_ITEM; 133 maps to FavStaticDataListFragment.
     */
    public void openFavStaticData(BaseActivity act, Section section) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putParcelable("BUNDLE_KEY_SELECTED_ITEM", section);
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 133);
        Intent intent = new Intent(act, ChildActivity.class);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 2);
        intent.putExtras(bundle);
        act.resultLauncher.launch(intent);
    }

    /**
     * Fetches a link value from the link service by its key and opens it in another app; an
     * unsuccessful result or a failure opens nothing.
     */
    public void openAboutPage(BaseActivity act) {
        AppContainer.getInstance().getLinkService().fetchPropValue("12", new ResultListener<String>() {
            @Override
            public void onResult(boolean success, String url, String error, ErrorCodes errorCode) {
                if (success) {
                    openExternalUrl(act, null, url);
                }
            }

            @Override
            public void onFailure() {
            }
        });

    }

    /**
     * Same lookup with a different key, also opened in another app.
     */
    public void openFeedbackPage(BaseActivity act) {
        AppContainer.getInstance().getLinkService().fetchPropValue("11", new ResultListener<String>() {
            @Override
            public void onResult(boolean success, String url, String error, ErrorCodes errorCode) {
                if (success) {
                    openExternalUrl(act, null, url);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Same lookup with a different key, also opened in another app.
     */
    public void openHelpPage(BaseActivity act) {
        AppContainer.getInstance().getLinkService().fetchPropValue("10", new ResultListener<String>() {
            @Override
            public void onResult(boolean success, String url, String error, ErrorCodes errorCode) {
                if (success) {
                    openExternalUrl(act, null, url);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Same lookup with a different key, also opened in another app; openBuyMeACoffeePage reuses
     * it.
     */
    public void openFaqPage(BaseActivity act) {
        AppContainer.getInstance().getLinkService().fetchPropValue("9", new ResultListener<String>() {
            @Override
            public void onResult(boolean success, String url, String error, ErrorCodes errorCode) {
                if (success) {
                    openExternalUrl(act, null, url);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * The "buy me a coffee" item opens the link that the home layout's coffee button opens: the FAQ page.
     */
    public void openBuyMeACoffeePage(BaseActivity act) {
        openFaqPage(act);
    }

    /**
     * Same lookup, but the page opens in the in-app browser under the terms title.
     */
    public void openTermsPage(BaseActivity act) {

        AppContainer.getInstance().getLinkService().fetchPropValue("6", new ResultListener<String>() {
            @Override
            public void onResult(boolean success, String url, String error, ErrorCodes errorCode) {
                if (success) {
                    openWebPage(act, null, act.getString(R.string.terms_amp_conditions), url);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * The tutorial file name goes through getImageUrl2 to form its URL, which then opens in the
     * in-app browser.
     */
    public void openQuotesTutorial(BaseActivity act) {
        String url = AppContainer.getInstance().getFileHelper().getImageUrl2(act, "Toolsfairy_Mobile_Apps_Quotes_Editor_Tutorial.mp4");
        openWebPage(act, null, act.getString(R.string.quotes_editor_tutorial), url);
    }

    /**
     * A caller's bundle may carry extra keys; the title, URL, fragment 118 and banner type 1 are
     * written over any existing values.
     */
    public void openWebPage(BaseActivity act, Bundle bundle, String title, String url) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", title);
        bundle.putString("BUNDLE_KEY_WEBURL", url);
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 118);
        Intent intent = new Intent(act, ChildActivity.class);
        bundle.putInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE", 1);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    /**
     * Same pattern as openQuotesTutorial with the photo editor tutorial file.
     */
    public void openPhotoEditorTutorial(BaseActivity act) {
        String url = AppContainer.getInstance().getFileHelper().getImageUrl2(act, "Toolsfairy_Mobile_Apps_Photo_Editor_Tutorial.mp4");
        openWebPage(act, null, act.getString(R.string.photo_editor_tutorial), url);
    }

    /**
     * Same pattern with the template messaging tutorial file.
     */
    public void openTemplateTutorial(BaseActivity act) {
        String url = AppContainer.getInstance().getFileHelper().getImageUrl2(act, "Toolsfairy_Mobile_Apps_Template_Based_Messaging_Tutorial.mp4");
        openWebPage(act, null, act.getString(R.string.template_based_messages_tutorial), url);
    }

    /**
     * Same pattern with the branding editor tutorial file.
     */
    public void openBrandingTutorial(BaseActivity act) {
        String url = AppContainer.getInstance().getFileHelper().getImageUrl2(act, "Toolsfairy_Mobile_Apps_Branding_Editor_Tutorial.mp4");
        openWebPage(act, null, act.getString(R.string.branding_editor_tutorial), url);
    }

    /**
     * Same lookup, opened in the in-app browser under the privacy policy title.
     */
    public void openPrivacyPolicy(BaseActivity act) {
        AppContainer.getInstance().getLinkService().fetchPropValue("5", new ResultListener<String>() {
            @Override
            public void onResult(boolean success, String url, String error, ErrorCodes errorCode) {
                if (success) {
                    openWebPage(act, null, act.getString(R.string.privacy_policy), url);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Reads the package name stored under PREFKEY_primiumAppPkg; a null or blank value opens
     * nothing.
     */
    public void openPremiumApp(Context ctx) {
        String pkg = AppContainer.getInstance().getFileHelper().getString2(ctx, "PREFKEY_primiumAppPkg");
        if (pkg != null && pkg.trim().length() > 0) {
            getInstance().openPlayStore(ctx, pkg);
        }
    }

    public void openPlayStore(Context ctx, String pkg) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        boolean isStarted = false;
        // Prefer the Play Store app; fall back to the web page when it is missing
        for (ResolveInfo resInf : list) {
            if (resInf.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = resInf.activityInfo;
                // Setting the component makes the intent explicit, so no app chooser appears even
                // when other apps also handle market URIs.
                ComponentName cn = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(cn);
                ctx.startActivity(intent);
                isStarted = true;
                break;
            }
        }
        if (!isStarted) {
            ctx.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * Reads the "layout" string from the section's JSON detail. A null or empty detail, unparsable
     * JSON or a missing key all give an empty string. Example: a detail of {"layout":"list"}
     * returns "list".
     */
    public String getLayout(Context context, Section section) {
        try {
            String detail = section.getDetail();
            if (detail != null && detail.length() > 0) {
                JSONObject jo = new JSONObject(detail);
                return jo.getString("layout");
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Same permission gate as openGallery; a grant opens this detail screen. The launcher must be
     * non-null.
     */
    public void openLocalGalleryDetail(BaseActivity act, ArrayList<Uri> fileUris, int index, ActivityResultLauncher<Intent> activityResultLauncher) {
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(act, act.getStoragePermission()) == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionGranted) {
            act.requestPermission(act, 102, act.getResources().getString(R.string.please_provide_permission_to_open_your_creations_in_gallery_photos), new ActivityCallbacks.PermissionCallback() {
                @Override
                public void onPermissionResult(boolean isGranted, int requestCode) {
                    if (isGranted) {
                        openLocalGalleryDetail(act, fileUris, index, activityResultLauncher);
                    } else {
                        Toast.makeText(act, act.getResources().getString(R.string.please_provide_permission_to_open_your_creations_in_gallery_photos), Toast.LENGTH_LONG).show();
                    }
                }
            });
            return;
        }

        // After the permission gate the interstitial runs, then the detail screen opens at index
        // among the given file URIs.
        AppContainer.getInstance().getAdsModule().showInterstitial(act, new AdmobAdsModule.ShowResultListener() {
            @Override
            public void onResult(boolean isShown) {
                Intent intent = new Intent(act, LocalGalleryDetailActivity.class);
                intent.putParcelableArrayListExtra("FILES", fileUris);
                intent.putExtra("POSITION", index);
                activityResultLauncher.launch(intent);
            }
        });
    }

    /**
     * Like openMenuList: only hands fragment id 136 (HomeLayoutSixFragment) to the callback, which
     * must be non-null.
     */
    public boolean openHomeLayoutSix(BaseActivity act, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 136);
        loadCallback.onLoaded(bundle);
        return true;
    }

    /**
     * Like openMenuList, with fragment id 135, which maps to MenuListWithTopBtnRowFragment.
     */
    public boolean openMenuListWithTopBtn(BaseActivity act, AsyncLoader.LoadCallback<Bundle> loadCallback) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 135);
        loadCallback.onLoaded(bundle);
        return true;
    }

    /**
     * Reverse of the ids the openers above write under BUNDLE_KEY_FRAGMENT_ID: each id builds its
     * fragment from the given extras, while 117 builds AboutUsFragment without them. An id with no
     * branch returns null, so callers must handle a null fragment.
     */
    public Fragment createFragment(BaseActivity act, int fragmentId, Bundle extrasParams) {
        if (fragmentId == 101) {
            return MenuListFragment.newInstance(extrasParams);
        } else if (fragmentId == 105) {
            return SectionsFragment.newInstance(extrasParams);
        } else if (fragmentId == 108) {
            return QuotesListFragment.newInstance(extrasParams);
        } else if (fragmentId == 109) {
            return QuotesDetailFragment.newInstance(extrasParams);
        } else if (fragmentId == 107) {
            return StoriesListFragment.newInstance(extrasParams);
        } else if (fragmentId == 106) {
            return StoriesDetailFragment.newInstance(extrasParams);
        } else if (fragmentId == 110) {
            return ImageGalleryFragment.newInstance(extrasParams);
        } else if (fragmentId == 112) {
            return MediaGridFragment.newInstance(extrasParams);
        } else if (fragmentId == 1121) {
            return MediaListFragment.newInstance(extrasParams);
        } else if (fragmentId == 1124) {
            return MediaDetailedListFragment.newInstance(extrasParams);
        } else if (fragmentId == 118) {
            return WebBrowserFragment.newInstance(extrasParams);
        } else if (fragmentId == 119) {
            return WebUrlListFragment.newInstance(extrasParams);
        } else if (fragmentId == 120) {
            return WebUrlInternalFragment.newInstance(extrasParams);
        } else if (fragmentId == 121) {
            return WebUrlHtmlSourceFragment.newInstance(extrasParams);
        } else if (fragmentId == 115) {
            return HtmlPageListFragment.newInstance(extrasParams);
        } else if (fragmentId == 116) {
            return HtmlPageDetailFragment.newInstance(extrasParams);
        } else if (fragmentId == 114) {
            return ContactDetailFragment.newInstance(extrasParams);
        } else if (fragmentId == 113) {
            return ContactListFragment.newInstance(extrasParams);
        } else if (fragmentId == 125) {
            return FavMediaGridFragment.newInstance(extrasParams);
        } else if (fragmentId == 127) {
            return FavQuotesListFragment.newInstance(extrasParams);
        } else if (fragmentId == 128) {
            return FavStoriesListFragment.newInstance(extrasParams);
        } else if (fragmentId == 126) {
            return FavContactListFragment.newInstance(extrasParams);
        } else if (fragmentId == 129) {
            return FavWebUrlListFragment.newInstance(extrasParams);
        } else if (fragmentId == 130) {
            return FavHtmlPageListFragment.newInstance(extrasParams);
        } else if (fragmentId == 133) {
            return FavStaticDataListFragment.newInstance(extrasParams);
        } else if (fragmentId == 123) {
            return FavouritesFragment.newInstance(extrasParams);
        } else if (fragmentId == 1123) {
            return WritingPadFragment.newInstance(extrasParams);
        } else if (fragmentId == 1122) {
            return PuzzleFragment.newInstance(extrasParams);
        } else if (fragmentId == 117) {
            return AboutUsFragment.newInstance();
        } else if (fragmentId == 131) {
            return StaticDataListFragment.newInstance(extrasParams);
        } else if (fragmentId == 132) {
            return StaticDataDetailFragment.newInstance(extrasParams);
        } else if (fragmentId == 134) {
            return AppLinksFragment.newInstance(extrasParams);
        } else if (fragmentId == 136) {
            return HomeLayoutSixFragment.newInstance(extrasParams);
        } else if (fragmentId == 135) {
            return MenuListWithTopBtnRowFragment.newInstance(extrasParams);
        } else if (fragmentId == 1101) {
            return ExtraFragment.newInstance(extrasParams);
        }
        return null;
    }
}
