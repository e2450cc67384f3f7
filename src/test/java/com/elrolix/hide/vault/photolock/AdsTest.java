/*
 * Drives the app through AppFlow as a user would and checks where each ad kind appears:
 * interstitials held and replaced, native ads on Home, the break-in screen and the exit sheet,
 * banners in an album, and the app-open ad on return from background. serverConfig swaps the
 * server config by writing a JSON file and naming it in a system property. MobileAds.loadsFail
 * makes ad loads fail, so fallback to the next unit can be checked. Each test starts from the
 * static state newProcess sets.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static com.elrolix.hide.vault.photolock.AppFlow.enterPin;
import static com.elrolix.hide.vault.photolock.AppFlow.idle;
import static com.elrolix.hide.vault.photolock.AppFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.google.AppManage;
import com.ads.google.AppOpenManager;
import com.ads.google.DataObj;
import com.ads.google.ExitDialogNative;
import com.ads.google.databinding.LayoutBigNativeAdMobBinding;
import com.ads.google.databinding.LayoutNativeAdMediumBannerBinding;
import com.elrolix.hide.vault.photolock.activityes.BreakInActivity;
import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.activityes.MainActivity;
import com.elrolix.hide.vault.photolock.activityes.SetupActivity;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.db.FileEntity;
import com.elrolix.hide.vault.photolock.fragments.VaultFragment;
import com.elrolix.hide.vault.photolock.utils.Constant;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void newProcess() {
        AppFlow.reset();
        // The ad holders are static and outlive each test's application. Without this, a held
        // interstitial, a load in progress or a cached native ad would carry over from the
        // previous test.
        MobileAds.loadsFail = false;
        AppManage.Companion.setInterstitialAd(null);
        AppManage.Companion.setAdLoadProcessing(false);
        DataObj.setMNativeRateAd(null);
    }

    @After
    public void serverDefaults() {
        // Unset so that the next test reads no server file unless it writes its own.
        System.clearProperty("remoteconfig.file");
        MobileAds.loadsFail = false;
    }

    /** The server's config: the app's defaults with two units per ad list, the named switches at 0
     * and the named ad lists empty. */
    static void serverConfig(String... off) throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        // Appends a second unit to every list that ends in a quoted entry, so ["u1"] becomes
        // ["u1", followed by that unit]. An empty [] is left alone.
        String response = config.getString("response").replace("\"]", "\", \"ca-app-pub-0000000000000000/2000000000\"]");
        for (String key : off) {
            // Keys starting with ad_ name unit lists, which are emptied; any other key is a switch
            // and is set to 0.
            String value = key.startsWith("ad_") ? "[]" : "0";
            // Matches the key followed by 1 or a bracketed list, so "isShow_Banner": 1 becomes
            // "isShow_Banner": 0. A switch that is not at 1 is left as it was.
            response = response.replaceAll("\"" + key + "\":\\s*(1|\\[[^]]*])", "\"" + key + "\": " + value);
        }
        File file = File.createTempFile("remoteconfig", ".json");
        // The file holds one key, response, whose value is the rewritten JSON as a string.
        Files.write(file.toPath(), new JSONObject().put("response", response).toString().getBytes("UTF-8"));
        System.setProperty("remoteconfig.file", file.getPath());
    }

    static InterstitialAd interstitial() {
        return AppManage.Companion.getInterstitialAd();
    }

    /** Hides one photo into the Pictures album, then opens that album from Home's vault tiles. */
    static MainActivity openAlbum(HomeActivity home) {
        // Writes the record straight to the database, so the album has an item without a file
        // being hidden through the UI.
        DatabaseClient.getInstance(home).getAppDatabase().fileDao().insert(new FileEntity(null, "a.jpg",
                "/DCIM/a.jpg", Constant.nohideImage + "a.jpg.bin", "image/jpeg", "IMAGE", "Pictures", 1L, 0, ""));
        HomeTest.openDrawer(home);
        click(home.binding.linMenuVault);
        VaultFragment vault = (VaultFragment) home.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
        int tile = 0;
        while (!vault.getMainMenuItems().get(tile).getTital().equals("Pictures")) tile++;
        click(vault.binding.recyclerList.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.card_menu1));
        return next(home, MainActivity.class);
    }

    static BreakInActivity openBreakIn(HomeActivity home) {
        HomeTest.openDrawer(home);
        click(home.binding.linMenuIntruder);
        HomeTest.frames(home);
        return next(home, BreakInActivity.class);
    }

    /** The user leaves the app from this screen and comes back to it. Robolectric doesn't run the
     * manifest's startup provider that feeds ProcessLifecycleOwner, so its events are sent here. */
    static void backgroundAndBack(Activity screen) {
        ActivityController<?> controller = AppFlow.controller(screen);
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The process-level ON_STOP follows the activity's stop, and ON_START comes before its
        // resume, which is the order a real leave and return produce.
        controller.pause().stop();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        controller.restart();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        controller.resume();
        idle();
    }

    /** The load just asked for fails; the ones it asks for next succeed. */
    static void firstLoadOnlyFails() {
        // The post queues behind work already waiting on the main looper, so that work runs while
        // loadsFail is still set and its load fails. Loads queued after the flag is cleared
        // succeed.
        new Handler(Looper.getMainLooper()).post(() -> MobileAds.loadsFail = false);
        idle();
    }

    static void assertNativeAd(FrameLayout frame) {
        assertEquals(View.VISIBLE, frame.getVisibility());
        // Binds the frame's first child as the medium native layout and reads back the fields the
        // ad filled in.
        LayoutNativeAdMediumBannerBinding ad = LayoutNativeAdMediumBannerBinding.bind(frame.getChildAt(0));
        assertEquals("Stand-in ad", ad.adTitle.getText().toString());
        assertEquals("A stand-in for an ad: no ad service is used.", ad.adDescription.getText().toString());
        assertNotNull(ad.adIcon.getDrawable());
        assertEquals("Stand-in", ad.callToAction.getText().toString());
        assertTrue(ad.callToAction.isShown());
    }

    @Test
    public void interstitialPreloadedShowsOnHomeAndAlbumThenTheNextLoads() {
        HomeActivity home = AppFlow.firstStartToHome();
        // First start: the config arrives after the splash, so Home's call preloads the first one.
        InterstitialAd held = interstitial();
        assertNotNull(held);
        // Cleared beforehand, so finding it set after the album opens shows that the opening path
        // set it.
        MainActivity.Companion.setRandom(false);
        openAlbum(home);
        assertTrue(MainActivity.Companion.isRandom());
        // A different, non-null ad means the held one was used and a replacement was loaded.
        assertNotSame(held, interstitial());
        assertNotNull(interstitial());

        // A later start of the process: the splash preloads one, Home shows it and loads the next.
        AppManage.Companion.setInterstitialAd(null);
        SetupActivity lock = AppFlow.laterStart();
        held = interstitial();
        assertNotNull(held);
        enterPin(lock, AppFlow.PIN);
        next(lock, HomeActivity.class);
        assertNotSame(held, interstitial());
        assertNotNull(interstitial());
    }

    @Test
    public void dialogInterstitialWithNoAdHeldLetsTheCallerGoOn() {
        HomeActivity home = AppFlow.firstStartToHome();
        AppManage.Companion.setInterstitialAd(null);
        // An array lets the lambda record that it was called.
        boolean[] called = {false};
        AppManage.Companion.getInstance(home).loadAdmobInterstitialDialog(home, 1, () -> called[0] = true);
        idle();
        assertTrue(called[0]);
    }

    @Test
    public void nativeAdShowsOnHomeAndBreakInAndHidesOffline() {
        HomeActivity home = AppFlow.firstStartToHome();
        assertNativeAd(home.binding.contentMain.frameAdsContainer);
        assertNativeAd(openBreakIn(home).binding.frameAdsContainer);

        // With no active network, the break-in screen, opened again, hides its native ad frame.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, openBreakIn(home).binding.frameAdsContainer.getVisibility());
    }

    @Test
    public void bannerShowsInAnAlbumWithItems() {
        HomeActivity home = AppFlow.firstStartToHome();
        FrameLayout frame = openAlbum(home).findViewById(R.id.frmAdView);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // The banner takes its unit from the stored banner list of the default config.
        assertEquals("ca-app-pub-0000000000000000/1000000003", ((AdView) frame.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void bannerFallsBackToTheBannerUnitWithoutAStoredList() throws Exception {
        // An empty banner list leaves the library's banner_id string resource as the only unit.
        serverConfig("ad_BannerAD");
        HomeActivity home = AppFlow.firstStartToHome();
        FrameLayout frame = openAlbum(home).findViewById(R.id.frmAdView);
        assertEquals(home.getString(com.ads.google.R.string.banner_id), ((AdView) frame.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void appOpenAdIsFetchedThenShownWhenTheAppComesBack() {
        HomeActivity home = AppFlow.firstStartToHome();
        AppOpenManager manager = ((MyApplication) home.getApplication()).appOpenManager;
        backgroundAndBack(home);
        // After one leave and return, an app-open ad is held.
        assertTrue(manager.isAdAvailable());
        // Shown and dismissed: the held ad is spent, and the fetch of the next one fails.
        MobileAds.loadsFail = true;
        backgroundAndBack(home);
        assertFalse(manager.isAdAvailable());
        assertFalse(AppOpenManager.isShowingAd());
    }

    @Test
    public void exitSheetShowsTheNativeAdLoadedForIt() {
        HomeActivity home = AppFlow.firstStartToHome();
        // Loads the ad first; the sheet shown next is expected to display it along with its exit
        // text.
        AppManage.Companion.getInstance(home).loadNativeBottoDialogAd(home, null);
        idle();
        ExitDialogNative sheet = new ExitDialogNative();
        sheet.show(home.getSupportFragmentManager(), "exit");
        idle();
        FrameLayout adLayout = sheet.contentView.findViewById(com.ads.google.R.id.adLayout);
        LayoutBigNativeAdMobBinding ad = LayoutBigNativeAdMobBinding.bind(adLayout.getChildAt(0));
        assertEquals("Stand-in ad", ad.adTitle.getText().toString());
        assertTrue(ad.callToAction.isShown());
        assertTrue(sheet.contentView.findViewById(com.ads.google.R.id.tv_exit).isShown());
    }

    @Test
    public void eachSwitchOffHidesItsAd() throws Exception {
        // With every switch at 0, no ad appears anywhere: both frames are GONE, no interstitial is
        // held, and the app-open manager holds nothing after a return.
        serverConfig("isShow_Interstitial", "isShow_Native", "isShow_Banner", "isShow_AppOpen");
        HomeActivity home = AppFlow.firstStartToHome();
        assertEquals(View.GONE, home.binding.contentMain.frameAdsContainer.getVisibility());
        assertEquals(View.GONE, openAlbum(home).findViewById(R.id.frmAdView).getVisibility());
        assertNull(interstitial());
        backgroundAndBack(home);
        assertFalse(((MyApplication) home.getApplication()).appOpenManager.isAdAvailable());
    }

    @Test
    public void recallTriesTheNextUnitAfterAFailedLoad() throws Exception {
        // With no key turned off, each list keeps its default unit plus the added second one, so a
        // failed first load has a unit to move on to.
        serverConfig();
        HomeActivity home = AppFlow.firstStartToHome();
        AppManage ads = AppManage.Companion.getInstance(home);
        FrameLayout frame = home.binding.contentMain.frameAdsContainer;
        MobileAds.loadsFail = true;
        ads.showNativeAd(frame, false);
        firstLoadOnlyFails();
        // Index 1 shows that the failed load at index 0 moved the native ad on to the second unit,
        // which then loaded.
        assertEquals(1, ads.getNativeIndex());
        assertNativeAd(frame);

        AppOpenManager manager = ((MyApplication) home.getApplication()).appOpenManager;
        MobileAds.loadsFail = true;
        backgroundAndBack(home);
        // The fetch made on this return failed, so nothing is held.
        assertFalse(manager.isAdAvailable());
        manager.fetchAd();
        firstLoadOnlyFails();
        // The app-open ad falls back the same way: position 1 after the first unit fails.
        assertEquals(1, manager.getAppOpenAdPosition());
        assertTrue(manager.isAdAvailable());
    }
}
