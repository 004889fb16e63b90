package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.sql.Date;
import java.util.Arrays;
import java.util.Random;

/**
 * Static ad coordinator. It picks one of up to three slots, loads an interstitial from the network
 * named in that slot's config, and shows it under per-slot daily and frequency limits. All state
 * is static, so only one load and one show are tracked at a time across the whole app.
 */
public class prove {

	private static boolean unityAdLoaded;
	private static String errorSuffix;
	private static boolean admobAdLoaded;
	public static boolean adsEnabled;
	private static Activity spareActivity;
	private static String chosenSlot;
	private static SlotConfig spareConfig;
	private static AdRequest adRequest;
	private static InterstitialAd facebookInterstitial;
	private static boolean loading;
	private static String unityGameId = "";
	private static SlotConfig currentConfig;
	private static Long spareLong;
	private static String limitDefault;
	private static long randomLimit;
	private static boolean showing;
	private static Activity loadActivity;
	private static boolean facebookFlag;
	private static String secondSlot;
	private static String unityNetwork;
	private static Context appContext;
	private static String currentNetwork;
	private static String secondConfig;
	private static Context showContext;
	private static SlotConfig chosenConfig;
	private static String spareString;
	private static String admobNetwork;
	private static int loadCount;
	private static String currentSlot;
	private static String separator;
	private static SlotConfig loadedConfig;
	public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
	private static Activity hostActivity;
	private static String facebookNetwork;
	private static String firstConfig;
	private static String firstSlot;
	private static String thirdConfig;
	private static long configExtra;
	private static SharedPreferences storedPreferences;
	private static int supportLimit;
	private static String emptyDefault;
	private static String thirdSlot;
	private static String unityPlacementId = "";
	private static Activity showActivity;
	private static IUnityAdsShowListener unityShowListener;
	private static boolean showWhenLoaded;
	private static Long spareLong2;
	private static String shownSlot;
	private static String currentAdUnitId;
	private static boolean debugMode;
	private static String directSlot;
	private static boolean spareFlag;

