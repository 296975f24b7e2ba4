/*
 * Runs two first-launch network refreshes on a background thread as queued JobIntentService work,
 * enqueued by DrawerMenuActivity through enqueueFirstLaunch.
 */
package com.evdenia.home.landing;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.ads.AppContainer;
import com.google.android.ads.ResultListener;
import com.evdenia.utils.ErrorCodes;

public class FirstLaunchDataService extends JobIntentService {
    public static void enqueueFirstLaunch(Context context, Intent work) {
        // Every enqueue from this class uses the same job id.
        enqueueWork(context, FirstLaunchDataService.class, 1, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Each refresh has its own try block, so a failure in the first still lets the second run.
        // Exceptions are discarded, the timestamp listener ignores its result, and the intent's
        // content is never read.
        try {
            AppContainer.getInstance().getNetworkHelper().updateTzAppsConfig();
        }catch (Exception e){}
        try
        {
            AppContainer.getInstance().getNetworkHelper().updateAppTimestamps(new ResultListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResult(boolean isSuccess, Object responseData, String responseMessage, ErrorCodes errorCode) {

                }
            });
        }catch (Exception e){}
    }
}
