/*
 * Runs one step of the splash flow, chosen by branch. Branch 0 opens onboarding, and branch 4
 * stores false under the appRestart preference key without navigating. Branches 1, 2, 3 and any
 * other value open the main screen. Each run reads the static ActivitySplash.configData without
 * using it, and nothing stops run from executing more than once, which repeats the step.
 */
package app.splash;

import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.adsModel.ApplicationConfigData;

public final class SplashDelayedAction implements Runnable {
    /**
     * Only 0 and 4 differ from the default branch, so any unknown int leads to the main screen.
     */
    public final int branch;
    public final ActivitySplash splash;

    public SplashDelayedAction(ActivitySplash splash, int i) {
        this.branch = i;
        this.splash = splash;
    }

    @Override
    public final void run() {
        switch (this.branch) {
            case 0: {
                ActivitySplash activitySplash = this.splash;
                ApplicationConfigData applicationConfigData = ActivitySplash.configData;
                activitySplash.openOnboarding();
                return;
            }
            case 1: {
                ActivitySplash activitySplash = this.splash;
                ApplicationConfigData applicationConfigData = ActivitySplash.configData;
                activitySplash.openMainScreen();
                return;
            }
            case 2: {
                ActivitySplash activitySplash = this.splash;
                ApplicationConfigData applicationConfigData = ActivitySplash.configData;
                activitySplash.openMainScreen();
                return;
            }
            case 3: {
                ActivitySplash activitySplash = this.splash;
                ApplicationConfigData applicationConfigData = ActivitySplash.configData;
                activitySplash.openMainScreen();
                return;
            }
            case 4: {
                ActivitySplash activitySplash = this.splash;
                ApplicationConfigData applicationConfigData = ActivitySplash.configData;
                // The write goes through the object returned by getPrefs, and this branch leaves
                // the activity where it is.
                activitySplash.getPrefs().putBoolean("appRestart", false);
                return;
            }
            default: {
                ActivitySplash activitySplash = this.splash;
                ApplicationConfigData applicationConfigData = ActivitySplash.configData;
                activitySplash.openMainScreen();
                return;
            }
        }
    }
}
