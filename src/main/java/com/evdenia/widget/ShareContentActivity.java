/*
 * Shows a preview of a ShareContent payload taken from the launching intent and offers buttons to
 * send it to chosen apps or any app, to download it, or to set it as an image. onCreate binds the
 * views and loads the payload, then setupViews probes installed packages to hide buttons and picks
 * an image or text preview. A button click goes through shareTo, which builds a base intent and
 * wraps it in a chooser for the target. The chooser is then handed to shareWithPermission, which
 * first asks for the storage permission when it is missing and resumes the share after a grant.
 * The payload and the install flags are shared state set during onCreate.
 */
package com.evdenia.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.Router;
import com.google.android.ads.AppContainer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.activity.OnBackPressedCallback;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.ShareContent;
import com.google.android.ads.FileShareHelper;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.dopewallpapers.R;
import com.evdenia.services.ads.AdmobAdsModule;
import com.evdenia.services.flow.SectionType;

public class ShareContentActivity extends BaseActivity2 implements View.OnClickListener{
    @BindView(R.id.toolbar)          Toolbar toolbar;
    @BindView(R.id.ImageView_preview)    ImageView ImageView_preview;
    @BindView(R.id.TextView_preview)    TextView TextView_preview;
    @BindView(R.id.fabWhataapp) FloatingActionButton fabWhataapp;
    @BindView(R.id.fabFacebook) FloatingActionButton fabFacebook;
    @BindView(R.id.fabInstagram) FloatingActionButton fabInstagram;
    @BindView(R.id.fabShare) FloatingActionButton fabShare;
    @BindView(R.id.fabDownload) FloatingActionButton fabDownload;
    @BindView(R.id.fabSetAs) FloatingActionButton fabSetAs;

    private final String logTag = "ShareContentActivity";

    /**
     * Never null once loadPayload has run. createBaseIntent writes the appended short link back
     * into its text, so the change lasts across later shares.
     */
    ShareContent payload;

