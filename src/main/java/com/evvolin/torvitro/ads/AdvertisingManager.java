/*
 * Shows ads through the Mobile Ads SDK: adaptive banners inserted into a screen's layout,
 * interstitial ads, and native ads laid out in a full-screen popup. Whether anything appears
 * depends on the static switch sAdFlag and on the instance's level, which banners compare with a
 * per-screen threshold and interstitial and native display compare with LEVEL_MEDIUM. init must
 * run first, since it registers the screen thresholds and configures the SDK. The load methods
 * fetch ads asynchronously into the interstitialAd and nativeAd fields, and the matching show
 * methods later read those fields. All of this state lives on the single shared instance returned
 * by getInstance.
 */
package com.evvolin.torvitro.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evvolin.torvitro.AnnouncementsActivity;
import com.evvolin.torvitro.AnnouncementsActivityV8;
import com.evvolin.torvitro.ConsumerUseHistoryActivity;
import com.evvolin.torvitro.HistoryActivity;
import com.evvolin.torvitro.MyServiceRequestActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RefillHistoryExactechActivity;
import com.evvolin.torvitro.RefundHistoryActivity;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivityV8;
import com.evvolin.torvitro.SignInActivity2;
import com.evvolin.torvitro.TransactionHistoryActivity;
import com.evvolin.torvitro.UsageHistoryActivity;
import com.evvolin.torvitro.activity.ConsumerUseHistoryActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.RefundHistoryActivityV8;
import com.evvolin.torvitro.activity.ServiceRequestActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.subaccount.NewHistoryBaseActivity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its fields are public, and both the methods below and the SDK callbacks they register read and
 * write them without synchronization.
 */
public class AdvertisingManager {

    /**
     * Levels are ordered integers, and every check compares them with >= or <, so a higher level
     * unlocks every placement that a lower level allows.
     */
    public static final int LEVEL_LOW       =   1;
    public static final int LEVEL_MEDIUM    =   2;
    public static final int LEVEL_HIGH      =   3;

    public static final String TAG = AdvertisingManager.class.getSimpleName();
    /**
     * Static and false by default, so until something sets it to true, no banner passes its check
     * and interstitials and native popups are not loaded or shown. loadNativeAd does not read it,
     * so a native ad can still be fetched, but showNativeAd will not display it.
     */
    public static boolean sAdFlag;

    /**
     * Starts at LEVEL_LOW, where only screens registered at LEVEL_LOW get banners and interstitial
     * and native display stay blocked.
     */
    @Level
    public int level = LEVEL_LOW;
    /**
     * Set by the interstitial load callback and cleared when the ad is dismissed, fails to show or
     * fails to load; showInterstitialAd does nothing while it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the most recently loaded native ad. A replaced ad is destroyed first, and
     * destroyNativeAd releases the current one.
     */
    public NativeAd nativeAd;
    /**
     * Created anew by each showNativeAd call; dismissNativeAd clears it only if it was still
     * showing.
     */
    public PopupWindow popupWindow;
    /**
     * Maps a screen's simple class name to the lowest level at which it gets a banner. Callers
     * must pass exactly the same simple-name string, or the banner check throws.
     */
    public Map<String, Integer> classLevels = new HashMap<>();

    /**
     * Public, so other instances can be built, but they share no fields with the one returned by
     * getInstance.
     */
    public AdvertisingManager() {
    }

    /**
     * Returns the same instance on every call. The JVM initializes InstanceHolder on first use,
     * which makes creation lazy and thread-safe without locking.
     */
    public static AdvertisingManager getInstance(){
        return InstanceHolder.getHeldInstance();
    }


