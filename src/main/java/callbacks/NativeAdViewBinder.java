package callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import ads.AdManager;

/**
 * Receives the native ad that AdManager.loadNativeAd asked for (kind 12, the only kind built) and
 * shows it in the placement's container. The ad becomes AdManager.nativeAd, the one the screens
 * destroy when they close; the ad it replaces is destroyed here. Showing or hiding the container
 * is left to NativeAdListener.
 */
public final class NativeAdViewBinder implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final AdConfigData adConfig;
    public final FrameLayout adContainer;
    public final int kind;

    public NativeAdViewBinder(Activity activity, AdConfigData adConfig, FrameLayout adContainer, int kind) {
        this.activity = activity;
        this.adConfig = adConfig;
        this.adContainer = adContainer;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad that arrives after its screen has closed is only freed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAd previous = AdManager.nativeAd;
        if (previous != null) {
            previous.destroy();
        }
        AdManager.nativeAd = nativeAd;
        if (adContainer == null) {
            return;
        }
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_small_button_bottom, null);
        TextView headline = adView.findViewById(R.id.adHeadline);
        TextView body = adView.findViewById(R.id.adBody);
        TextView callToAction = adView.findViewById(R.id.adCallToAction);
        ImageView icon = adView.findViewById(R.id.adAppIcon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        // A missing call to action or icon keeps its space (INVISIBLE) or gives it up (GONE).
        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.INVISIBLE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        // The cross-promotion "information" button belongs to the in-house ads, not to this one.
        adView.findViewById(R.id.information).setVisibility(View.GONE);
        // Registered last, after every asset view, as the SDK expects.
        adView.setNativeAd(nativeAd);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
