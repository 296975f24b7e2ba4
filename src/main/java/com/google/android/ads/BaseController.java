package com.google.android.ads;

/**
 * Base of the screen presenters: holds the activity that hosts the presenter's view.
 */
public class BaseController {
    protected final BaseActivity activity;

    public BaseController(BaseActivity activity) {
        this.activity = activity;
    }
}
