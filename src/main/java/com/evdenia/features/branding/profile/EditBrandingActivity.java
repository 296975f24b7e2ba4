/*
 * Hosts the branding profile editor. It reads the launch extras into two form fragments, shows the
 * one the extras select, and swaps between them from the bottom navigation bar. It also runs the
 * image pipeline for the fragments: a camera or gallery image from the base class is sent to the
 * cropper through cropLauncher. The cropped URI is then passed back, with pendingTarget, to
 * whichever OnCropListener was set last. readExtras must run before any fragment is shown,
 * cropLauncher is registered in onCreate, and on destroy each attached fragment is asked to commit
 * its form.
 */
package com.evdenia.features.branding.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.FileShareHelper;
import com.google.android.ads.ImageCropper;
import com.google.android.ads.Router;
import com.evdenia.base.ImageSelectorBaseActivity;
import com.evdenia.dopewallpapers.R;

import java.io.File;

public class EditBrandingActivity extends ImageSelectorBaseActivity {
    private final String logTag = EditBrandingActivity.class.getSimpleName();
    BaseActivity hostActivity;
    /**
     * Tag a fragment sets before it requests an image. The crop callback hands it to the listener
     * unchanged, so the listener can tell which image the crop belongs to.
     */
    public int pendingTarget = 0;
    @BindView(R.id.toolbar) Toolbar toolbar;
    ActivityResultLauncher<Intent> cropLauncher = null;
    BrandingFragmentBase businessFragment = null;
    BrandingFragmentBase personalFragment = null;
    private String screenTitle = null;
    int selectedItem;
    /**
     * Only one listener is held, and each setCropListener call replaces the previous one. Crop
     * results that arrive while it is null are dropped.
     */
    EditBrandingActivity.OnCropListener cropListener = null;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;

    /**
     * Routes the navigation listener's choice to replaceFragment.
     */
    static void showFragment(EditBrandingActivity activity, BrandingFragmentBase fragment) {
        activity.replaceFragment(fragment);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.branding_profile);
    }

    /**
     * commitAllowingStateLoss lets the swap go through instead of throwing after the activity's
     * state has been saved. The cost is that this swap can be missing if the activity is later
     * restored from that state.
     */
    private void replaceFragment(BrandingFragmentBase fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flFragment, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onImageSelected(ActivityResult cropResult, File capturedImageFile, ImageSelectorBaseActivity.MediaSource source) {
        // Camera and gallery images take the same path: the file becomes a shareable content URI
        // and is opened in the cropper, whose result comes back to the callback registered in
        // onCreate. Any other source, or a null URI, is ignored.
        switch (source) {
            case SOURCE_CAMERA:
            case SOURCE_GALLERY: {
                Uri imageUri = FileShareHelper.getUriForFile(this, capturedImageFile);
                if (imageUri != null) {
                    ImageCropper.builder().setSource(imageUri).start(this,cropLauncher);
                }
                break;
            }
        }
    }

    /**
     * Runs from onCreate before the fragment switch. A missing extras bundle is logged and leaves
     * both fragments null and selectedItem at 0, so no fragment is shown. Both fragments receive
     * the whole extras bundle as their arguments.
     */
    public void readExtras() {
        Bundle b = getIntent().getExtras();
        if (b == null) {
            AppContainer.getInstance().getLogger().log(logTag, "Bundle is null");
            return;
        }
        screenTitle = b.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        selectedItem = b.getInt("BUNDLE_KEY_SELECTED_ITEM");

        businessFragment = UpdateBusinessProfileFragment.newInstance(b);
        personalFragment = UpdatePersonalProfileFragment.newInstance(b);
    }

    public void setCropListener(EditBrandingActivity.OnCropListener listener) {
        cropListener = listener;
    }

    @Override
    public void onBackPressed() {
        // The result is RESULT_OK and the saved message appears on every back press. The form
        // itself is written when the fragments are torn down.
        setResult(RESULT_OK);
        showMessage(Gravity.CENTER, getString(R.string.profile_saved));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the window first appears,
        // even if a form field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_brading);
        ButterKnife.bind(this);
        // Must come before the switch below, which reads selectedItem and the fragments created
        // here.
        readExtras();
        setSupportActionBar(toolbar);
        hostActivity = this;
        // 101 opens the business profile, 102 the personal profile
        switch (selectedItem) {
            case 101:
                replaceFragment(businessFragment);
                break;
            case 102:
                replaceFragment(personalFragment);
                break;
            default:
                break;
        }
        // Returning true marks the tapped item as selected, including items the switch doesn't
        // handle.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.bottomNavBtnBusinessProfile:
                        showFragment(EditBrandingActivity.this, businessFragment);
                        break;
                    case R.id.bottomNavBtnPersonalProfile:
                        showFragment(EditBrandingActivity.this, personalFragment);
                        break;
                }
                return true;
            }
        });
        // Registered during onCreate because AndroidX requires result launchers to be registered
        // before the activity is started. Only RESULT_OK is handled, so a cancelled crop changes
        // nothing. Errors while reading the result are logged and shown as a generic message.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    try {
                        Uri imageUri = ImageCropper.getResultUri(result.getData());
                        if (imageUri != null) {
                            if (cropListener != null) {
                                cropListener.onCropped(imageUri, pendingTarget);
                            }
                        } else {
                            showMessage(Gravity.CENTER, getString(R.string.something_went_wrong));
                            AppContainer.getInstance().getLogger().log(logTag, "CutOut::imageUri is null");
                        }
                    } catch (Exception e) {
                        AppContainer.getInstance().getLogger().logError(logTag, "[3]CutOut::error", e);
                        showMessage(Gravity.CENTER, getString(R.string.something_went_wrong));
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menu resources are inflated into the same menu, so the tutorial item and the common
        // app-link items appear together.
        getMenuInflater().inflate(R.menu.optionmenu_tutorial_branding_editor, menu);
        getMenuInflater().inflate(R.menu.optionmenu_app_links_common, menu);
        menu.findItem(R.id.btnBrandingEditorTutorial).getIcon().
                setTint(ContextCompat.getColor(this, R.color.white));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the fragments are still attached, and skips a
        // fragment that is being removed. saveForm(true) writes every non-empty field even when
        // validation fails.
        if (businessFragment != null
                && businessFragment.isAdded()
                && !businessFragment.isRemoving()) {
            businessFragment.saveForm(true);
        }
        if (personalFragment != null
                && personalFragment.isAdded()
                && !personalFragment.isRemoving()) {
            personalFragment.saveForm(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.btnBrandingEditorTutorial) {
            Router.getInstance().openBrandingTutorial(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    /**
     * Implemented by the form fragments. targetId is the pendingTarget value that was set when the
     * image was requested.
     */
    public interface OnCropListener {
        void onCropped(Uri imageUri, int targetId);
    }
}
