package app.splash;

import com.teldeto.allsocial.fastsave.activity.ActivityLanguage;

import ads.Action;

/**
 * What the language screen's continue button does once any interstitial is out of the way:
 * leaves for onboarding or the main screen. kind 0 runs before the remote config has loaded,
 * 1 after; both do the same.
 */
public final class NextScreenAction implements Action {
    public final int kind;
    public final ActivityLanguage activity;

    public NextScreenAction(ActivityLanguage activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void proceed() {
        this.activity.goToNextScreen();
    }

    @Override
    public final void execute() {
        proceed();
    }
}
