/*
 * Gathers ad consent through the User Messaging Platform, starts the Mobile Ads SDK at most once,
 * and places native, banner and interstitial ads. initConsent must run first: until it sets
 * consentInfo, canRequestAds is false, and the banner, interstitial and native-view methods hide
 * their container or report false. Native ads arrive in batches from one AdLoader. Each one either
 * fills the most recent waiting view or waits on a stack, and each bound ad is cached by list
 * position. Interstitials share one cached ad on the ads module held by AppContainer and one
 * result listener, which the load and dismiss callback classes fill, clear and notify.
 */
package com.evdenia.services.ads;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.NativeTemplateStyle;
import com.google.android.ads.ConsentCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.evdenia.dopewallpapers.R;
import com.evdenia.widget.nativeadsview.TemplateView;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobAdsModule {
	/**
	 * Log tag for consent request errors.
	 */
	private final String TAG = AdmobAdsModule.class.getSimpleName();
	Context context;
	/**
	 * Cached interstitial ready to show; null means none is loaded. The load callbacks set it and
	 * the dismiss callbacks clear it.
	 */
	public InterstitialAd interstitialAd = null;
	/**
	 * Becomes true only when the SDK reports that initialization is complete, which can be after
	 * initialize() has returned.
	 */
	public boolean initialized = false;
	/**
	 * Set by initialize when the app flow has the "KIDS" tag; while it is true,
	 * shouldShowInterstitial always returns false.
	 */
	public boolean kidsMode = false;
	public ShowResultListener callback = null;

	/**
	 * Layout placements for native ads. getNativeAdSize reduces each one to a NativeAdSize, so in
	 * this class only the size part has an effect.
	 */
	public enum NativeAdType {
		SMALL, MEDIUM, ONE_MEDIUM_AD_AT_BOTTOM, ONE_SMALL_AD_AT_BOTTOM,
		ONE_MEDIUM_AD_AT_TOP, ONE_SMALL_AD_AT_TOP,
	}

	public enum NativeAdSize {
		MEDIUM, SMALL
	}

	/**
	 * Makes initialize run its body at most once, even though initConsent may call it twice.
	 */
	private final AtomicBoolean initStarted = new AtomicBoolean(false);
	/**
	 * Null until initConsent runs; until then canRequestAds and isPrivacyOptionsRequired return
	 * false.
	 */
	private ConsentInformation consentInfo = null;


	public AdmobAdsModule(Context ctx) {
		context = ctx;
	}

	/**
	 * Calls initialize at once when consent already allows ads, so ads can start before the
	 * network update finishes. The lambda calls it again after the update and any form, and
	 * initStarted turns that second call into a no-op. The callback's true or false comes from
	 * canRequestAds, not from whether an error occurred; errors are only logged.
	 */
	public void initConsent(final BaseActivity activity,
							final ConsentCallback callback) {
		consentInfo = UserMessagingPlatform.getConsentInformation(activity);
		requestConsentInfo(activity, (result) -> {
			if (result != null) {
				AppContainer.getInstance().getLogger().log(TAG,
						String.format("%s: %s", result.getErrorCode(), result.getMessage()));
			}
			if (canRequestAds()) {
				AppContainer.getInstance().getAdsModule().initialize();
				callback.onConsentResult(true);
			} else {
				// Drops any cached interstitial when consent no longer allows ads.
				this.interstitialAd = null;
				callback.onConsentResult(false);
			}
		});
		if (canRequestAds()) {
			AppContainer.getInstance().getAdsModule().initialize();
		}
	}

	public void showPrivacyOptionsForm(Activity activity,
									   ConsentForm.OnConsentFormDismissedListener listener) {
		UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
	}

	/**
	 * False before initConsent has set consentInfo.
	 */
	public boolean canRequestAds() {
		return consentInfo != null ? consentInfo.canRequestAds() : false;
	}

	public boolean isPrivacyOptionsRequired() {
		return consentInfo != null &&
				consentInfo.getPrivacyOptionsRequirementStatus() ==
						ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
	}

	/**
	 * Both paths end in the same callback with the FormError, if any: the success path after the
	 * form is shown (if required) or skipped, and the update-failure path.
	 */
	private void requestConsentInfo(BaseActivity activity,
									final ConsentFormListener callback) {
		ConsentRequestParameters request =
				new ConsentRequestParameters.Builder().build();

		consentInfo.requestConsentInfoUpdate(activity, request, () -> {
					UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
							result -> callback.onConsentResult(result));
				}, result -> callback.onConsentResult(result)
		);
	}

	/**
	 * A native view inflated before any ad was ready; onNativeAdLoaded binds it when the next ad
	 * arrives.
	 */
	private class PendingNativeAd {
		int position;
		TemplateView view;
		NativeAdSize size;
	}

	/**
	 * Ads already bound, keyed by list position, so a view added again for the same position gets
	 * the same ad instead of using up a new one.
	 */
	private SparseArray<NativeAd> loadedAds = new SparseArray<>();
	/**
	 * Loaded ads not yet bound to any view.
	 */
	private Stack<NativeAd> readyAds = new Stack<>();
	/**
	 * Views waiting for an ad; because this is a stack, the most recently added view is filled
	 * first.
	 */
	private Stack<PendingNativeAd> pendingViews = new Stack<>();

	private AdLoader adLoader = null;

	/**
	 * Asks for a batch of 5 ads, each delivered on its own to onNativeAdLoaded; does nothing until
	 * initNativeAdLoader has built the loader.
	 */
	private void requestNativeAds() {
		if (adLoader != null)
			adLoader.loadAds(new AdRequest.Builder()
					.build(), 5);
	}

	private void attachNativeAd(NativeAd ad, TemplateView view, int position, NativeAdSize size) {
		view.setNativeAd(ad);
		loadedAds.put(position, ad);
	}

	/**
	 * The loader is built only once, but every call also requests another batch.
	 */
	public void initNativeAdLoader() {
		if (adLoader == null) {
			adLoader =
					new AdLoader.Builder(context,
							"YOUR_NATIVE_AD_UNIT_ID")
							.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
								@Override
								public void onNativeAdLoaded(NativeAd nativeAd) {
									if (pendingViews.isEmpty()) {
										readyAds.push(nativeAd);
									} else {
										PendingNativeAd pendingNativeAd = pendingViews.pop();
										attachNativeAd(nativeAd, pendingNativeAd.view, pendingNativeAd.position, pendingNativeAd.size);
									}
								}
							}).build();
		}
		requestNativeAds();
	}

	/**
	 * When there is no network, or ads may not be requested, the parent is hidden and no view is
	 * added. The parent's tag points to the inflated view.
	 */
	public void addNativeAdView(LinearLayout parent, int position, NativeAdSize size) {
		if ((!AppContainer.getInstance().getConnectivity().isNetworkAvailable() || !canRequestAds()) && parent != null) {
			parent.setVisibility(View.GONE);
			return;
		}

		int layoutId = (size == NativeAdSize.MEDIUM) ? R.layout.admob_native_medium : R.layout.admob_native_small;
		TemplateView templateView = (TemplateView) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
		templateView.setStyles(styles);

		parent.addView(templateView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		parent.setTag(templateView);

		// initNativeAdLoader already requests a batch, so on a first call with readyAds empty, the
		// check below requests a second batch of 5.
		if (adLoader == null) {
			initNativeAdLoader();
		}

		// Keeps spare ads coming: with 1 ready ad, a new batch is requested before that ad is used
		// below.
		if (readyAds.size() < 2) {
			requestNativeAds();
		}

		NativeAd nativeAd;
		// Reuses the ad already cached for this position.
		nativeAd = loadedAds.get(position);
		if (nativeAd != null) {
			templateView.setNativeAd(nativeAd);
		} else {
			if (readyAds.isEmpty()) { //not yet ready
				PendingNativeAd pendingNativeAd = new PendingNativeAd();
				pendingNativeAd.position = position;
				pendingNativeAd.view = templateView;
				pendingNativeAd.size = size;
				pendingViews.push(pendingNativeAd);
			} else {
				// attachNativeAd also records the ad in loadedAds under this position.
				attachNativeAd(readyAds.pop(), templateView, position, size);
			}
		}
	}

	public interface ConsentFormListener {
		void onConsentResult(FormError formError);
	}

	/**
	 * For example, ONE_SMALL_AD_AT_TOP gives SMALL; only MEDIUM, ONE_MEDIUM_AD_AT_TOP and
	 * ONE_MEDIUM_AD_AT_BOTTOM give MEDIUM.
	 */
	public NativeAdSize getNativeAdSize(NativeAdType adType) {
		return (adType == NativeAdType.ONE_MEDIUM_AD_AT_BOTTOM
				|| adType == NativeAdType.ONE_MEDIUM_AD_AT_TOP
				|| adType == NativeAdType.MEDIUM) ?
				NativeAdSize.MEDIUM : NativeAdSize.SMALL;
	}

	/**
	 * A single slot: a new show call replaces any listener still waiting for its result.
	 */
	private ShowResultListener adListener = null;

	public ShowResultListener getAdListener() {
		return adListener;
	}

	public void setAdListener(ShowResultListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Delivers a result once and clears the slot, so later calls do nothing until a new listener
	 * is set. It is synchronized, so two callbacks cannot both deliver to the same listener.
	 */
	public synchronized void notifyAdListener(boolean viewed) {
		if (getAdListener() != null) {
			getAdListener().onResult(viewed);
			setAdListener(null);
		}
	}

	public interface ShowResultListener {
		public void onResult(boolean adDismissed);
	}

	/**
	 * The request configuration is applied right after initialization starts, without waiting for
	 * the completion callback.
	 */
	public void initialize() {
		if (initStarted.getAndSet(true)) {
			return;
		}
		Context context = this.context;
		if (context != null) {
			MobileAds.initialize(context, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
					initialized = true;
				}
			});

			MobileAds.setAppMuted(true);
			RequestConfiguration.Builder builder =
					MobileAds.getRequestConfiguration().toBuilder();

			// With the "KIDS" tag, all later requests are limited to G-rated content and marked as
			// child-directed and under the age of consent.
			if (AppContainer.getInstance().getAppFlowModule().hasTag("KIDS")) {
				kidsMode = true;
				builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
				builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
				builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
			}
			MobileAds.setRequestConfiguration(builder.build());
		}
	}

	/**
	 * Returning true also stores now as the last display time, so each true result counts as a
	 * display even if no ad is then shown. Example: with a threshold of 60000 ms, a call 45000 ms
	 * after the last display returns false, while one 70000 ms after returns true and restarts the
	 * count. With a threshold of 0, every call that reaches the time check passes.
	 */
	public boolean shouldShowInterstitial() {
		if (!AppContainer.getInstance().getConnectivity().isNetworkAvailable()) {
			return false;
		}

		// Interstitials need the enable preference and are blocked in kids mode.
		if (AppContainer.getInstance().getPrefs().getBoolean(context, "PREFKEY_enableInterstitialAds") &&
				!kidsMode && context != null) {
			long now = System.currentTimeMillis();
			long timeElapsedSinceLastPopup = (now -
					AppContainer.getInstance().getPrefs().getLong(context,
							"PREFKEY_POPUP_ADS_LASTDISPLAYED_TIME"));
			long thresold = AppContainer.getInstance().getPrefs().getLong(context, "PREFKEY_popupThresold");
			if (thresold == 0) {
				thresold = 0;
			}
			if (timeElapsedSinceLastPopup >= thresold) {
				AppContainer.getInstance().getPrefs().putString2(context,
						"PREFKEY_POPUP_ADS_LASTDISPLAYED_TIME",
						String.valueOf(now));
				return true;
			}
		}
		return false;
	}

	/**
	 * Only caches the ad through InterstitialLoadCallback; showing is left to showInterstitial or
	 * showOrLoadInterstitial.
	 */
	public void loadInterstitial(Context context) {
		if (!canRequestAds()) {
			return;
		}
		InterstitialAd.load(context,
				"YOUR_INTERSTITIAL_AD_UNIT_ID",
				new AdRequest.Builder().build()
				, new InterstitialLoadCallback(this, context)
		);
	}

	/**
	 * The listener is set before the gate check so it hears false when nothing is shown, also when
	 * canRequestAds is false. If there is no cached ad, one is loaded and shown when it arrives.
	 */
	public void showOrLoadInterstitial(BaseActivity activity,
									   AdmobAdsModule.ShowResultListener dismissedlistener) {
		setAdListener(dismissedlistener);
		if (!canRequestAds()) {
			notifyAdListener(false);
			return;
		}
		// The display time is stored here, before any load starts, so a load that then fails still
		// counts toward the threshold.
		if (!AppContainer.getInstance().getAdsModule().shouldShowInterstitial()) {
			notifyAdListener(false);
			return;
		}
		// Reads the cached ad of the module held by AppContainer, which the load and dismiss
		// callbacks also update.
		if (AppContainer.getInstance().getAdsModule().interstitialAd != null) {
			AppContainer.getInstance().getAdsModule().interstitialAd.show(activity);
		} else {
			activity.showProgress(Gravity.CENTER,
					"Loading...");
			InterstitialAd.load(activity,
					"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder()
							.build(), new InterstitialShowCallback(this, activity));
		}
	}

	/**
	 * This never loads an ad. It returns true only when the cached ad was shown; otherwise the
	 * listener hears false at once (also when canRequestAds is false or no ad is cached).
	 */
	public boolean showInterstitial(BaseActivity activity,
									ShowResultListener listener) {
		setAdListener(listener);
		if (!canRequestAds()) {
			notifyAdListener(false);
			return false;
		}
		try {
			// Without a cached ad nothing is shown, so no display time is stored.
			if (AppContainer.getInstance().getAdsModule().interstitialAd == null
					|| !AppContainer.getInstance().getAdsModule().shouldShowInterstitial()) {
				notifyAdListener(false);
				return false;
			} else if (AppContainer.getInstance().getAdsModule().interstitialAd != null) {
				AppContainer.getInstance().getAdsModule().interstitialAd.show(activity);
				return true;
			}
		} catch (Exception e) {
			notifyAdListener(false);
		}
		// After an exception the slot has already been cleared, so this call then does nothing.
		notifyAdListener(false);
		return false;
	}


	/**
	 * Passes fixed dp sizes through toPixels: BANNER 320x50, LARGE_BANNER 320x100,
	 * MEDIUM_RECTANGLE 300x250. Any other AdSize gives 0 by 0. The result is centered
	 * horizontally.
	 */
	private LinearLayout.LayoutParams createBannerParams(AdSize adSize) {
		final int width;
		final int height;

		if (adSize.equals(AdSize.BANNER)) {
			width = AppContainer.getInstance().getAppFlowModule().toPixels(320, context);
			height = AppContainer.getInstance().getAppFlowModule().toPixels(50, context);
		} else if (adSize.equals(AdSize.LARGE_BANNER)) {
			width = AppContainer.getInstance().getAppFlowModule().toPixels(320, context);
			height = AppContainer.getInstance().getAppFlowModule().toPixels(100, context);
		} else if (adSize.equals(AdSize.MEDIUM_RECTANGLE)) {
			width = AppContainer.getInstance().getAppFlowModule().toPixels(300, context);
			height = AppContainer.getInstance().getAppFlowModule().toPixels(250, context);
		} else {
			width = 0;
			height = 0;
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		return params;
	}

	/**
	 * Sizes the container to the banner, then adds an AdView built with the module's context that
	 * fills it. Returns null, with the container hidden, when ads may not be requested.
	 */
	public AdView addBannerAd(LinearLayout adContainer, AdSize adSize) {
		if (!canRequestAds()) {
			adContainer.setVisibility(View.GONE);
			return null;
		}

		//width&height dps
		adContainer.setLayoutParams(createBannerParams(adSize));

		AdView mAdView = new AdView(context);
		mAdView.setAdSize(adSize);
		mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		mAdView.loadAd(new AdRequest.Builder()
				.build());
		adContainer.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return mAdView;
	}
}