    /**
     * 初始化
     * @param context
     */
    public void init(@NonNull Context context){
        // Devices with these ids are registered as test devices through the request configuration
        // built below.
        List<String> testDeviceIds = Arrays.asList("2B5DE23EF6E272A034AD8BB7FF0CF018",
                "8704113219438BE78B5C83E55D7",
                "321ED078A168C87C5FC11D0D3F1FCA90",
                "91AEEE041E0ACA773A5D7277101C97AF",
                "C7948B87DA05DA0BB9B6782ACB7A5A78",
                "7C5F135ED5982BCA91F7C20FE074EC61");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        // Applied before MobileAds.initialize further down, so requests made after init carry it.
        MobileAds.setRequestConfiguration(configuration);

        // A banner shows when level >= the registered value. For example, at level LEVEL_MEDIUM
        // (2), SignInActivityV8 (3) gets no banner because 2 >= 3 is false, while MainActivityV8
        // (1) gets one because 2 >= 1.
        classLevels.put(SignInActivityV8.class.getSimpleName(), LEVEL_HIGH);
        classLevels.put(SignInActivity2.class.getSimpleName(), LEVEL_HIGH);
        classLevels.put(MainActivityV8.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(NewRoomStatusActivity.class.getSimpleName(), LEVEL_HIGH);
        classLevels.put(HistoryActivity.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(AnnouncementsActivity.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(MyServiceRequestActivity.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(RefundHistoryActivity.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(UsageHistoryActivity.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(RefillHistoryExactechActivity.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(NewHistoryBaseActivity.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(TransactionHistoryActivity.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(ConsumerUseHistoryActivity.class.getSimpleName(), LEVEL_LOW);
        // The newer screens, at the level of the screens they stand for
        classLevels.put(NewRoomStatusActivityV8.class.getSimpleName(), LEVEL_HIGH);
        classLevels.put(AnnouncementsActivityV8.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(ServiceRequestActivityV8.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(RefundHistoryActivityV8.class.getSimpleName(), LEVEL_LOW);
        classLevels.put(ConsumerUseHistoryActivityV8.class.getSimpleName(), LEVEL_LOW);

        // A failure here is only logged. The threshold map is already filled, so banner checks
        // keep working even if SDK start-up throws.
        try{
            MobileAds.initialize(context);
            MobileAds.setAppMuted(true);
        }catch (Exception e){
            // Logged at verbose level under the literal tag "TAG", not the TAG field.
            Log.v("TAG", "init: " + e.toString());
        }
    }

    public void setLevel(@Level int level){
        this.level = level;
    }

    /**
     * 当前界面是否需要展示广告
     * @param className
     * @return
     */
    public boolean checkBannerAdPermission(String className){
        // The switch is tested before the map lookup, so an unregistered name does not throw while
        // ads are off.
        if (!sAdFlag){
            return false;
        }

        boolean res = false;
        Integer integer = classLevels.get(className);
        if (integer != null){
            // Example: level LEVEL_HIGH (3) against a LEVEL_LOW (1) screen gives 3 >= 1, true.
            res = level >= integer;
        }else{
            // An unregistered name is an error rather than a silent "no ad", so each screen that
            // calls the add methods must be registered in init.
            throw new IllegalArgumentException("类名未注册");
        }
        return res;
    }

    /**
     * 添加展示bannber广告位
     * @param parent
     */
    public void addBanner(Activity activity, String className, LinearLayout parent){
        // A failed check removes any banner already present, so a screen whose threshold is no
        // longer met loses its ad on the next call. An unregistered className throws out of this
        // call when sAdFlag is on.
        if(!checkBannerAdPermission(className)){
            removeBannerAd(parent,R.id.ad_banner);
            return;
        }
        // A banner added by an earlier call is reused: it gets a listener and a fresh request, but
        // no new size, because its size was set when loadBannerAd first built it.
        if (hasChildWithId(R.id.ad_banner,parent)){
            AdView adView = (AdView) findChildById(R.id.ad_banner,parent);
            adView.setBackgroundColor(activity.getResources().getColor(R.color.google_green));
            // Of these overrides, only onAdFailedToLoad adds logging; the rest defer to the
            // default AdListener behaviour.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.v(TAG, "AdListener: onAdFailedToLoad   " + loadAdError.getMessage());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdSwipeGestureClicked() {
                    super.onAdSwipeGestureClicked();
                }
            });
            // Loading a new request into the existing view replaces the shown banner in place,
            // without adding a second view.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }else{
            // The fixed id R.id.ad_banner is what later calls to hasChildWithId and removeBannerAd
            // look for. The view is appended after the layout's existing children.
            AdView adView = new AdView(activity);
            adView.setId(R.id.ad_banner);
            adView.setAdUnitId(activity.getString(R.string.google_banner_ads_id));
            parent.addView(adView);
            // The size has to be on the view before loadAd, and loadBannerAd sets both in that
            // order.
            loadBannerAd(adView,activity);
        }
    }

    /**
     * 在父容器底部添加bannber广告位
     * @param parent
     */
    public void addBannerToRelativeLayout(Activity activity, String className, RelativeLayout parent){
        if(!checkBannerAdPermission(className)){
            removeBannerAd(parent,R.id.ad_banner);
            return;
        }
        // Unlike addBanner, an existing banner here is left as it is, with no reload.
        if (hasChildWithId(R.id.ad_banner,parent)){
            return;
        }

        AdView adView = new AdView(activity);
        adView.setId(R.id.ad_banner);
        adView.setAdUnitId(activity.getString(R.string.google_banner_ads_id));
        // Full width and content height, centred and pinned to the parent's bottom edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parent.addView(adView,layoutParams);
        loadBannerAd(adView,activity);
    }

    /**
     * 根据某一个View在父容器中的相对位置将广告栏添加到父容器者上方或下放
     * @param activity
     * @param className
     * @param parent
     * @param widgetId
     * @param rule
     */
    public void addBannerToRelativeLayoutLocByWidget(Activity activity, String className, RelativeLayout parent, int widgetId, int rule){
        if(!checkBannerAdPermission(className)){
            removeBannerAd(parent,R.id.ad_banner);
            return;
        }
        if (hasChildWithId(R.id.ad_banner,parent)){
            return;
        }

        AdView adView = new AdView(activity);
        adView.setId(R.id.ad_banner);
        adView.setAdUnitId(activity.getString(R.string.google_banner_ads_id));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The rule takes widgetId as its anchor, so it must be a RelativeLayout verb that expects
        // a view id, for example RelativeLayout.ABOVE to sit the banner just above that widget.
        layoutParams.addRule(rule, widgetId);
        parent.addView(adView,layoutParams);
        loadBannerAd(adView,activity);
    }

    /**
     * findViewById searches the whole subtree, but removeView acts on parent's direct children.
     * The result is true whenever a view with the id is found anywhere below parent.
     */
    public boolean removeBannerAd(ViewGroup parent, int id){
        View view = parent.findViewById(id);
        if (view != null){
            parent.removeView(view);
            return true;
        }
        return false;
    }

    /**
     * The request is built first, but the adaptive size is applied before loadAd, so the ad is
     * requested at the width computed for this screen.
     */
    public final void loadBannerAd(AdView adView, Activity activity){
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Only direct children are scanned, not deeper descendants, and the first match ends the loop;
     * an empty parent gives false.
     */
    public final boolean hasChildWithId(int id, @NonNull ViewGroup parent){
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            View childAt = parent.getChildAt(i);
            if (id == childAt.getId()){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first direct child with the id, or null. addBanner calls it only after
     * hasChildWithId returned true, so its cast receives a view.
     */
    public final View findChildById(int id, @NonNull ViewGroup parent){
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            View childAt = parent.getChildAt(i);
            if (id == childAt.getId()){
                return childAt;
            }
        }
        return null;
    }

    public final AdSize getAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The SDK expects the width in dp, so pixels are divided by density. For example, 1080 px
        // at density 2.75 gives 392.7, truncated to 392 dp.
        float density = outMetrics.density;

        // This is the full display width, not the width of the parent the banner goes into.
        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,(int) (adWidthPixels / density));
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitialAd(Context context){
        // Returns without a request when the switch is off, in campus builds, or below
        // LEVEL_MEDIUM; for example, level LEVEL_LOW (1) fails 1 < 2 and stops here.
        if (!sAdFlag){
            return;
        }
        if (AppConfig.APP_IS_CAMPUS){
            return;
        }
        if (this.level < LEVEL_MEDIUM){
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, and the result only reaches the field in the callback, so
        // showInterstitialAd called right after this shows nothing until loading has finished.
        InterstitialAd.load(context, context.getString(R.string.google_interstitial_ads_id), adRequest,
                new InterstitialAdLoadCallback(){
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The content callback is attached as soon as the ad arrives, so dismissal
                        // and show failures can clear the field before another show is attempted.
                        AdvertisingManager.this.interstitialAd = interstitialAd;
                        Log.v(TAG, "InterstitialAdLoadCallback: onAdLoaded");
                        AdvertisingManager.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "setFullScreenContentCallback: onAdClicked");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.v(TAG, "setFullScreenContentCallback: onAdDismissedFullScreenContent");
                                // After this, showInterstitialAd does nothing until
                                // loadInterstitialAd is called again and succeeds.
                                AdvertisingManager.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.v(TAG, "setFullScreenContentCallback: onAdFailedToShowFullScreenContent");
                                AdvertisingManager.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "setFullScreenContentCallback: onAdImpression");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "setFullScreenContentCallback: onAdShowedFullScreenContent");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError interstitialAdLoadAdError) {
                        Log.v(TAG, "InterstitialAdLoadCallback: onAdFailedToLoad");
                        Log.v(TAG, interstitialAdLoadAdError.toString());
                        // Clearing here also drops any earlier ad still held, so a failed reload
                        // leaves nothing to show.
                        AdvertisingManager.this.interstitialAd = null;
                        Log.v(TAG, "onAdFailedToLoad");
                    }
                });

    }

    /**
     * 展示插屏广告
     * @param activity
     */
    public void showInterstitialAd(Activity activity){
        // There is no campus check here, but in campus builds loadInterstitialAd never stores an
        // ad, so the null test below stops the show.
        if (!sAdFlag){
            return;
        }
        if (this.level < LEVEL_MEDIUM){
            return;
        }
        // The reference is not cleared at show time; the callbacks clear it only after dismissal
        // or a failure to show.
        if (this.interstitialAd != null){
            this.interstitialAd.show(activity);
        }
    }

    /**
     * 加载native广告
     */
    public void loadNativeAd(Activity activity){
        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        // Create your native ad options.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(0)
                .setMediaAspectRatio(1)
                .setVideoOptions(videoOptions)
                .build();

        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.google_native_ads_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.v(TAG, "onNativeAdLoaded" + nativeAd.toString());
                        Log.v(TAG, "onNativeAdLoaded:" + nativeAd.getHeadline() + ","+
                                ((nativeAd.getIcon() == null) ? "": nativeAd.getIcon().getUri().toString())+ ","+ "star Rating=" + ((nativeAd.getStarRating() != null) ? (Object) nativeAd.getStarRating().floatValue() : "")+ ","+ "call to action=" + nativeAd.getCallToAction()+
                                ","  + nativeAd.getAdvertiser() + "," + nativeAd.getPrice() + "," + nativeAd.getStore() + "," +
                                nativeAd.getBody());
                        // A callback for a screen that is destroyed, finishing or being recreated
                        // destroys the new ad and returns, leaving any earlier nativeAd untouched.
                        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()){
                            nativeAd.destroy();
                            return;
                        }

                        // If this callback occurs after the activity is destroyed, you must call
                        // destroy and return or you may get a memory leak.
                        if (AdvertisingManager.this.nativeAd != null) {
                            // The previous ad is destroyed before it is replaced, so this instance
                            // holds at most one native ad.
                            AdvertisingManager.this.nativeAd.destroy();
                        }
                        AdvertisingManager.this.nativeAd = nativeAd;
                    }
                }).withAdListener(new AdListener(){
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.d(TAG, "onAdClicked: ");
                    }

                    // A failed load is only logged; nativeAd keeps whatever ad it already held.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "onAdFailedToLoad" + loadAdError.toString() + loadAdError.getMessage());
                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .withNativeAdOptions(adOptions)
                .build();

        // Load the native ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * 展示native广告
     */
    public void showNativeAd(Activity activity){
        // Nothing is drawn unless the switch is on, the level is at least LEVEL_MEDIUM, and a
        // native ad has been loaded.
        if (!sAdFlag){
            return;
        }
        if (this.level < LEVEL_MEDIUM){
            return;
        }
        if (this.nativeAd == null){
            return;
        }

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated without a parent, because the PopupWindow built below provides the window that
        // hosts it.
        View inflate = layoutInflater.inflate(R.layout.layout_interstitial_ad, null);
        NativeAdView nativeAdView = inflate.findViewById(R.id.native_ad_view);
        TextView tvHeadline = inflate.findViewById(R.id.tv_ad_headline);
        // The headline is set without a null check; TextView shows an empty string for null text.
        tvHeadline.setText(nativeAd.getHeadline());
        // Each asset view is registered with the NativeAdView so that the SDK can associate that
        // view with the ad asset it displays.
        nativeAdView.setHeadlineView(tvHeadline);

        VideoController vc = null;

        MediaView mMediaView = inflate.findViewById(R.id.ad_media_view);
        mMediaView.setMediaContent(nativeAd.getMediaContent());
        nativeAdView.setMediaView(mMediaView);

        View vBodyContainer = inflate.findViewById(R.id.v_ad_body_container);
        TextView tvBody = inflate.findViewById(R.id.tv_ad_body);
        // A missing body hides the text and its container with INVISIBLE, which keeps their space
        // in the layout.
        if (nativeAd.getBody() == null) {
            tvBody.setVisibility(View.INVISIBLE);
            vBodyContainer.setVisibility(View.INVISIBLE);
        } else {
            tvBody.setVisibility(View.VISIBLE);
            vBodyContainer.setVisibility(View.VISIBLE);
            tvBody.setText(nativeAd.getBody());
        }
        nativeAdView.setBodyView(tvBody);

        Button btCallToAction = inflate.findViewById(R.id.bt_ad_call_to_action);
        if (nativeAd.getCallToAction() == null) {
            btCallToAction.setVisibility(View.INVISIBLE);
        } else {
            btCallToAction.setVisibility(View.VISIBLE);
            btCallToAction.setText(nativeAd.getCallToAction());
        }
        nativeAdView.setCallToActionView(btCallToAction);

        ImageView imAppIcon = inflate.findViewById(R.id.iv_app_icon);
        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, so unlike the other assets its space collapses.
            imAppIcon.setVisibility(View.GONE);
        } else {
            imAppIcon.setVisibility(View.VISIBLE);
            imAppIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        nativeAdView.setIconView(imAppIcon);

        RatingBar rbAdRatingBar = inflate.findViewById(R.id.ad_rating_bar);
        if (nativeAd.getStarRating() == null) {
            rbAdRatingBar.setVisibility(View.INVISIBLE);
        } else {
            rbAdRatingBar.setVisibility(View.VISIBLE);
            rbAdRatingBar.setRating(nativeAd.getStarRating().floatValue());
        }
        nativeAdView.setStarRatingView(rbAdRatingBar);

        View vActionBar = inflate.findViewById(R.id.v_ad_action_bar);
        // The action bar is hidden only when all four of icon, headline, call to action and rating
        // are missing.
        boolean hide = (nativeAd.getIcon() == null &&
                nativeAd.getHeadline() == null &&
                nativeAd.getCallToAction() == null &&
                nativeAd.getStarRating() == null);
        if (hide){
            vActionBar.setVisibility(View.INVISIBLE);
        }else{
            vActionBar.setVisibility(View.VISIBLE);
        }

        // The ad is bound after all asset views have been registered on the NativeAdView.
        nativeAdView.setNativeAd(nativeAd);
        if (nativeAd.getMediaContent() != null){
            vc = nativeAd.getMediaContent().getVideoController();
        }
        // Video callbacks are attached only when the media content holds video; all five callbacks
        // just log.
        if (vc != null && vc.hasVideoContent()) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                    Log.v(TAG, "onVideoEnd");
                }

                @Override
                public void onVideoMute(boolean isMuted) {
                    super.onVideoMute(isMuted);
                    Log.v(TAG, "onVideoMute" + isMuted);
                }

                @Override
                public void onVideoPause() {
                    super.onVideoPause();
                    Log.v(TAG, "onVideoPause");

                }

                @Override
                public void onVideoPlay() {
                    super.onVideoPlay();
                    Log.v(TAG, "onVideoPlay");

                }

                @Override
                public void onVideoStart() {
                    super.onVideoStart();
                    Log.v(TAG, "onVideoStart");

                }
            });
        }

        // A new popup is made on every call, and the field is overwritten with it.
        popupWindow = new PopupWindow(activity);
        inflate.findViewById(R.id.tv_close_1).setOnClickListener(this::dismissPopupWindow);
        // Both dimensions are MATCH_PARENT, so the popup fills the window.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(layoutParams.width);
        popupWindow.setHeight(layoutParams.height);
        popupWindow.setContentView(inflate);
        // A transparent background drawable, with focusable, touchable and outside-touchable set,
        // lets the popup take touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Shown centred over the activity's decor view, which must already be attached to a
        // window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * False when no popup exists or it has already been dismissed, including by its close button.
     */
    public boolean isNativeAdShow(){
        return (popupWindow != null && popupWindow.isShowing());
    }

    /**
     * The field is cleared only when the popup was still showing; a popup already closed keeps its
     * reference until the next showNativeAd.
     */
    public void dismissNativeAd(){
        if (popupWindow != null){
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    }

    /**
     * Bound to the close button, so it always runs while a popup exists; it dismisses but leaves
     * the field set.
     */
    private void dismissPopupWindow(View view){
        popupWindow.dismiss();
    }

    /**
     * After this, showNativeAd returns early until loadNativeAd stores a new ad.
     */
    public void destroyNativeAd(){
        if (nativeAd != null){
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Source retention means these values are enforced only by lint at build time, not at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LEVEL_LOW, LEVEL_MEDIUM, LEVEL_HIGH})
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    public @interface Level{};

    /**
     * Holds the single instance that getInstance returns; the instance is created when this class
     * is first initialized.
     */
    public static final class InstanceHolder {
        public static final AdvertisingManager INSTANCE = new AdvertisingManager();

        public static AdvertisingManager getHeldInstance(){
            return INSTANCE;
        }
    }
}
