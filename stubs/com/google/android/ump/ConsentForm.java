// Stand-in for com.google.android.ump.ConsentForm (user-messaging-platform, not obtainable here).
// No consent form exists in this build; only the dismissal listener type is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
