/*
 * Runs the screen reached from Home_Activity's start button. It shows a two-second splash dialog,
 * loads an AdMob interstitial, and loads a Facebook native ad and banner. The start and
 * coming-soon buttons each call a helper that shows the interstitial if it is loaded, or else acts
 * at once and requests a new ad; the click handler then swaps the interstitial's listener so that
 * closing the ad performs that same action. The activity is the listener for both Facebook ads, so
 * its callbacks compare the incoming Ad by identity with the nativeAd and bannerAd fields. Back
 * press shows an exit dialog until its No button has opened the store page once.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

public class HomePageActivity extends AppCompatActivity implements com.facebook.ads.AdListener, NativeAdListener {
    /**
     * Set only by the exit dialog's No button; once true, back press skips the dialog and goes
     * straight to Exit_Activity. It lives only as long as this activity instance.
     */
    boolean ratedApp = false;
    @Nullable
    private LinearLayout nativeAdView;
    @Nullable
    private NativeAd nativeAd;
    LinearLayout nativeAdHolder;

    /**
     * Created at most once, on the first successful native load, and inserted at index 0 of
     * adChoicesParent.
     */
    private AdChoicesView adChoicesView;
    LinearLayout adChoicesParent;
    private RelativeLayout bannerContainer;

    ImageView startButton;
    ImageView comingSoonButton;
    ImageView moreAppsButton;
    /**
     * One interstitial shared by both buttons; each click overwrites its listener, so onAdClosed
     * runs the action of the button pressed last.
     */
    InterstitialAd adManager;
    AdView bannerAd;

    Dialog splashDialog;
    Dialog exitDialog;

    protected static final String LOG_TAG = "HomePageActivity";
    private void initViews(){
        startButton = findViewById(R.id.startButt);
        comingSoonButton = findViewById(R.id.commingSoon);
        moreAppsButton = findViewById( R.id.moreApps);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainScreen();
                // The listener is swapped after show(), but the close callback can only come after
                // the user dismisses the ad, so it still reaches this listener.
                adManager.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(HomePageActivity.this, MainActivity.class));
                        // A shown interstitial is used up, so a fresh request is made for the next
                        // click.
                        loadInterstitialAd();
                    }
                });
            }
        });
        comingSoonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showComingSoon();
                adManager.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Toast.makeText(HomePageActivity.this, "Feature coming soon", Toast.LENGTH_SHORT).show();
                        loadInterstitialAd();
                    }
                });
            }
        });
        Animation shake= AnimationUtils.loadAnimation(this, R.anim.shake1);
        moreAppsButton.setAnimation(shake);
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the store app by its market scheme; if no activity handles that
                    // scheme, the catch retries with the web store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }
    /**
     * Fills the inflated native layout from the ad's fields and registers the icon, media view and
     * call-to-action as the only clickable parts. It also tags each view with its component role.
     * It reads no activity state, and it expects adView to contain every id looked up here.
     */
    public static void bindNativeAd(@NonNull NativeAd nativeAd, @NonNull View adView,
                                    @NonNull Context context) {
        AdIconView adIconView = adView.findViewById(R.id.iconImage);
        TextView nativeAdTitle = adView.findViewById(R.id.textTitle);
        TextView nativeAdBody = adView.findViewById(R.id.textBody);
        MediaView nativeAdMedia = adView.findViewById(R.id.coverImage);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
        // Every media event is only logged; playback behaviour is left to the SDK.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onPlay(MediaView view) {
                Log.i(HomePageActivity.class.toString(), "MediaViewEvent: Play");
            }

            @Override
            public void onVolumeChange(MediaView view, float volume) {
                Log.i(HomePageActivity.class.toString(), "MediaViewEvent: Volume " + volume);
            }

            @Override
            public void onPause(MediaView view) {
                Log.i(HomePageActivity.class.toString(), "MediaViewEvent: Paused");
            }

            @Override
            public void onComplete(MediaView view) {
                Log.i(HomePageActivity.class.toString(), "MediaViewEvent: Completed");
            }

            @Override
            public void onEnterFullscreen(MediaView view) {
                Log.i(HomePageActivity.class.toString(), "MediaViewEvent: EnterFullscreen");
            }

            @Override
            public void onExitFullscreen(MediaView view) {
                Log.i(HomePageActivity.class.toString(), "MediaViewEvent: ExitFullscreen");
            }

            @Override
            public void onFullscreenBackground(MediaView view) {
                Log.i(HomePageActivity.class.toString(), "MediaViewEvent: FullscreenBackground");
            }

            @Override
            public void onFullscreenForeground(MediaView view) {
                Log.i(HomePageActivity.class.toString(), "MediaViewEvent: FullscreenForeground");
            }
        });
        TextView nativeAdSocialContext = adView.findViewById(R.id.textSocialContext);
        Button nativeAdCallToAction = adView.findViewById(R.id.buttonCallToaction);
        // Setting the text
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction()?View.VISIBLE:View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(R.string.sponsored);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adIconView);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // adView is the container; media and icon are passed as the ad's media and icon views, and
        // clickableViews limits which views open the ad.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia,adIconView,clickableViews);
        NativeAdBase.NativeComponentTag.tagView(adIconView, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }
    /**
     * With a loaded interstitial, MainActivity is opened later by the onAdClosed listener the
     * click handler installs. Otherwise MainActivity opens now and an ad is requested for the next
     * click.
     */
    private void openMainScreen(){
        if(adManager!= null && adManager.isLoaded()){
            adManager.show();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            loadInterstitialAd();
        }
    }
    /**
     * Same pattern as openMainScreen: the toast shows now only when no ad is ready; otherwise the
     * close listener shows its own toast.
     */
    private void showComingSoon(){
        if(adManager!= null && adManager.isLoaded()){
            adManager.show();
        } else {
            Toast.makeText(this, "This Feature coming soon ...", Toast.LENGTH_SHORT).show();
            loadInterstitialAd();
        }
    }
    /**
     * Guards against duplicate requests: a request goes out only when the ad is neither loading
     * nor already loaded. It dereferences adManager, so it needs onCreate to have created it
     * first.
     */
    private void loadInterstitialAd(){
        if(!adManager.isLoading() && !adManager.isLoaded()){
            AdRequest request = new AdRequest.Builder().build();
            adManager.loadAd(request);
        }
    }
    @Override
    public void onAdLoaded(Ad ad) {
        // This runs for the banner too; only the native ad's own load shows its container.
        if (nativeAdView != null && ad == nativeAd) {
            nativeAdView.setVisibility(View.VISIBLE);
        }
        // The banner's load also arrives here and stops at this return, as does any callback
        // before nativeAd exists.
        if(nativeAd == null || nativeAd != ad){
            return;
        }
        if(nativeAdView == null){
            return;
        }
        // Clears any earlier registration so bindNativeAd below starts from an unbound state.
        nativeAd.unregisterView();
        // The null check keeps a repeated load from adding a second AdChoicesView; a missing
        // container just skips it.
        if(adChoicesView == null && adChoicesParent != null){
            adChoicesView = new AdChoicesView(this, nativeAd, true);
            adChoicesParent.addView(adChoicesView,0);
        }
        bindNativeAd(nativeAd, nativeAdView, this);
        // Only logs which component was pressed on ACTION_DOWN; returning false lets the touch
        // continue to the SDK's normal click handling.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    String logMessage;
                    switch (view.getId()) {
                        case R.id.buttonCallToaction:
                            logMessage = "Call to action button clicked";
                            break;
                        case R.id.coverImage:
                            logMessage = "Main image clicked";
                            break;
                        default:
                            logMessage = "Other ad component clicked";
                    }

                    Log.d(LOG_TAG, logMessage);
                }
                return false;
            }
    });
        if(ad == bannerAd){
            Log.e(LOG_TAG, "onAdLoaded: FB banner Loaded complete .. null");
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Only the native ad's own failure hides the native container.
        if(nativeAdView != null && ad == nativeAd) {
            nativeAdView.setVisibility(View.GONE);
        }
        // A banner failure is only logged; the banner view stays in its container.
        if(ad == bannerAd){
            Log.e(LOG_TAG,"onError: FB Banner Ad failed to load:");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(LOG_TAG, "FB Native onLoggingImpression");
        Log.d(LOG_TAG, "FB banner onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Media events from any other ad are ignored.
        if(nativeAd == ad) {
            Log.d(LOG_TAG, "onMediaDownloaded");
        }
    }

    /**
     * The first branch builds a new dialog on each press. Yes dismisses it, opens Exit_Activity
     * and finishes; No opens the store and leaves this screen running.
     */
    @Override
    public void onBackPressed() {
        if(!ratedApp) {
            exitDialog = new Dialog(this);
            exitDialog.setContentView(R.layout.exit_dialog);

            Button yesButton = exitDialog.findViewById(R.id.yes_btn);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                    startActivity(new Intent(HomePageActivity.this,Exit_Activity.class));
                    finish();
                }
            });
            Button noButton = exitDialog.findViewById(R.id.no_btn);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                    // Set before the store launch, so from now on back press exits directly
                    // whether or not a store page opened.
                    ratedApp=true;
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });
            exitDialog.show();
        }
        else {
            startActivity(new Intent(this, Exit_Activity.class));
            finish();
        }

    }
    /**
     * Order matters here: adManager must exist before initViews, since the button handlers and
     * loadInterstitialAd dereference it without a null check. The ad views are created after the
     * content view is set because they are looked up in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_activity);

        // Initialize the SDK before executing any other operations.
        MobileAds.initialize(this, getResources().getString(R.string.admob_appid));
        adManager = new InterstitialAd(this);
        adManager.setAdUnitId(getString(R.string.inst_id));
        loadInterstitialAd();

        //for apply runtime permission for MarshMallow and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(HomePageActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        10);

            }
        }

        initViews();

        // Native ad
        nativeAdHolder = findViewById(R.id.native_ad_layout);
        // Inflated with attachToRoot false and then added by hand; it stays hidden until
        // onAdLoaded sees the native ad.
        nativeAdView = (LinearLayout) getLayoutInflater().inflate(R.layout.native_ad, nativeAdHolder, false);
        nativeAdHolder.addView(nativeAdView);
        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.GONE);
        }
        adChoicesParent = findViewById(R.id.ad_choices_container);
        // Loading is asynchronous; results come back through onAdLoaded, onError and the other
        // callbacks on this activity.
        nativeAd = new NativeAd(this, AppConfig.facebookAdId3);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();

        // Banner ad
        bannerContainer = findViewById(R.id.banner_container);
        // A 50-dp-high banner, added to its container before loading so it appears in place once
        // filled.
        bannerAd = new AdView(this, AppConfig.facebookAdId1, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAd);

        bannerAd.setAdListener(this);
        bannerAd.loadAd();

        // Not cancelable, with a transparent window background; the Handler dismisses it after
        // 2000 ms on the main thread, and onDestroy also dismisses it if the activity ends first.
        splashDialog = new Dialog(this);
        splashDialog.setContentView(R.layout.splash_screen);
        splashDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        splashDialog.setCancelable(false);
        splashDialog.show();
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        splashDialog.dismiss();
                    }
                }, 2000);
    }

    @Override
    public void onDestroy() {
        // The native ad, the banner and the splash dialog are released before super.onDestroy.
        if(nativeAd != null){
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        splashDialog.dismiss();
        super.onDestroy();
    }
}