    /**
     * Install flags set in setupViews. buildShareIntent reads them to fix a target package, so
     * they must be set before any share runs.
     */
    boolean instagramInstalled;
    boolean facebookLiteInstalled;
    boolean facebookInstalled;
    boolean whatsAppInstalled,whatsAppBusinessInstalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_content);
        ButterKnife.bind(this);

        // loadPayload runs before setupViews because setupViews reads payload. A missing bundle
        // or PAYLOAD extra becomes an empty ShareContent.
        loadPayload();
        setupToolbar(toolbar);
        setupViews();
        // The callback follows this activity's lifecycle. When the payload's section type equals
        // the name of SECTION_YOUR_CREATIONS_GALLERY, back reopens the gallery before this screen
        // finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(payload != null && payload.getSectionType() != null && payload.getSectionType().equals(SectionType.SECTION_YOUR_CREATIONS_GALLERY.name())){
                    Router.getInstance().openGallery(ShareContentActivity.this);
                }
                finish();
            }
        });
    }

    @Override
    public int getOrientationLock() {
        // View.NO_ID (-1) is returned as the orientation lock value instead of a screen
        // orientation constant.
        return View.NO_ID;
    }

    private void setupViews(){

        // Lets long text in the text preview scroll inside the view.
        TextView_preview.setMovementMethod(new ScrollingMovementMethod());

        fabWhataapp.setOnClickListener(this);
        fabFacebook.setOnClickListener(this);
        fabInstagram.setOnClickListener(this);
        fabShare.setOnClickListener(this);
        fabDownload.setOnClickListener(this);
        fabSetAs.setOnClickListener(this);

        // A package counts as installed when it has a launch intent. The fabWhataapp and
        // fabFacebook buttons stay visible when either of their two packages has one.
        PackageManager pm	= this.getPackageManager();
        whatsAppInstalled = pm.getLaunchIntentForPackage("com.whatsapp") != null;
        whatsAppBusinessInstalled = pm.getLaunchIntentForPackage("com.whatsapp.w4b") != null;
        facebookInstalled = pm.getLaunchIntentForPackage("com.facebook.katana") != null;
        facebookLiteInstalled = pm.getLaunchIntentForPackage("com.facebook.lite") != null;
        instagramInstalled = pm.getLaunchIntentForPackage("com.instagram.android") != null;

        if(!whatsAppInstalled && !whatsAppBusinessInstalled) fabWhataapp.setVisibility(View.GONE);
        if(!facebookInstalled && !facebookLiteInstalled) fabFacebook.setVisibility(View.GONE);
        if(!instagramInstalled) fabInstagram.setVisibility(View.GONE);


        this.getSupportActionBar().setTitle(payload.getTitle());

        AppContainer.getInstance().getLogger().log(logTag,"payload:"+payload);

        {

            // Inserts a medium native ad into LinearLayout_adViewContainer; the cast requires that
            // view to be a LinearLayout.
            AppContainer.getInstance().getAdsModule().addNativeAdView(
                    (LinearLayout) findViewById(R.id.LinearLayout_adViewContainer),
                    10000, AdmobAdsModule.NativeAdSize.MEDIUM);

        }


        // Preview choice: with no usable web URL there is nothing to download, so the local file
        // URI is shown as an image. Without a file URI, the text is shown instead and the image
        // turns INVISIBLE, keeping its layout space. A web URL of only spaces counts as missing.
        if(payload.getWebUrl() == null || payload.getWebUrl().trim().length() == 0) {

            fabDownload.setVisibility(View.GONE);
            if(payload.getFileUri() != null){
                Uri uri = Uri.parse(payload.getFileUri());
                ImageView_preview.setImageURI(uri);
            }else {
                TextView_preview.setVisibility(View.VISIBLE);
                ImageView_preview.setVisibility(View.INVISIBLE);
                TextView_preview.setText(payload.getText());
            }
        }else{
            if(ImageView_preview != null && payload.getWebUrl() != null && payload.getWebUrl().trim().length() > 0){
                Context targetContext = AppContainer.getInstance().getAppUtils().getSafeContext(this);
                // When getSafeContext returns null, the load is skipped and the preview stays
                // empty.
                if (targetContext != null) {
                    // Glide shows the placeholder until the image arrives and keeps both source
                    // and transformed images in its disk cache; dontAnimate skips the fade-in.
                    Glide.with(targetContext)
                            .load(payload.getWebUrl())
                            .placeholder(R.drawable.placeholder)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ImageView_preview);
                }
            }else{
                AppContainer.getInstance().getLogger().log(logTag,"ImageView_preview or payload.getWebUrl() is null");
            }
        }

        // Set-as needs a non-blank file URI and is hidden for a payload titled exactly "Share
        // App".
        if(payload.getFileUri() == null || payload.getFileUri().trim().length() == 0 || "Share App".equals(payload.getTitle())){
            fabSetAs.setVisibility(View.GONE);
        }
        // Content type 1 hides download and set-as whatever the checks above decided.
        if(payload != null && payload.getContentType() == 1){
            fabDownload.setVisibility(View.GONE);
            fabSetAs.setVisibility(View.GONE);
        }
    }


    /**
     * Runs the share pipeline for one target code. A null from any step stops it silently; for
     * example, target 5 with no file URI yields no chooser and nothing starts. Any exception is
     * logged instead of crashing the screen.
     */
    private void shareTo(int target){
        try {

            if(payload == null) return;

             final Intent shareIntent =  createBaseIntent(target);

            if(shareIntent == null) return;

            final Intent finalShareIntent =  buildShareIntent(shareIntent,target);

            if(finalShareIntent == null) return;

            shareWithPermission(finalShareIntent);

        }catch (Exception e){
            AppContainer.getInstance().getLogger().logError(logTag,"[1]Share dialog exception",e);
        }
    }

    // target: 0 = any app, 1 = WhatsApp, 2 = Facebook, 3 = Instagram, 5 = set as
    private Intent buildShareIntent(Intent shareIntent, int target){
        // For targets 1 to 3 a package is fixed only when that app is installed; otherwise the
        // chooser offers every app that accepts the intent. Any code other than 0 to 3 or 5
        // returns null.
        if(target == 0){
            return Intent.createChooser(shareIntent, "Share via:");
        }else if(target == 1){
            // The standard package wins over the business one when both are installed.
            if(whatsAppInstalled){
                shareIntent.setPackage("com.whatsapp");
            }else if(whatsAppBusinessInstalled){
                shareIntent.setPackage("com.whatsapp.w4b");
            }
            return Intent.createChooser(shareIntent, "Share via:");
        }else if(target == 2){
            if(facebookInstalled) {
                shareIntent.setPackage("com.facebook.katana");
            }else if(facebookLiteInstalled){
                shareIntent.setPackage("com.facebook.lite");
            }
            return Intent.createChooser(shareIntent, "Share via:");
        }else if(target == 3){
            if(instagramInstalled) {
                shareIntent.setPackage("com.instagram.android");
            }
            return Intent.createChooser(shareIntent, "Share via:");
        }
        else if(target == 5){
            if(payload.getFileUri() != null && Uri.parse(payload.getFileUri()) != null){
                shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                shareIntent.setDataAndType(Uri.parse(payload.getFileUri()),"image/*");
                shareIntent.putExtra("jpg", "image/*");
                return Intent.createChooser(shareIntent, "Set As");
            }
        }
        return null;
    }


    private Intent createBaseIntent(int target){
        Intent intent;

        // Target 5 uses ACTION_ATTACH_DATA and every other target uses ACTION_SEND; the extras
        // below are added either way.
        if(target == 5){
            intent =  new Intent(Intent.ACTION_ATTACH_DATA);
        }else {
            intent =  new Intent(Intent.ACTION_SEND);
        }

        // Append the app's short link to the shared text once
        String siteUrl = AppContainer.getInstance().getAppConfig().getTinyUrl();
        if(siteUrl != null && siteUrl.length() > 0) {
            if(payload.getText() != null){
                // The indexOf check stops a second append, since the new text is stored in
                // payload: text "abc" becomes "abc", a CR LF break, "To more " and the link on the
                // first share, and it stays that way on later shares.
                if(payload.getText().indexOf(siteUrl) == -1)
                    payload.setText(payload.getText()+"\r\nTo more "+siteUrl);
            }else {
                payload.setText("\r\nTo more "+siteUrl);
            }
        }
        if(payload.getText() != null){
            intent.putExtra(android.content.Intent.EXTRA_TEXT, payload.getText());
        }

        {
            // Subject fallback: the payload subject, else the app config title, else the fixed
            // string. A present config with a null title still wins over the fixed string.
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, (payload.getSubject() != null ?
                    payload.getSubject() : (AppContainer.getInstance().getAppConfig() != null ? AppContainer.getInstance().getAppConfig().getTitle() :
                    "Image Shared by Dope Wallpapers: HD images, Free Pics download")));
        }

        // Without a MIME type in the payload the intent carries no type.
        if(payload.getMimeType() != null) intent.setType(payload.getMimeType());

        if(payload.getFileUri() != null){
            Uri uri = Uri.parse(payload.getFileUri());

            if( uri != null) {
                // Read and write grants travel with the intent so the receiving app can open the
                // stream URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            }
        }
        return intent;
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fabWhataapp:
                shareTo(1);
                break;
            case R.id.fabFacebook:
                shareTo(2);
                break;
            case R.id.fabInstagram:
                shareTo(3);
                break;
            case R.id.fabShare:
                shareTo(0);
                break;
            case R.id.fabDownload:
                // Download names the file from the web URL through FileShareHelper and passes that
                // name for two of downloadFile's arguments. setupViews hides this button when
                // there is no web URL.
                String fileName = FileShareHelper.getFileName(this,payload.getWebUrl());

                AppContainer.getInstance().getAppUtils().downloadFile(
                        ShareContentActivity.this,
                        payload.getWebUrl(),
                        fileName,
                        fileName,
                        "Image downloading by Dope Wallpapers: HD images, Free Pics download"
                );
                break;
            case R.id.fabSetAs:
                shareTo(5);
                break;
        }
    }

    @Override
    public String getScreenTitle() {
        // Falls back to the share_via string when there is no payload or no title.
        return payload != null && payload.getTitle() != null ? payload.getTitle() : this.getString(R.string.share_via);
    }


    public void loadPayload() {
        // Every path below leaves payload non-null, so code that runs after it needs no null check
        // on payload.
        Bundle b = getIntent().getExtras();
        if(b == null){
            AppContainer.getInstance().getLogger().log(logTag,"Bundle is null");
            payload = new ShareContent();
            return;
        }
        payload = b.getParcelable("PAYLOAD");
        if(payload == null){
            AppContainer.getInstance().getLogger().log(logTag,"payload is null");
            payload = new ShareContent();
        }
    }

    // Starts the share intent once the required permission is granted, asking for it otherwise
    private void shareWithPermission(Intent intent) {
        // The two ifs below test the same local flag, so exactly one runs: request the permission,
        // or grant URI access and start the intent.
        boolean checkSelfPermission = ContextCompat.checkSelfPermission(this, getStoragePermission()) == PackageManager.PERMISSION_GRANTED;

        if(!checkSelfPermission){
            this.requestPermission(this, PERMISSION_STORAGE, this.getString(R.string.please_provide_permission_to_share_content), new ActivityCallbacks.PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean granted, int requestType) {
                        // On a grant the captured intent goes back through shareWithPermission,
                        // which checks again and now starts it. On a denial the reason is shown
                        // vertically centred and nothing is shared.
                        if(granted) {
                            continueShare(ShareContentActivity.this,intent);
                        }else {
                            ShareContentActivity.this.showMessage(Gravity.CENTER_VERTICAL, ShareContentActivity.this.getString(R.string.please_provide_permission_to_share_content));
                        }
                    }
                });
        }

        if(checkSelfPermission) {
            // FileShareHelper grants the file URI to the intent before it starts.
            if(payload.getFileUri() != null && Uri.parse(payload.getFileUri()) != null){
                FileShareHelper.grantUriPermissions(ShareContentActivity.this, intent, Uri.parse(payload.getFileUri()));
            }
            startActivity(intent);
        }

    }

    /**
     * Static bridge the permission callback uses to re-enter shareWithPermission on the given
     * activity.
     */
    static void continueShare(ShareContentActivity ShareContentActivity, Intent intent) {
        ShareContentActivity.shareWithPermission(intent);
    }
}
