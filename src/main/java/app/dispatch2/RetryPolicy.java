package app.dispatch2;

import androidx.annotation.NonNull;

import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import pager.PreviewPagerAdapter;

/**
 * Small callbacks merged into one class; kind says which interface the caller uses it as:
 * 8 and 21 the tab dots of the tutorial sheets and onboarding (the tabs get no text or icon),
 * 26 the DP preview tabs (named after PreviewPagerAdapter's pages), 22 a failed consent-info
 * update, 9 and 24 / 25 a download paused / started or resumed. All but 26 do nothing.
 * (Callers also name this class listeners.DownloadStatusListener / tabs.DownloadStatusListener.)
 */
public final class RetryPolicy implements TabLayoutMediator.TabConfigurationStrategy,
        ConsentInformation.OnConsentInfoUpdateFailureListener, OnStartOrResumeListener, OnPauseListener {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (this.kind == 26) {
            tab.setText(PreviewPagerAdapter.TITLES[position]);
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }

    @Override
    public final void onStartOrResume() {
    }

    @Override
    public final void onPause() {
    }
}
