package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * The app's settings, the state of the last creation, and the ad wrapper. The ad SDKs are the
 * stand-ins in stubs/, where no ad ever loads.
 */
public class AdManager {

    // Ad ids
    public static String adKey = "photoeditor-ad-key";
    public static String appId = "photoeditor-app-id";
    public static String bannerId = "photoeditor-banner-id";

    // The promoted-apps list and the policy page; by default the stub app-list server on this machine
    public static String appListUrl = "http://localhost:8765/applist.json";
    public static String policyUrl = "http://localhost:8765/policy.html";
    public static String rateUrl = "market://details?id=jsn.photoeditor";

    public static String prefsName = "photoeditor";
    // Folder on external storage that holds the saved images
    public static String folderName = "Photo Editor";

    // The last creation: its picture, where it was saved and the URI it is shared by
    public static Bitmap screenBitmap;
    public static String savedPath;
    public static Uri sharedUri;

    public static InterstitialAd interstitialAd;
    public static NativeAd nativeAd;
    public static AdView bannerView;

    // Starts the ad SDK under the given id and loads an interstitial
    public static void initialize(Context context, String id) {
        MobileAds.initialize(context, id);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(id);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Shows the interstitial when one is loaded, else loads the next one
    public static void showAd(Activity activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    // The native ad box stays hidden until an ad loads
    public static void showNativeAd(Activity activity, final LinearLayout container) {
        container.setVisibility(View.GONE);
        nativeAd = new NativeAd(activity, adKey);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    // Adds a banner to the container; the container hides when no banner loads
    public static void showBanner(Activity activity, final RelativeLayout container, String id) {
        bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(id);
        bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.setVisibility(View.GONE);
            }
        });
        container.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }
}
