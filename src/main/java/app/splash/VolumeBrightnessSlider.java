package app.splash;

import android.media.AudioManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback for a drag amount: kind 0 changes the music stream volume, any other kind changes this
 * window's brightness.
 */
public final class VolumeBrightnessSlider implements Function1<Float, Unit> {
    public final int kind;
    public final PlayerActivity activity;

    public VolumeBrightnessSlider(PlayerActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Float obj) {
        int streamVolume;
        float min;
        String volumeText;
        switch (this.kind) {
            case 0:
                float volumeDelta = ((Float) obj).floatValue();
                PlayerActivity playerActivity = this.activity;
                int i = 0;
                // focusState -1 means no base volume is captured for this gesture yet. The touch
                // listener restores -1 on finger up, so each drag starts from the volume at that
                // moment.
                if (playerActivity.focusState == -1) {
                    AudioManager audioManager = playerActivity.audioManager;
                    if (audioManager != null) {
                        // 3 is AudioManager.STREAM_MUSIC. The same stream is read, capped and set
                        // below.
                        streamVolume = audioManager.getStreamVolume(3);
                    } else {
                        Integer num = 0;
                        streamVolume = num.intValue();
                    }
                    // A negative reading is stored as 0, so focusState never keeps -1 after a
                    // capture.
                    if (streamVolume >= 0) {
                        i = streamVolume;
                    }
                    playerActivity.focusState = i;
                }
                AudioManager audioManager2 = playerActivity.audioManager;
                Integer maxVolumeValue = audioManager2 != null ? Integer.valueOf(audioManager2.getStreamMaxVolume(3)) : null;
                if (maxVolumeValue != null) {
                    int maxVolume = maxVolumeValue.intValue();
                    // Example: max 15, base 5, delta 0.3 gives (0.3 * 15) + 5 = 9.5. A delta of 0
                    // keeps the base volume.
                    float newVolume = (volumeDelta * maxVolume) + playerActivity.focusState;
                    if (0.0f > maxVolume) {
                        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + (float) maxVolume
                                + " is less than minimum 0.0.");
                    }
                    // Keep the volume between 0 and the stream's maximum
                    if (newVolume < 0.0f) {
                        newVolume = 0.0f;
                    } else if (newVolume > maxVolume) {
                        newVolume = maxVolume;
                    }
                    AudioManager audioManager3 = playerActivity.audioManager;
                    if (audioManager3 != null) {
                        // Flag 0 shows no system volume UI. The cast drops the fraction, so 9.5
                        // sets level 9.
                        audioManager3.setStreamVolume(3, (int) newVolume, 0);
                    }
                    // Percent comes from the unrounded value: 9.5 / 15 shows 63 while level 9 is
                    // applied.
                    int i2 = (int) ((newVolume / maxVolume) * 100);
                    if (newVolume == 0.0f) {
                        volumeText = "Off";
                    } else {
                        volumeText = String.valueOf(i2);
                    }
                    ((ProgressBar) playerActivity.getBinding().switchView).setProgress(i2);
                    ((Button) playerActivity.getBinding().secondaryProgressView).setText(volumeText);
                }
                return Unit.INSTANCE;
            default:
                float brightnessDelta = ((Float) obj).floatValue();
                PlayerActivity playerActivity2 = this.activity;
                // A negative initialBrightness means no base brightness is captured for this
                // gesture. Finger up resets it to -1.
                if (playerActivity2.initialBrightness < 0.0f) {
                    float f = playerActivity2.getWindow().getAttributes().screenBrightness;
                    // A window value of 0 or below, such as -1 for following the system, starts
                    // the gesture at 0.5.
                    if (f <= 0.0f) {
                        f = 0.5f;
                    } else if (f < 0.01f) {
                        f = 0.01f;
                    }
                    playerActivity2.initialBrightness = f;
                }
                WindowManager.LayoutParams attributes = playerActivity2.getWindow().getAttributes();
                // Result is kept in [0.01, 1]. Example: base 0.5 with delta 0.7 gives 1.2, which
                // is capped to 1.0 and shown as 100.
                float f2 = playerActivity2.initialBrightness + brightnessDelta;
                if (f2 > 1.0f) {
                    min = 1.0f;
                } else {
                    min = f2 < 0.01f ? 0.01f : f2;
                }
                attributes.screenBrightness = min;
                ((Button) playerActivity2.getBinding().progressView).setText(String.valueOf((int) (attributes.screenBrightness * 100)));
                ((ProgressBar) playerActivity2.getBinding().optionView).setProgress((int) (attributes.screenBrightness * 100));
                // The modified attributes only take effect once they are written back to the
                // window.
                playerActivity2.getWindow().setAttributes(attributes);
                return Unit.INSTANCE;
        }
    }
}
