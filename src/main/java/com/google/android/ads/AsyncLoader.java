package com.google.android.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a background thread and hands each result to its callback on
 * the main thread, in the order they were given. A task that throws is logged and its callback
 * gets null.
 */
public class AsyncLoader {
    private static final AsyncLoader INSTANCE = new AsyncLoader();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface LoadCallback<T> {
        void onLoaded(T result);
    }

    public static AsyncLoader getInstance() {
        return INSTANCE;
    }

    public <T> void execute(Callable<T> task, LoadCallback<T> callback) {
        executor.execute(() -> {
            T result = null;
            try {
                result = task.call();
            } catch (Exception e) {
                AppContainer.getInstance().getLogger().logError("AsyncLoader", "task failed", e);
            }
            final T value = result;
            if (callback != null) {
                mainHandler.post(() -> callback.onLoaded(value));
            }
        });
    }
}
