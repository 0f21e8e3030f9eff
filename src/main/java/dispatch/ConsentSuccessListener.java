package dispatch;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.teldeto.allsocial.fastsave.activity.MainActivity;

import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;
import splash.ConsentCoroutine;

/**
 * MainActivity's consent steps. kind 15: the consent information is up to date, so the consent
 * form is loaded and shown if one is required; kind 16: the form is closed (or was not needed),
 * so the ads SDK starts if consent allows ads and it has not been started yet.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;
    public final int kind;

    public ConsentSuccessListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentSuccessListener(this.activity, 16));
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentInformation info = this.activity.consentInformation;
        if (info != null && info.canRequestAds() && !this.activity.adsRequested.getAndSet(true)) {
            CoroutineLaunch.launch$default(CoroutineLaunch.createScope(Dispatchers.getMain()), null, new ConsentCoroutine(this.activity, null), 3);
        }
    }
}
