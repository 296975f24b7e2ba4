/*
 * Client for the app's backend API, built on Retrofit with a lenient Gson converter and a base URL
 * taken from a stored base domain. updateTzAppsConfig can replace that domain from a remote config
 * file, and getRetrofit and getApiService then rebuild their cached objects. Each fetch method
 * logs, calls onStart on its listener, and builds a call with the common query parameters. It runs
 * the call through executeRequest, which checks connectivity and turns the response or failure
 * into one ApiCallback result with an error code. The per-request callback then unwraps that
 * result for the caller's ResultListener.
 */
package com.google.android.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.AppContentsTimestampFlag;
import com.evdenia.dtos.entity.AppTimestamp;
import com.evdenia.dtos.entity.BrandingEntity;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.dtos.models.TzAppConfigDto;
import com.evdenia.utils.ErrorCodes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    private final String TAG = "NetworkModule";
    private String baseValue = "";
    Context context;
    /**
     * Records which Retrofit apiService was created from, so getApiService can notice when the
     * shared client has been replaced.
     */
    private ApiService apiService;
    private Retrofit apiRetrofit;
    /**
     * Static, so one client is shared by every NetworkModule instance, whereas apiService and
     * apiRetrofit belong to each instance.
     */
    private static Retrofit retrofit;


    public NetworkModule(Context context) {
        this.context = context;
    }


    public String getBaseUrl() {
        String baseDomain = AppContainer.getInstance().getPrefs().getString2(context, "PREFKEY_BASE_DOMAIN");
        if (baseDomain != null) {
            return baseDomain + "/api/";
        } else {
            return "https://backend.example/api/";
        }
    }

    public Map<String, String> getCommonParams() {
        // A new map is built on each call, so fetchStaticDataList can add q and o without
        // affecting other requests; h is the device id read from preferences.
        Map<String, String> params = new HashMap<>();
        params.put("i", "YOUR_APP_ID");
        params.put("v", "2.0.70");
        params.put("av", "v2");
        params.put("sv", "4");
        params.put("h", AppContainer.getInstance().getPrefs().getDeviceId(context));
        return params;
    }

    public String getDeviceProfileId() {
        return AppContainer.getInstance().getPrefs().getString2(context, "DeviceProfileId");
    }

    /**
     * Created lazily from the current Retrofit, and again whenever getRetrofit had to rebuild it for
     * a changed base domain.
     */
    public ApiService getApiService() {
        // The check is by identity, because getRetrofit hands back the same static instance until
        // it rebuilds it or updateTzAppsConfig clears it.
        if (apiService == null || apiRetrofit != getRetrofit()) {
            apiRetrofit = getRetrofit();
            apiService = getRetrofit().create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Built again when the stored base domain no longer matches the client's base URL. Callbacks
     * run on the main thread, as Retrofit does on a device.
     */
    public Retrofit getRetrofit() {
        // The stored domain is read again on every call, so a domain changed in preferences is
        // picked up here even while the cached client is still set.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(getBaseUrl())) {
            // Lenient parsing lets the converter accept JSON that strict Gson would reject.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            String basUrl = getBaseUrl();
            retrofit = new Retrofit.Builder()
                    .baseUrl(basUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public boolean isNetworkAvailable() {
        // A network that is still connecting counts as available; no active network means offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    <T> void executeRequest(ApiCallback<T> callback, Call<T> call) {
        // Every path ends in one callback.onResult: offline, a 2xx reply with a body, a 2xx reply
        // without one, a non-2xx status, or a transport failure. Only the second reports success;
        // the last three share SERVER_ERROR and the generic message. Connectivity is checked
        // through AppContainer's connectivity object.
        if (!AppContainer.getInstance().getConnectivity().isNetworkAvailable()) {
            AppContainer.getInstance().getLogger().log(TAG, "User is Offline");
            // The offline result is delivered on the calling thread before any call is made; other
            // results come through Retrofit's callback executor, which getRetrofit sets to the
            // main thread.
            callback.onResult(false, null, context.getString(R.string.offline), ErrorCodes.INTERNET_OFFLINE, null);
            return;
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply whose body is null, such as 204 No Content, is reported as a
                    // server error.
                    if (response.body() != null) {
                        callback.onResult(true, response.body(), context.getString(R.string.success), ErrorCodes.SUCCESS, response.headers());
                    } else {
                        AppContainer.getInstance().getLogger().log(TAG, "response body is null");
                        callback.onResult(false, null, context.getString(R.string.something_went_wrong), ErrorCodes.SERVER_ERROR, response.headers());
                    }
                } else {
                    AppContainer.getInstance().getLogger().log(TAG, "error code=" + response.code());
                    callback.onResult(false, null, context.getString(R.string.something_went_wrong), ErrorCodes.SERVER_ERROR, response.headers());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Headers are null here and in the offline case, since no response exists.
                AppContainer.getInstance().getLogger().log(TAG, "Error : " + t.toString());
                callback.onResult(false, null, context.getString(R.string.something_went_wrong),
                        ErrorCodes.SERVER_ERROR, null);
            }
        });
    }

    public interface ApiCallback<T> {
        /**
         * On success errorMessage carries the success string rather than null, and errorCodes is
         * SUCCESS.
         */
        void onResult(boolean isSuccess, T result, String errorMessage, ErrorCodes errorCodes, Headers responseHeaders);
    }

    /**
     * Passes on only the first string of the returned list. An empty list takes the failure branch
     * with the message and code executeRequest gave, which after a 2xx reply are the success ones.
     */
    public void fetchPropValue(String propKey, ResultListener resultListener) {
        AppContainer.getInstance().getLogger().log(TAG, "ACS:getPropValue(), key=" + propKey);
        resultListener.onStart();
        Call<List<String>> call = getApiService().getPropValue(propKey, getCommonParams());
        executeRequest(new ApiCallback<List<String>>() {
            @Override
            public void onResult(boolean isSuccess, List<String> result, String errorMessage, ErrorCodes errorCodes, Headers responseHeaders) {
                if (isSuccess && result != null && result.size() > 0) {
                    resultListener.onResult(true, result.get(0), null, ErrorCodes.SUCCESS);
                } else {
                    resultListener.onResult(false, null, errorMessage, errorCodes);
                }
                AppContainer.getInstance().getLogger().log(TAG, "ACE:getPropValue():isSuccess" + isSuccess);
            }
        }, call);

    }

    public void fetchStaticDataDetails(String propKey, ResultListener resultListener) {
        AppContainer.getInstance().getLogger().log(TAG, "ACS:getStaticDataDetails():" + propKey);
        resultListener.onStart();
        // Unlike fetchPropValue, the service comes from AppContainer's connectivity object rather
        // than from getApiService on this instance.
        Call<StaticData> call = AppContainer.getInstance().getConnectivity().getApiService().getStaticDetail(propKey, getCommonParams());
        executeRequest(new ApiCallback<StaticData>() {
            @Override
            public void onResult(boolean isSuccess, StaticData result, String errorMessage, ErrorCodes errorCodes, Headers responseHeaders) {
                // The body is forwarded as is; executeRequest sets isSuccess only with a non-null
                // body.
                if (isSuccess) {
                    resultListener.onResult(true, result, null, ErrorCodes.SUCCESS);
                } else {
                    resultListener.onResult(false, null, errorMessage, errorCodes);
                }
                AppContainer.getInstance().getLogger().log(TAG, "ACE:getStaticDataDetails():isSuccess" + isSuccess);
            }
        }, call);

    }

    /**
     * One page of 20 records from offset, filtered by keyword when it is not empty.
     */
    public void fetchStaticDataList(String propKey, String keyword, int offset, ResultListener resultListener) {
        AppContainer.getInstance().getLogger().log(TAG, "ACS:getStaticDataList():" + propKey);
        resultListener.onStart();
        Map<String, String> params = getCommonParams();
        // A null keyword becomes an empty q, so the parameter is always sent; keyword null with
        // offset 40 adds q="" and o="40" to the common parameters.
        params.put("q", keyword == null ? "" : keyword);
        params.put("o", String.valueOf(offset));
        Call<StaticDataListResult> call = AppContainer.getInstance().getConnectivity().getApiService().getStaticList(propKey, params);
        executeRequest(new ApiCallback<StaticDataListResult>() {
            @Override
            public void onResult(boolean isSuccess, StaticDataListResult result, String errorMessage, ErrorCodes errorCodes, Headers responseHeaders) {
                if (isSuccess) {
                    resultListener.onResult(true, result, null, ErrorCodes.SUCCESS);
                } else {
                    resultListener.onResult(false, null, errorMessage, errorCodes);
                }
                AppContainer.getInstance().getLogger().log(TAG, "ACE:getStaticDataList():isSuccess" + isSuccess);
            }
        }, call);

    }


    public void uploadBranding(BrandingEntity branding, ResultListener resultListener) {
        AppContainer.getInstance().getLogger().log(TAG, "ACS:saveBranding()");
        resultListener.onStart();
        // The form has two parts: d, the Base64 text of a JSON object built from the branding
        // fields, and t, fixed at "1".
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);

        // Text fields that are null are left out of the JSON, while the two social media logo
        // fields are always added, converted with String.valueOf.
        JsonObject jsonHolder = new JsonObject();
        if (branding.getDeviceProfileId() != null) {
            jsonHolder.addProperty("branding_profile_uuid", branding.getDeviceProfileId());
        }
        if (branding.getPersonalDesignation() != null) {
            jsonHolder.addProperty("p_designation", branding.getPersonalDesignation());
        }
        if (branding.getPersonalSocialMediaId() != null) {
            jsonHolder.addProperty("p_social_media_id", branding.getPersonalSocialMediaId());
        }
        jsonHolder.addProperty("p_social_media_logo", String.valueOf(branding.getPersonalSocialMediaLogo()));

        if (branding.getPersonalName() != null) {
            jsonHolder.addProperty("p_name", branding.getPersonalName());
        }
        if (branding.getPersonalEmailId() != null) {
            jsonHolder.addProperty("p_email_id", branding.getPersonalEmailId());
        }
        if (branding.getPersonalWebsite() != null) {
            jsonHolder.addProperty("p_website", branding.getPersonalWebsite());
        }
        if (branding.getPersonalMobile() != null) {
            jsonHolder.addProperty("p_mobile", branding.getPersonalMobile());
        }
        if (branding.getBusinessAddress() != null) {
            jsonHolder.addProperty("b_address", branding.getBusinessAddress());
        }
        if (branding.getBusinessMobile() != null) {
            jsonHolder.addProperty("b_mobile", branding.getBusinessMobile());
        }
        if (branding.getBusinessWebsite() != null) {
            jsonHolder.addProperty("b_website", branding.getBusinessWebsite());
        }
        if (branding.getBusinessEmailId() != null) {
            jsonHolder.addProperty("b_email_id", branding.getBusinessEmailId());
        }
        if (branding.getBusinessName() != null) {
            jsonHolder.addProperty("b_name", branding.getBusinessName());
        }
        if (branding.getBusinessSocialMediaId() != null) {
            jsonHolder.addProperty("b_social_media_id", branding.getBusinessSocialMediaId());
        }
        jsonHolder.addProperty("b_social_media_logo", String.valueOf(branding.getBusinessSocialMediaLogo()));
        requestBodyBuilder.addFormDataPart("d", Base64Utils.encode(jsonHolder.toString()));
        requestBodyBuilder.addFormDataPart("t", "1");
        MultipartBody requestBody = requestBodyBuilder.build();
        AppContainer.getInstance().getLogger().log(TAG, "saveBranding():requestBody=" + requestBody);
        Call<BrandingResponse> call = getApiService().saveBranding(requestBody, getCommonParams());
        executeRequest(new ApiCallback<BrandingResponse>() {
            @Override
            public void onResult(boolean isSuccess, BrandingResponse result, String errorMessage, ErrorCodes errorCodes, Headers responseHeaders) {
                AppContainer.getInstance().getLogger().log(TAG, "ACE:saveBranding():isSuccess=" + isSuccess);
                AppContainer.getInstance().getLogger().log(TAG, "saveBranding():response=" + result);
                // result is dereferenced only when isSuccess is true, which executeRequest sets
                // only for a non-null body. A valid reply stores the returned profile id under
                // DeviceProfileId, where getDeviceProfileId reads it.
                if (isSuccess && result.isValid()) {
                    saveDeviceProfileId(result.getDeviceProfileId());
                    resultListener.onResult(true, result, null, ErrorCodes.SUCCESS);
                } else {
                    resultListener.onResult(false, null, errorMessage, errorCodes);
                }
                AppContainer.getInstance().getLogger().log(TAG, "ACE:saveBranding():isSuccess" + isSuccess);
            }
        }, call);
    }

    /**
     * A null id leaves the stored one untouched; applyTimestamp relies on this, since its id comes
     * from an optional response header.
     */
    public void saveDeviceProfileId(String deviceProfileId) {
        if (deviceProfileId != null) {
            AppContainer.getInstance().getPrefs().putString2(context, "DeviceProfileId", deviceProfileId);
        }
    }


    public void updateAppTimestamps(ResultListener resultListener) {
        AppContainer.getInstance().getLogger().log(TAG, "ACS:updateAppTimestamps():");
        resultListener.onStart();
        AppTimestampRequest requestBody = new AppTimestampRequest("YOUR_APP_ID", null);
        Call<Envelope<AppTimestamp>> call = getApiService().getAppTimestamps(requestBody, getCommonParams());
        executeRequest(new ApiCallback<Envelope<AppTimestamp>>() {
            @Override
            public void onResult(boolean isSuccess, Envelope<AppTimestamp> result, String errorMessage, ErrorCodes errorCodes, Headers responseHeaders) {
                // The listener gets the unwrapped AppTimestamp, not the envelope. If
                // applyTimestamp stores nothing, the failure branch runs even though the request
                // succeeded, carrying executeRequest's success message and code.
                if (isSuccess) {
                    // The bpi header, when present, is saved as the device profile id by
                    // applyTimestamp; when it is absent, null is passed and nothing is saved.
                    String base64RawPathInfo = (responseHeaders != null && responseHeaders.get("bpi") != null) ? responseHeaders.get("bpi") : null;
                    boolean stored = applyTimestamp(result, base64RawPathInfo);
                    if (stored) {
                        resultListener.onResult(true, result.getBody().getValue(), null, ErrorCodes.SUCCESS);
                        return;
                    }
                }
                resultListener.onResult(false, null, errorMessage, errorCodes);
            }
        }, call);
    }

    /**
     * Returns false without storing anything when the envelope or its value is null; otherwise
     * every write below happens and true is returned.
     */
    private boolean applyTimestamp(Envelope<AppTimestamp> response, String bpiStr) {
        if (response != null && response.getBody().getValue() != null) {
            AppTimestamp appTimestamp = response.getBody().getValue();
            AppContainer.getInstance().getTimestampStore().setUpdateTimeAsync("app", appTimestamp.getAppLastUpdatedOn());
            AppContainer.getInstance().getTimestampStore().setUpdateTimeAsync("menu", appTimestamp.getMenuLastUpdatedOn());
            AppContainer.getInstance().getTimestampStore().setUpdateTimeAsync("section", appTimestamp.getSectionLastUpdatedOn());
            saveDeviceProfileId(bpiStr);
            // One entry per content flag, keyed by section_ plus the section uuid: a flag with
            // uuid abc is stored under section_abc.
            for (AppContentsTimestampFlag appContentsTimestampFlag : appTimestamp.getContentsUpdateFlags()) {
                AppContainer.getInstance().getTimestampStore().setUpdateTimeAsync("section_" + appContentsTimestampFlag.getSectionUuid(), appContentsTimestampFlag.getLastUpdatedOn());
            }
            if (appTimestamp.getAppConfProperty() != null) {
                // Config values are saved as strings through String.valueOf, so booleans become
                // "true" or "false" and numbers their decimal text.
                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_primiumAppPkg", String.valueOf(appTimestamp.getAppConfProperty().getPrimiumAppPkg()));
                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_enableInterstitialAds", String.valueOf(appTimestamp.getAppConfProperty().isEnableInterstitialAds()));
                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_popupThresold", String.valueOf(appTimestamp.getAppConfProperty().getPopupThresold()));
                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_enableBlogLink", String.valueOf(appTimestamp.getAppConfProperty().isEnableBlogLink()));
                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_enableBuyGiftLink", String.valueOf(appTimestamp.getAppConfProperty().isEnableBuyGiftLink()));
                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_enablePlayGameLink", String.valueOf(appTimestamp.getAppConfProperty().isEnablePlayGameLink()));
                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_enableBuyMeCoffeeLink", String.valueOf(appTimestamp.getAppConfProperty().isEnableBuyMeCoffeeLink()));
                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_TZAPPS_BasePathCheckFrequency", String.valueOf(appTimestamp.getAppConfProperty().getBasePathCheckFrequency()));
            }
            return true;
        }
        return false;
    }


    /**
     * Fixed URL of the remote config whose basepath names the backend domain.
     */
    private static final String TZ_BASE_PATH = "https://config.example/apps_config.json";
    /**
     * Fetches the remote config no more often than the stored check interval allows. When it names
     * a new domain, the method saves it and clears the cached clients. Offline shows a toast and
     * stops; every other outcome is only logged, since there is no listener to report to.
     */
    public void updateTzAppsConfig() {
        if (!AppContainer.getInstance().getConnectivity().isNetworkAvailable()) {
            AppContainer.getInstance().getLogger().log(TAG, "User is Offline");
            Toast.makeText(context, context.getString(R.string.offline), Toast.LENGTH_LONG).show();
            return;
        }

        long timestampLast = AppContainer.getInstance().getPrefs().getLong(context, "PREFKEY_TZAPPS_TIMESTAMP");
        long timestampNow = System.currentTimeMillis();
        // Example: last check at 1,000 ms, now 61,000 ms and a frequency of 120,000 ms give a
        // delta of 60,000, so the method returns early. The timestamp is written only when the
        // domain changes, so after an unchanged reply the next call still measures from the last
        // change.
        long delta = timestampNow - timestampLast;
        long BasePathCheckFrequency = AppContainer.getInstance().getPrefs().getLong(context, "PREFKEY_TZAPPS_BasePathCheckFrequency");
        if (delta < BasePathCheckFrequency) {
            return;
        }
        AppContainer.getInstance().getLogger().log(TAG, "ACS:updateTzAppsConfig()");
        Call<TzAppConfigDto> call = getApiService().getTzAppsConfig(TZ_BASE_PATH);
        call.enqueue(new Callback<TzAppConfigDto>() {
            @Override
            public void onResponse(Call<TzAppConfigDto> call, Response<TzAppConfigDto> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        TzAppConfigDto responseDto = response.body();
                        if (responseDto != null) {
                            String basePath = "https://" + responseDto.getBasepath() + ".com";
                            String oldBasePath = AppContainer.getInstance().getPrefs().getString2(context, "PREFKEY_BASE_DOMAIN");
                            // Nothing is written or cleared when the domain is unchanged.
                            if (oldBasePath == null || !oldBasePath.equals(basePath)) {
                                AppContainer.getInstance().getLogger().log(TAG, "updateTzAppsConfig():updated basePath=" + basePath);
                                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_BASE_DOMAIN", basePath);
                                AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_TZAPPS_TIMESTAMP", String.valueOf(timestampNow));
                                // Drop the cached client so the next request uses the new base path
                                NetworkModule.retrofit = null;
                                // Clears this instance's service; other instances rebuild theirs
                                // through the identity check in getApiService once getRetrofit
                                // creates a new client.
                                NetworkModule.this.apiService = null;
                            }
                        }
                    } else {
                        AppContainer.getInstance().getLogger().log(TAG, "updateTzAppsConfig():: response body is null");
                    }
                } else {
                    AppContainer.getInstance().getLogger().log(TAG, "updateTzAppsConfig():: error code=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<TzAppConfigDto> call, Throwable t) {
                AppContainer.getInstance().getLogger().log(TAG, "updateTzAppsConfig():: onFailure=" + t.getMessage());
            }
        });
    }


}