	/**
	 * Run this before loading or showing an ad. It re-rolls every per-slot cap, zeroes three counters and
	 * decides whether ads are on for this session. "advises", or failing that "sung", must hold a
	 * positive integer. Integer.parseInt throws NumberFormatException on a missing or non-numeric
	 * value, and Random.nextInt throws IllegalArgumentException for a bound of zero or less.
	 */
	public static void startSession(Activity activity) {
		emptyDefault = "";
		SharedPreferences preferences = activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
		// "advises" falls back to the value stored under "sung"
		int randomBound = Integer.parseInt(preferences.getString("advises",
				limitDefault = preferences.getString("sung", emptyDefault)));
		randomLimit = Long.parseLong(preferences.getString("advises", limitDefault));
		String slot1 = preferences.getString("valentine", emptyDefault);
		String slot2 = preferences.getString("hectares", emptyDefault);
		String slot3 = preferences.getString("overview", emptyDefault);
		String slot4 = preferences.getString("becomes", emptyDefault);
		String slot5 = preferences.getString("roma", emptyDefault);
		String slot6 = preferences.getString("lithuania", emptyDefault);
		String slot7 = preferences.getString("blessings", emptyDefault);
		String slot8 = preferences.getString("financing", emptyDefault);
		String slot9 = preferences.getString("planar", emptyDefault);
		String slot10 = preferences.getString("contest", emptyDefault);
		String slot11 = preferences.getString("widely", emptyDefault);
		String slot12 = preferences.getString("virgins", emptyDefault);
		String slot13 = preferences.getString("samba", emptyDefault);
		String slot14 = preferences.getString("santos", emptyDefault);
		String slot15 = preferences.getString("nuclear", emptyDefault);
		String slot16 = preferences.getString("those", emptyDefault);
		String slot17 = preferences.getString("aguilera", emptyDefault);
		String slot18 = preferences.getString("october", emptyDefault);
		debugMode = false;
		adsEnabled = true;
		showing = false;
		loading = false;
		SharedPreferences.Editor preferencesEditor = preferences.edit();
		// These three counters are zeroed on every call, so they only ever cover the time since
		// the last call.
		preferencesEditor.putLong("partisan", 0L);
		preferencesEditor.putLong("thyroid", 0L);
		preferencesEditor.putLong("rukma", 0L);
		// every slot gets a random cap between 1 and randomBound
		int cap1 = new Random().nextInt(randomBound) + 1;
		// With randomBound 5, each cap is one of 1 to 5, stored under "celexa" plus the slot name;
		// skipThisTime compares it with the config's cap. Slots that share a name share one
		// key, and the last write wins.
		preferencesEditor.putLong("celexa" + slot1, cap1);
		int cap2 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot2, cap2);
		int cap3 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot3, cap3);
		int cap4 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot4, cap4);
		int cap5 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot5, cap5);
		int cap6 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot6, cap6);
		int cap7 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot7, cap7);
		int cap8 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot8, cap8);
		int cap9 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot9, cap9);
		int cap10 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot10, cap10);
		int cap11 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot11, cap11);
		int cap12 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot12, cap12);
		int cap13 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot13, cap13);
		int cap14 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot14, cap14);
		int cap15 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot15, cap15);
		int cap16 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot16, cap16);
		int cap17 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot17, cap17);
		int cap18 = new Random().nextInt(randomBound) + 1;
		preferencesEditor.putLong("celexa" + slot18, cap18);
		preferencesEditor.apply();
		loadCount = 0;
		emptyDefault = "";
		errorSuffix = preferences.getString("residues", "");
		limitDefault = preferences.getString("sung", emptyDefault);
		facebookNetwork = preferences.getString("paste", emptyDefault);
		admobNetwork = preferences.getString("correspond", emptyDefault);
		unityNetwork = preferences.getString("deployment", emptyDefault);
		// "support" also falls back to the "sung" value and is subject to the same parse rule as
		// above.
		supportLimit = Integer.parseInt(preferences.getString("support", limitDefault));
		separator = "-";
		// ads stay enabled for roughly 94 out of 100 sessions
		if (new Random().nextInt(100) + 1 > 94) {
			adsEnabled = false;
		} else {
			adsEnabled = true;
		}
	}

	/**
	 * Percentage gate read from the stored JSON. nextInt(100) + 1 gives 1 to 100, so an autograph
	 * of 80 keeps ads on in about 80 of 100 calls, 100 or more always keeps them on, and 0 or less
	 * always turns them off. debugMode, which enables the error toasts, is on only when acquiring
	 * equals the stored "tale" value.
	 */
	private static void applyRemoteSettings(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
		RemoteSettings settings = new Gson().fromJson(preferences.getString("bishr", emptyDefault), RemoteSettings.class);
		if (new Random().nextInt(100) + 1 > settings.autograph) {
			adsEnabled = false;
		} else {
			adsEnabled = true;
		}
		String debugKey = preferences.getString("tale", emptyDefault);
		if (settings.acquiring.equals(debugKey)) {
			debugMode = true;
		} else {
			debugMode = false;
		}
		preferences.getString("valentine", emptyDefault);
		preferences.getString("hectares", emptyDefault);
		preferences.getString("overview", emptyDefault);
	}

	/**
	 * This is the slot last passed to showAd; it is null until the first show.
	 */
	public static String lastShownSlot() {
		return shownSlot;
	}

	// number of ads shown today for the given slot
	public static long dailyShows(Activity activity, String slot) {
		activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
		// java.sql.Date.toString gives yyyy-mm-dd, and stripping the dashes leaves a yyyymmdd day
		// stamp in the key. Each day therefore starts from a fresh counter of 0 without any reset
		// step.
		String key = "descending" + new Date(System.currentTimeMillis()).toString().replace("-", "") + slot;
		return activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).getLong(key, 0L);
	}

	// number of ad clicks today for the given slot
	private static long dailyClicks(Activity activity, String slot) {
		activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
		String key = "suvimal" + new Date(System.currentTimeMillis()).toString().replace("-", "") + slot;
		return activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).getLong(key, 0L);
	}

	// counts a request for the slot and returns false when an ad should be shown this time
	private static Boolean skipThisTime(Activity activity, String slot, Long firstRequest, Long interval, Long cap) {
		SharedPreferences preferences = activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
		SharedPreferences.Editor preferencesEditor = preferences.edit();
		// The counter is bumped on every call, even when the answer is skip, so the schedule
		// advances once per request. With firstRequest 2 and interval 3, requests 1 and 2 skip, 3
		// shows, 4 and 5 skip, and 6 shows. The stored "celexa" cap must also be below cap. An
		// interval of 0 throws ArithmeticException from the modulo once requests exceed
		// firstRequest.
		String counterKey = "kashif" + slot;
		Long requests = Long.valueOf(preferences.getLong(counterKey, 0L)) + 1L;
		preferencesEditor.putLong(counterKey, requests);
		preferencesEditor.apply();
		Long slotCap = activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).getLong("celexa" + slot, 0L);
		Long sinceFirst = requests - firstRequest - 1L;
		if (requests > firstRequest && sinceFirst.longValue() % interval.longValue() == 0L && slotCap < cap) {
			return false;
		}
		return true;
	}

	/**
	 * The slot and config arguments are kept in static fields so a load-failure callback can call
	 * loadInterstitial again with the same arguments. Null config texts become "". Returns true when a load
	 * was handed to loadAd, even if loadAd returns at once because a load is already running.
	 * Returns false when ads are off or no slot qualifies.
	 */
	public static boolean loadInterstitial(Activity activity, String firstSlot, String firstConfig, String secondSlot,
			String secondConfig, String thirdSlot, String thirdConfig, boolean showWhenLoaded) {
		SharedPreferences preferences = activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
		prove.firstSlot = firstSlot;
		prove.secondSlot = secondSlot;
		prove.thirdSlot = thirdSlot;
		prove.firstConfig = firstConfig;
		prove.secondConfig = secondConfig;
		prove.thirdConfig = thirdConfig;
		if (firstConfig == null) {
			prove.firstConfig = "";
		}
		SlotConfig config1 = new SlotConfig(prove.firstConfig);
		if (prove.secondConfig == null) {
			prove.secondConfig = "";
		}
		SlotConfig config2 = new SlotConfig(prove.secondConfig);
		if (prove.thirdConfig == null) {
			prove.thirdConfig = "";
		}
		SlotConfig config3 = new SlotConfig(prove.thirdConfig);
		// Ads are off when "mods" is 1 or more, or when adsEnabled was cleared for this session.
		if (preferences.getLong("mods", 0L) < 1L && adsEnabled) {
			// pick the first slot still under its daily show and click limits
			long shown1 = dailyShows(activity, firstSlot);
			long clicks1 = dailyClicks(activity, firstSlot);
			prove.chosenConfig = null;
			chosenSlot = " ";
			// A slot qualifies only with a non-empty adUnitId, today's shows below dailyShowLimit
			// and today's clicks below dailyClickLimit. The first qualifying slot wins, so the
			// later slots are only fallbacks.
			if (!config1.adUnitId.equals("") && shown1 < config1.dailyShowLimit && clicks1 < config1.dailyClickLimit) {
				prove.chosenConfig = config1;
				chosenSlot = firstSlot;
			} else {
				long shown2 = dailyShows(activity, secondSlot);
				long clicks2 = dailyClicks(activity, secondSlot);
				if (!config2.adUnitId.equals("") && shown2 < config2.dailyShowLimit && clicks2 < config2.dailyClickLimit) {
					prove.chosenConfig = config2;
					chosenSlot = secondSlot;
				} else {
					long shown3 = dailyShows(activity, thirdSlot);
					long clicks3 = dailyClicks(activity, thirdSlot);
					if (!config3.adUnitId.equals("") && shown3 < config3.dailyShowLimit
							&& clicks3 < config3.dailyClickLimit) {
						prove.chosenConfig = config3;
						chosenSlot = thirdSlot;
					}
				}
			}
			SlotConfig chosenConfig = prove.chosenConfig;
			if (chosenConfig != null) {
				currentConfig = chosenConfig;
				loadAd(chosenConfig, activity, chosenSlot, showWhenLoaded);
				return true;
			}
			// Clearing both makes isAdReady return false until the next load.
			currentNetwork = null;
			currentAdUnitId = null;
		}
		return false;
	}

	/**
	 * Only one load runs at a time. loading stays set until a network callback clears it, and
	 * calls made in the meantime are ignored.
	 */
	private static void loadAd(SlotConfig loadedConfig, Activity hostActivity, String currentSlot, boolean showWhenLoaded) {
		if (loading) {
			return;
		}
		loading = true;
		prove.loadedConfig = loadedConfig;
		storedPreferences = hostActivity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
		prove.showWhenLoaded = showWhenLoaded;
		prove.hostActivity = hostActivity;
		loadActivity = hostActivity;
		prove.appContext = hostActivity.getApplicationContext();
		currentNetwork = loadedConfig.network;
		currentAdUnitId = loadedConfig.adUnitId;
		configExtra = loadedConfig.eggs;
		prove.currentSlot = currentSlot;
		loadCount++;
		// All handles from the previous load are dropped first, so isAdReady cannot report an ad
		// left over from another network or unit.
		try {
			admobInterstitial = null;
			admobAdLoaded = false;
			prove.facebookInterstitial = null;
			facebookFlag = false;
			unityAdLoaded = false;
			unityShowListener = null;
			if (currentNetwork.equals(admobNetwork)) {
				MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList(new String[]{"your device id should go here"})).build());
				adRequest = new AdRequest.Builder().build();
				FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						prove.loading = false;
						prove.showing = false;
					}

					@Override
					public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError e) {
						prove.loading = false;
						prove.showing = false;
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Dropping the reference once the ad is on screen keeps isAdReady and
						// showAd from using the same ad twice. admobAdLoaded stays true, which is
						// why isAdReady checks admobInterstitial first.
						prove.admobInterstitial = null;
					}

					@Override
					public void onAdClicked() {
						// Clicks are counted twice: once under the slot last shown, and once under
						// the slot named by the "brace" value. These daily counts are checked
						// against dailyClickLimit in loadInterstitial and showInterstitial.
						SharedPreferences preferences = prove.hostActivity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
						SharedPreferences.Editor preferencesEditor = preferences.edit();
						String today = new Date(System.currentTimeMillis()).toString();
						String slotKey = "suvimal" + today.replace("-", "") + prove.shownSlot;
						preferencesEditor.putLong(slotKey, preferences.getLong(slotKey, 0L) + 1L);
						String braceKey = "suvimal" + today.replace("-", "")
								+ preferences.getString("brace", prove.emptyDefault);
						preferencesEditor.putLong(braceKey, preferences.getLong(braceKey, 0L) + 1L);
						preferencesEditor.apply();
						prove.showing = false;
					}
				};
				InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
						prove.admobInterstitial = interstitialAd;
						prove.admobAdLoaded = true;
						prove.loading = false;
						prove.admobInterstitial.setFullScreenContentCallback(fullScreenCallback);
						// Even with showWhenLoaded set, the show still has to pass skipThisTime. A
						// loaded ad can therefore stay unshown until a later showInterstitial call finds it
						// ready.
						if (prove.showWhenLoaded) {
							prove.hostActivity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
							if (!prove.skipThisTime(prove.hostActivity, prove.currentSlot, prove.loadedConfig.firstRequest,
									prove.loadedConfig.interval, prove.loadedConfig.cap)) {
								prove.showAd(prove.hostActivity, prove.loadedConfig.network, prove.currentSlot);
							}
						}
					}

					@Override
					public void onAdFailedToLoad(LoadAdError e) {
						Log.i("reset", e.getMessage());
						prove.admobInterstitial = null;
						prove.loading = false;
						// on these errors the slot is marked as used up for today and the next slot is tried
						if (e.getCode() == 3 || e.getCode() == 1) {
							// loading is cleared above before loadInterstitial runs, otherwise loadAd would
							// return at once. Writing 9999 as today's show count makes the slot
							// fail shown < dailyShowLimit unless that limit exceeds 9999, so loadInterstitial
							// moves on to the next slot. apply updates the in-memory value
							// immediately, so loadInterstitial sees it. Once all three slots are marked,
							// loadInterstitial finds none and the retry chain stops.
							SharedPreferences.Editor preferencesEditor = prove.hostActivity
									.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).edit();
							preferencesEditor.putLong("descending"
									+ new Date(System.currentTimeMillis()).toString().replace("-", "") + prove.currentSlot,
									9999L);
							preferencesEditor.apply();
							prove.loadInterstitial(prove.hostActivity, prove.firstSlot, prove.firstConfig, prove.secondSlot,
									prove.secondConfig, prove.thirdSlot, prove.thirdConfig, prove.showWhenLoaded);
						}
					}
				};
				com.google.android.gms.ads.interstitial.InterstitialAd.load(loadActivity, currentAdUnitId, adRequest, loadCallback);
			} else if (currentNetwork.equals(facebookNetwork)) {
				AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
				prove.facebookInterstitial = new InterstitialAd(loadActivity, currentAdUnitId);
				InterstitialAdListener adListener = new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(Ad ad) {
						prove.showing = false;
					}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						prove.showing = false;
						prove.facebookInterstitial = null;
					}

					@Override
					public void onError(Ad ad, AdError e) {
						prove.facebookInterstitial = null;
						prove.showing = false;
						prove.loading = false;
						System.out.println(e.getErrorMessage());
						if (prove.debugMode) {
							Toast.makeText(prove.hostActivity, e.getErrorMessage(), Toast.LENGTH_LONG).show();
						}
						// on these errors the slot is marked as used up for today and the next slot is tried
						if (e.getErrorCode() == 1001 || e.getErrorCode() == 1002 || e.getErrorCode() == 1011
								|| e.getErrorCode() == 1012 || e.getErrorCode() == 1203) {
							// This uses the same fallback as the AdMob branch, applied to this
							// network's error codes.
							SharedPreferences.Editor preferencesEditor = prove.hostActivity
									.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).edit();
							preferencesEditor.putLong("descending"
									+ new Date(System.currentTimeMillis()).toString().replace("-", "") + prove.currentSlot,
									9999L);
							preferencesEditor.apply();
							prove.loadInterstitial(prove.hostActivity, prove.firstSlot, prove.firstConfig, prove.secondSlot,
									prove.secondConfig, prove.thirdSlot, prove.thirdConfig, prove.showWhenLoaded);
						}
					}

					@Override
					public void onAdLoaded(Ad ad) {
						prove.loading = false;
						if (prove.showWhenLoaded) {
							prove.hostActivity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
							if (!prove.skipThisTime(prove.hostActivity, prove.currentSlot, prove.loadedConfig.firstRequest,
									prove.loadedConfig.interval, prove.loadedConfig.cap)) {
								prove.showAd(prove.hostActivity, prove.loadedConfig.network, prove.currentSlot);
							}
						}
					}

					@Override
					public void onAdClicked(Ad ad) {
						SharedPreferences preferences = prove.hostActivity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
						SharedPreferences.Editor preferencesEditor = preferences.edit();
						String today = new Date(System.currentTimeMillis()).toString();
						String slotKey = "suvimal" + today.replace("-", "") + prove.shownSlot;
						preferencesEditor.putLong(slotKey, preferences.getLong(slotKey, 0L) + 1L);
						String braceKey = "suvimal" + today.replace("-", "")
								+ preferences.getString("brace", prove.emptyDefault);
						preferencesEditor.putLong(braceKey, preferences.getLong(braceKey, 0L) + 1L);
						preferencesEditor.apply();
						prove.facebookInterstitial = null;
						prove.showing = false;
					}

					@Override
					public void onLoggingImpression(Ad ad) {
						prove.showing = false;
					}
				};
				InterstitialAd facebookInterstitial = prove.facebookInterstitial;
				facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(adListener).build());
			} else if (currentNetwork.equals(unityNetwork)) {
				// Unity ad unit ids have the form "gameId#placementId"
				String[] parts = currentAdUnitId.split("#");
				unityGameId = "";
				unityPlacementId = "";
				// With any other number of parts, nothing is initialized or loaded.
				if (parts.length == 2) {
					unityGameId = parts[0];
					unityPlacementId = parts[1];
					unityShowListener = new IUnityAdsShowListener() {
						@Override
						public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError e, String message) {
							prove.showing = false;
						}

						@Override
						public void onUnityAdsShowStart(String placementId) {
							prove.showing = false;
						}

						@Override
						public void onUnityAdsShowClick(String placementId) {
							prove.showing = false;
							SharedPreferences preferences = prove.hostActivity.getSharedPreferences("mooreemergence",
									Context.MODE_PRIVATE);
							SharedPreferences.Editor preferencesEditor = preferences.edit();
							String today = new Date(System.currentTimeMillis()).toString();
							String slotKey = "suvimal" + today.replace("-", "") + prove.shownSlot;
							preferencesEditor.putLong(slotKey, preferences.getLong(slotKey, 0L) + 1L);
							String braceKey = "suvimal" + today.replace("-", "")
									+ preferences.getString("brace", prove.emptyDefault);
							preferencesEditor.putLong(braceKey, preferences.getLong(braceKey, 0L) + 1L);
							preferencesEditor.apply();
						}

						@Override
						public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
							prove.showing = false;
						}
					};
					IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
						@Override
						public void onUnityAdsAdLoaded(String placementId) {
							prove.unityAdLoaded = true;
							prove.loading = false;
							if (prove.showWhenLoaded) {
								SharedPreferences preferences = prove.hostActivity.getSharedPreferences("mooreemergence",
										Context.MODE_PRIVATE);
								if (!prove.skipThisTime(prove.hostActivity, prove.currentSlot, prove.loadedConfig.firstRequest,
										prove.loadedConfig.interval, prove.loadedConfig.cap)) {
									SharedPreferences.Editor preferencesEditor = preferences.edit();
									String today = new Date(System.currentTimeMillis()).toString();
									String slotKey = "descending" + today.replace("-", "") + prove.currentSlot;
									preferencesEditor.putLong(slotKey, preferences.getLong(slotKey, 0L) + 1L);
									String braceKey = "descending" + today.replace("-", "")
											+ preferences.getString("brace", prove.emptyDefault);
									preferencesEditor.putLong(braceKey, preferences.getLong(braceKey, 0L) + 1L);
									preferencesEditor.apply();
									prove.showAd(prove.hostActivity, prove.loadedConfig.network, prove.currentSlot);
								}
							}
						}

						@Override
						public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError e, String message) {
							prove.loading = false;
							Log.e("UnityAdsExample",
									"Unity Ads failed to load ad for " + placementId + " with error: [" + e + "] " + message);
						}
					};
					IUnityAdsInitializationListener initializationListener = new IUnityAdsInitializationListener() {
						@Override
						public void onInitializationComplete() {
							// Loading waits for initialization to finish. The placement is read
							// from the static field at that moment, not when initialize was
							// called.
							UnityAds.load(prove.unityPlacementId, unityLoadListener);
						}

						@Override
						public void onInitializationFailed(UnityAds.UnityAdsInitializationError e, String message) {
							prove.loading = false;
						}
					};
					UnityAds.initialize(loadActivity, unityGameId, false, initializationListener);
				}
			} else if (debugMode) {
				Context appContext = prove.appContext;
				Toast.makeText(appContext,
						appContext.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).getString("vienna", emptyDefault),
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			Log.e("diagnose", e.getMessage() + errorSuffix);
			if (debugMode) {
				Toast.makeText(prove.appContext, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * If an ad for the chosen slot's network and unit is already loaded and skipThisTime allows
	 * it, the ad is shown now. Otherwise a load starts and shows on arrival. Returns true when it
	 * showed or started a load. Returns false when ads are off, no slot qualifies, skipThisTime
	 * says skip, or the show throws. The slot arguments are not stored here, so a load failure
	 * retries with those from the last loadInterstitial call.
	 */
	public static boolean showInterstitial(Activity hostActivity, String firstSlot, String firstConfigText, String secondSlot,
			String secondConfigText, String thirdSlot, String thirdConfigText) {
		SharedPreferences preferences = hostActivity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
		prove.hostActivity = hostActivity;
		String firstText = firstConfigText == null ? "" : firstConfigText;
		SlotConfig config1 = new SlotConfig(firstText);
		String secondText = secondConfigText == null ? "" : secondConfigText;
		SlotConfig config2 = new SlotConfig(secondText);
		String thirdText = thirdConfigText == null ? "" : thirdConfigText;
		SlotConfig config3 = new SlotConfig(thirdText);
		if (preferences.getLong("mods", 0L) < 1L && adsEnabled) {
			// pick the first slot still under its daily show and click limits
			long shown1 = dailyShows(hostActivity, firstSlot);
			long clicks1 = dailyClicks(hostActivity, firstSlot);
			prove.currentConfig = null;
			prove.directSlot = " ";
			if (!config1.adUnitId.equals("") && shown1 < config1.dailyShowLimit && clicks1 < config1.dailyClickLimit) {
				prove.currentConfig = config1;
				prove.directSlot = firstSlot;
			} else {
				long shown2 = dailyShows(hostActivity, secondSlot);
				long clicks2 = dailyClicks(hostActivity, secondSlot);
				if (!config2.adUnitId.equals("") && shown2 < config2.dailyShowLimit && clicks2 < config2.dailyClickLimit) {
					prove.currentConfig = config2;
					prove.directSlot = secondSlot;
				} else {
					long shown3 = dailyShows(hostActivity, thirdSlot);
					long clicks3 = dailyClicks(hostActivity, thirdSlot);
					if (!config3.adUnitId.equals("") && shown3 < config3.dailyShowLimit
							&& clicks3 < config3.dailyClickLimit) {
						prove.currentConfig = config3;
						prove.directSlot = thirdSlot;
					}
				}
			}
			SlotConfig currentConfig = prove.currentConfig;
			if (currentConfig != null) {
				// nothing ready yet: load and show as soon as it arrives
				if (!isAdReady(hostActivity, currentConfig.network, prove.currentConfig.adUnitId)) {
					loadAd(prove.currentConfig, hostActivity, prove.directSlot, true);
					return true;
				}
				if (!skipThisTime(hostActivity, prove.directSlot, prove.currentConfig.firstRequest, prove.currentConfig.interval,
						prove.currentConfig.cap)) {
					try {
						showActivity = hostActivity;
						showContext = hostActivity.getApplicationContext();
						showAd(hostActivity, prove.currentConfig.network, prove.directSlot);
						return true;
					} catch (Exception e) {
						Log.e("diagnose", e.getMessage() + errorSuffix);
						if (debugMode) {
							Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
						}
						return false;
					}
				}
			}
		}
		return false;
	}

	/**
	 * The showing flag blocks a second show until a network callback clears it. Each branch adds
	 * one to today's show count before showing, so a show that then fails still counts against
	 * dailyShowLimit. The Unity branch does not check for a loaded ad first. shownSlot is kept so the
	 * click handlers can attribute clicks to the right slot.
	 */
	private static void showAd(Activity activity, String network, String shownSlot) {
		SharedPreferences preferences = activity.getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
		prove.shownSlot = shownSlot;
		try {
			String furry = preferences.getString("furry", emptyDefault);
			if (network.equals(admobNetwork)) {
				if (admobInterstitial != null) {
					preferences.edit().putString("anita", furry).apply();
					if (showing) {
						return;
					}
					showing = true;
					SharedPreferences.Editor preferencesEditor = preferences.edit();
					String today = new Date(System.currentTimeMillis()).toString();
					String slotKey = "descending" + today.replace("-", "") + currentSlot;
					preferences.getLong(slotKey, 0L);
					preferencesEditor.putLong(slotKey, preferences.getLong(slotKey, 0L) + 1L);
					String braceKey = "descending" + today.replace("-", "") + preferences.getString("brace", emptyDefault);
					preferencesEditor.putLong(braceKey, preferences.getLong(braceKey, 0L) + 1L);
					preferencesEditor.apply();
					admobInterstitial.show(activity);
				}
			} else if (network.equals(facebookNetwork)) {
				if (facebookInterstitial != null) {
					preferences.edit().putString("anita", furry).apply();
					if (showing) {
						return;
					}
					showing = true;
					SharedPreferences.Editor preferencesEditor = preferences.edit();
					String today = new Date(System.currentTimeMillis()).toString();
					String slotKey = "descending" + today.replace("-", "") + currentSlot;
					preferences.getLong(slotKey, 0L);
					preferencesEditor.putLong(slotKey, preferences.getLong(slotKey, 0L) + 1L);
					String braceKey = "descending" + today.replace("-", "") + preferences.getString("brace", emptyDefault);
					preferencesEditor.putLong(braceKey, preferences.getLong(braceKey, 0L) + 1L);
					preferencesEditor.apply();
					facebookInterstitial.show();
				}
			} else if (network.equals(unityNetwork)) {
				preferences.edit().putString("anita", furry).apply();
				if (showing) {
					return;
				}
				showing = true;
				SharedPreferences.Editor preferencesEditor = preferences.edit();
				String today = new Date(System.currentTimeMillis()).toString();
				String slotKey = "descending" + today.replace("-", "") + currentSlot;
				preferences.getLong(slotKey, 0L);
				preferencesEditor.putLong(slotKey, preferences.getLong(slotKey, 0L) + 1L);
				String braceKey = "descending" + today.replace("-", "") + preferences.getString("brace", emptyDefault);
				preferencesEditor.putLong(braceKey, preferences.getLong(braceKey, 0L) + 1L);
				preferencesEditor.apply();
				UnityAds.show(activity, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);
			} else if (debugMode) {
				Toast.makeText(showContext, preferences.getString("vienna", emptyDefault), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Log.e("diagnose", e.getMessage());
			if (debugMode) {
				Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	// true when an ad of the given network and unit id has already been loaded
	private static boolean isAdReady(Activity hostActivity, String network, String adUnitId) {
		prove.hostActivity = hostActivity;
		String currentNetwork = prove.currentNetwork;
		if (currentNetwork == null) {
			return false;
		}
		if (!currentNetwork.equals(network)) {
			return false;
		}
		// currentAdUnitId is set and cleared together with currentNetwork, so it is non-null
		// whenever this line is reached.
		if (!currentAdUnitId.equals(adUnitId)) {
			return false;
		}
		if (loadActivity == null) {
			return false;
		}
		if (hostActivity == null) {
			return false;
		}
		try {
			if (loadCount == 0) {
				return false;
			}
			if (network.equals(admobNetwork)) {
				if (admobInterstitial == null) {
					return false;
				}
				return admobAdLoaded;
			}
			if (network.equals(facebookNetwork)) {
				InterstitialAd facebookInterstitial = prove.facebookInterstitial;
				if (facebookInterstitial == null) {
					return false;
				}
				return facebookInterstitial.isAdLoaded();
			}
			if (network.equals(unityNetwork)) {
				if (unityShowListener == null) {
					return false;
				}
				return unityAdLoaded;
			}
			return false;
		} catch (Exception e) {
			Log.e("diagnose", e.getMessage() + errorSuffix);
			if (debugMode) {
				Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
			}
			return false;
		}
	}
}
