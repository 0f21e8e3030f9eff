/*
 * Receives the outcome of one native ad request started by AdManager.loadNativeAd and updates both
 * the screen and a stored per-placement counter. On load it shows the ad container, hides the
 * placeholder image and saves showCount + 1 under the preference key matched to the config's ads
 * name. On failure it hides the container, shows the placeholder and saves 0 under the same key.
 * Both switches hold the same name-to-key table, so a placement added to one must be added to the
 * other with the identical key; names outside the table change only visibility.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * One instance per request, built with the count known at request time; every field is final, so
 * later changes to the stored count do not reach this listener.
 */
public final class NativeAdListener extends AdListener {
    /**
     * Container holding the native ad; null only skips its visibility change.
     */
    public final android.widget.FrameLayout adLayout;
    /**
     * Placeholder image shown in the ad's place when loading fails and hidden when it succeeds;
     * null is allowed.
     */
    public final androidx.appcompat.widget.AppCompatImageView fallbackView;
    /**
     * Only its ads name is read, to choose the counter key; a null config fails when either
     * callback runs.
     */
    public final com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData adConfig;
    /**
     * Count passed in by the caller: success stores this plus one, failure ignores it and stores
     * 0.
     */
    public final int showCount;

    /**
     * Arguments map in order to container, placeholder, config and count; nothing is checked here,
     * so bad values surface only inside the callbacks.
     */
    public NativeAdListener(android.widget.FrameLayout frameLayout, androidx.appcompat.widget.AppCompatImageView appCompatImageView, com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData adInfo, int showCount) {
        super();
        this.adLayout = frameLayout;
        this.fallbackView = appCompatImageView;
        this.adConfig = adInfo;
        this.showCount = showCount;
    }

    // On failure the placeholder image is shown and the placement's stored show count is reset
    @java.lang.Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        android.widget.FrameLayout frameLayout = this.adLayout;
        if (frameLayout != null) {
            // INVISIBLE, unlike GONE, keeps the container's space in the layout.
            frameLayout.setVisibility(android.view.View.INVISIBLE);
        }
        androidx.appcompat.widget.AppCompatImageView appCompatImageView = this.fallbackView;
        if (appCompatImageView != null) {
            // The placeholder takes the ad's place only on this failure path.
            appCompatImageView.setVisibility(android.view.View.VISIBLE);
        }
        // A null name makes this String switch throw NullPointerException; matching is exact and
        // case-sensitive, and an unlisted name stores nothing.
        java.lang.String adsName = this.adConfig.getAdsName();
        switch (adsName) {
            // Zeroing restarts the placement's cap: with a frequency of 3, if the caller reads
            // this key back as showCount, counts 0, 1 and 2 are allowed to load again.
            case "homeNativeAd": {
                android.content.SharedPreferences sharedPreferences = PrefsHolder.prefs;
                // The editor exists only once PrefsHolder.prefs has been assigned; until then the
                // reset is dropped without an error.
                android.content.SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    android.content.SharedPreferences.Editor putInt = edit.putInt("nativeHomeAdInstaDownload", 0);
                    if (putInt != null) {
                        // apply() updates the in-memory value at once and writes to disk later, so
                        // reads in this process see 0 straight away.
                        putInt.apply();
                    }
                }
                break;
            }
            // Keys are not derived from the labels; each case spells its key out, so both switches
            // must be edited together.
            case "captionSubNativeAd": {
                android.content.SharedPreferences sharedPreferences2 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit2 = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                if (edit2 != null) {
                    android.content.SharedPreferences.Editor putInt2 = edit2.putInt("nativeCaptionSubAdInstaDownload", 0);
                    if (putInt2 != null) {
                        putInt2.apply();
                    }
                }
                break;
            }
            // Each placement has its own key, so a failure here leaves every other placement's
            // counter untouched.
            case "facebookNativeAd": {
                android.content.SharedPreferences sharedPreferences3 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit3 = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                if (edit3 != null) {
                    android.content.SharedPreferences.Editor putInt3 = edit3.putInt("nativeFacebookFragmentAdInstaDownload", 0);
                    if (putInt3 != null) {
                        putInt3.apply();
                    }
                }
                break;
            }
            // Label and key use different wording here; search by the key string when tracing
            // where this counter is read.
            case "htSubNativeAd": {
                android.content.SharedPreferences sharedPreferences4 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit4 = sharedPreferences4 != null ? sharedPreferences4.edit() : null;
                if (edit4 != null) {
                    android.content.SharedPreferences.Editor putInt4 = edit4.putInt("nativeHashtagSubAdInstaDownload", 0);
                    if (putInt4 != null) {
                        putInt4.apply();
                    }
                }
                break;
            }
            // The break keeps control from falling into the next case and zeroing another
            // placement's key as well.
            case "twitterNativeAd": {
                android.content.SharedPreferences sharedPreferences5 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit5 = sharedPreferences5 != null ? sharedPreferences5.edit() : null;
                if (edit5 != null) {
                    android.content.SharedPreferences.Editor putInt5 = edit5.putInt("nativeTwitterFragmentAdInstaDownload", 0);
                    if (putInt5 != null) {
                        putInt5.apply();
                    }
                }
                break;
            }
            // Reset of this placement's counter; its container was already hidden above, whatever
            // the name.
            case "languageNativeAd": {
                android.content.SharedPreferences sharedPreferences6 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit6 = sharedPreferences6 != null ? sharedPreferences6.edit() : null;
                if (edit6 != null) {
                    android.content.SharedPreferences.Editor putInt6 = edit6.putInt("nativeLanguageAdInstaDownload", 0);
                    if (putInt6 != null) {
                        putInt6.apply();
                    }
                }
                break;
            }
            // The reset happens for every failure, whatever error loadAdError carries, since the
            // error is never inspected.
            case "homeExitNativeAd": {
                android.content.SharedPreferences sharedPreferences7 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit7 = sharedPreferences7 != null ? sharedPreferences7.edit() : null;
                if (edit7 != null) {
                    android.content.SharedPreferences.Editor putInt7 = edit7.putInt("nativeExitHomeAdInstaDownload", 0);
                    if (putInt7 != null) {
                        putInt7.apply();
                    }
                }
                break;
            }
            // Each case builds its own editor, so exactly one key is written per callback.
            case "bioShareEditNativeAd": {
                android.content.SharedPreferences sharedPreferences8 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit8 = sharedPreferences8 != null ? sharedPreferences8.edit() : null;
                if (edit8 != null) {
                    android.content.SharedPreferences.Editor putInt8 = edit8.putInt("nativeBioShareEditAdInstaDownload", 0);
                    if (putInt8 != null) {
                        putInt8.apply();
                    }
                }
                break;
            }
            // This label and the previous one differ by a single word but keep distinct keys and
            // so separate counters.
            case "bioSubNativeAd": {
                android.content.SharedPreferences sharedPreferences9 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit9 = sharedPreferences9 != null ? sharedPreferences9.edit() : null;
                if (edit9 != null) {
                    android.content.SharedPreferences.Editor putInt9 = edit9.putInt("nativeBioSubAdInstaDownload", 0);
                    if (putInt9 != null) {
                        putInt9.apply();
                    }
                }
                break;
            }
            // Writing 0 when the stored value is already 0 leaves the same result, so repeated
            // failures are harmless to the count.
            case "downloadsTabNativeAd": {
                android.content.SharedPreferences sharedPreferences10 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit10 = sharedPreferences10 != null ? sharedPreferences10.edit() : null;
                if (edit10 != null) {
                    android.content.SharedPreferences.Editor putInt10 = edit10.putInt("nativeDownloadTabAdInstaDownload", 0);
                    if (putInt10 != null) {
                        putInt10.apply();
                    }
                }
                break;
            }
            // Reset for this placement, with the editor chain null-guarded at each step as in
            // every case here.
            case "captionShareNativeAd": {
                android.content.SharedPreferences sharedPreferences11 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit11 = sharedPreferences11 != null ? sharedPreferences11.edit() : null;
                if (edit11 != null) {
                    android.content.SharedPreferences.Editor putInt11 = edit11.putInt("nativeCaptionShareAdInstaDownload", 0);
                    if (putInt11 != null) {
                        putInt11.apply();
                    }
                }
                break;
            }
            // This label and the next differ only in their leading word; each maps to its own key.
            case "biosNativeAd": {
                android.content.SharedPreferences sharedPreferences12 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit12 = sharedPreferences12 != null ? sharedPreferences12.edit() : null;
                if (edit12 != null) {
                    android.content.SharedPreferences.Editor putInt12 = edit12.putInt("nativeBiosAdInstaDownload", 0);
                    if (putInt12 != null) {
                        putInt12.apply();
                    }
                }
                break;
            }
            // The value written is the literal 0, never derived from showCount.
            case "captionsNativeAd": {
                android.content.SharedPreferences sharedPreferences13 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit13 = sharedPreferences13 != null ? sharedPreferences13.edit() : null;
                if (edit13 != null) {
                    android.content.SharedPreferences.Editor putInt13 = edit13.putInt("nativeCaptionsAdInstaDownload", 0);
                    if (putInt13 != null) {
                        putInt13.apply();
                    }
                }
                break;
            }
            // As in every case, the editor comes from PrefsHolder.prefs at callback time, not from
            // when the listener was built.
            case "whatsAppNativeAd": {
                android.content.SharedPreferences sharedPreferences14 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit14 = sharedPreferences14 != null ? sharedPreferences14.edit() : null;
                if (edit14 != null) {
                    android.content.SharedPreferences.Editor putInt14 = edit14.putInt("nativeWhatsAppFragmentAdInstaDownload", 0);
                    if (putInt14 != null) {
                        putInt14.apply();
                    }
                }
                break;
            }
            // Reset under this placement's own key; no other preference changes in this callback.
            case "dpShareNativeAd": {
                android.content.SharedPreferences sharedPreferences15 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit15 = sharedPreferences15 != null ? sharedPreferences15.edit() : null;
                if (edit15 != null) {
                    android.content.SharedPreferences.Editor putInt15 = edit15.putInt("nativeDpShareAdInstaDownload", 0);
                    if (putInt15 != null) {
                        putInt15.apply();
                    }
                }
                break;
            }
            // Unlike the other keys, this one does not end in the suffix they share, so matching
            // keys by that suffix would miss it.
            case "instaFragmentNativeAd": {
                android.content.SharedPreferences sharedPreferences16 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit16 = sharedPreferences16 != null ? sharedPreferences16.edit() : null;
                if (edit16 != null) {
                    android.content.SharedPreferences.Editor putInt16 = edit16.putInt("nativeInstagramFragment", 0);
                    if (putInt16 != null) {
                        putInt16.apply();
                    }
                }
                break;
            }
            // The three video-to-download labels from here on each keep a separate key, so their
            // caps run independently.
            case "videoToDownloadNativeAd": {
                android.content.SharedPreferences sharedPreferences17 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit17 = sharedPreferences17 != null ? sharedPreferences17.edit() : null;
                if (edit17 != null) {
                    android.content.SharedPreferences.Editor putInt17 = edit17.putInt("nativeVideoToDownloadAdInstaDownload", 0);
                    if (putInt17 != null) {
                        putInt17.apply();
                    }
                }
                break;
            }
            // Second of the three; its key adds one word to the previous key.
            case "videoToDownloadFbNativeAd": {
                android.content.SharedPreferences sharedPreferences18 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit18 = sharedPreferences18 != null ? sharedPreferences18.edit() : null;
                if (edit18 != null) {
                    android.content.SharedPreferences.Editor putInt18 = edit18.putInt("nativeVideoToDownloadFbAdInstaDownload", 0);
                    if (putInt18 != null) {
                        putInt18.apply();
                    }
                }
                break;
            }
            // Third of the three; only its own counter is reset.
            case "videoToDownloadMultipleNativeAd": {
                android.content.SharedPreferences sharedPreferences19 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit19 = sharedPreferences19 != null ? sharedPreferences19.edit() : null;
                if (edit19 != null) {
                    android.content.SharedPreferences.Editor putInt19 = edit19.putInt("nativeVideoToDownloadMultipleAdInstaDownload", 0);
                    if (putInt19 != null) {
                        putInt19.apply();
                    }
                }
                break;
            }
            // Last named placement; any other label falls to default.
            case "onBoardingNativeAd": {
                android.content.SharedPreferences sharedPreferences20 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit20 = sharedPreferences20 != null ? sharedPreferences20.edit() : null;
                if (edit20 != null) {
                    android.content.SharedPreferences.Editor putInt20 = edit20.putInt("nativeOnBoardingAdInstaDownload", 0);
                    if (putInt20 != null) {
                        putInt20.apply();
                    }
                }
                break;
            }
            // Unknown names: visibility was already switched above and nothing is persisted.
            default:
                break;
        }
    }

    // On success the ad container is shown and the placement's incremented show count is stored
    @java.lang.Override
    public final void onAdLoaded() {
        android.widget.FrameLayout frameLayout = this.adLayout;
        if (frameLayout != null) {
            // This listener only toggles visibility on load; it never adds the ad view to the
            // container itself.
            frameLayout.setVisibility(android.view.View.VISIBLE);
        }
        androidx.appcompat.widget.AppCompatImageView appCompatImageView = this.fallbackView;
        if (appCompatImageView != null) {
            // GONE removes the placeholder from layout entirely, leaving the space to the
            // container.
            appCompatImageView.setVisibility(android.view.View.GONE);
        }
        // Same name-to-key table as onAdFailedToLoad; the two must stay aligned.
        java.lang.String adsName = this.adConfig.getAdsName();
        switch (adsName) {
            case "homeNativeAd": {
                // One more than the count at request time: a request made with showCount 2 writes
                // 3. Two overlapping requests built with the same count both write that same
                // value, not two increments.
                int i = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences = PrefsHolder.prefs;
                // If PrefsHolder.prefs is still null, this success is not counted.
                android.content.SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    android.content.SharedPreferences.Editor putInt = edit.putInt("nativeHomeAdInstaDownload", i);
                    if (putInt != null) {
                        // apply() makes the new count visible in memory at once and saves it to
                        // disk later.
                        putInt.apply();
                    }
                }
                break;
            }
            // Count plus one for this placement; a failure for it writes 0 under the same key.
            case "captionSubNativeAd": {
                int i2 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences2 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit2 = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                if (edit2 != null) {
                    android.content.SharedPreferences.Editor putInt2 = edit2.putInt("nativeCaptionSubAdInstaDownload", i2);
                    if (putInt2 != null) {
                        putInt2.apply();
                    }
                }
                break;
            }
            // The value comes from the final field, not from preferences, so any change made to
            // this key after the request is overwritten.
            case "facebookNativeAd": {
                int i3 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences3 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit3 = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                if (edit3 != null) {
                    android.content.SharedPreferences.Editor putInt3 = edit3.putInt("nativeFacebookFragmentAdInstaDownload", i3);
                    if (putInt3 != null) {
                        putInt3.apply();
                    }
                }
                break;
            }
            // Each success writes exactly one key, chosen by this label.
            case "htSubNativeAd": {
                int i4 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences4 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit4 = sharedPreferences4 != null ? sharedPreferences4.edit() : null;
                if (edit4 != null) {
                    android.content.SharedPreferences.Editor putInt4 = edit4.putInt("nativeHashtagSubAdInstaDownload", i4);
                    if (putInt4 != null) {
                        putInt4.apply();
                    }
                }
                break;
            }
            // The break after apply keeps one success from also incrementing the next placement.
            case "twitterNativeAd": {
                int i5 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences5 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit5 = sharedPreferences5 != null ? sharedPreferences5.edit() : null;
                if (edit5 != null) {
                    android.content.SharedPreferences.Editor putInt5 = edit5.putInt("nativeTwitterFragmentAdInstaDownload", i5);
                    if (putInt5 != null) {
                        putInt5.apply();
                    }
                }
                break;
            }
            // The new value is written outright, never added to the stored one.
            case "languageNativeAd": {
                int i6 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences6 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit6 = sharedPreferences6 != null ? sharedPreferences6.edit() : null;
                if (edit6 != null) {
                    android.content.SharedPreferences.Editor putInt6 = edit6.putInt("nativeLanguageAdInstaDownload", i6);
                    if (putInt6 != null) {
                        putInt6.apply();
                    }
                }
                break;
            }
            // With Integer.MAX_VALUE as showCount the sum wraps to Integer.MIN_VALUE before it is
            // stored.
            case "homeExitNativeAd": {
                int i7 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences7 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit7 = sharedPreferences7 != null ? sharedPreferences7.edit() : null;
                if (edit7 != null) {
                    android.content.SharedPreferences.Editor putInt7 = edit7.putInt("nativeExitHomeAdInstaDownload", i7);
                    if (putInt7 != null) {
                        putInt7.apply();
                    }
                }
                break;
            }
            // The key written here matches the one zeroed on failure, so success and failure move
            // the same counter.
            case "bioShareEditNativeAd": {
                int i8 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences8 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit8 = sharedPreferences8 != null ? sharedPreferences8.edit() : null;
                if (edit8 != null) {
                    android.content.SharedPreferences.Editor putInt8 = edit8.putInt("nativeBioShareEditAdInstaDownload", i8);
                    if (putInt8 != null) {
                        putInt8.apply();
                    }
                }
                break;
            }
            // loadNativeAd builds a listener only when frequency > showCount, so the value written
            // is at most the frequency: with frequency 3, at most 3.
            case "bioSubNativeAd": {
                int i9 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences9 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit9 = sharedPreferences9 != null ? sharedPreferences9.edit() : null;
                if (edit9 != null) {
                    android.content.SharedPreferences.Editor putInt9 = edit9.putInt("nativeBioSubAdInstaDownload", i9);
                    if (putInt9 != null) {
                        putInt9.apply();
                    }
                }
                break;
            }
            // Stored as showCount + 1 for this placement; this class never reads the stored value
            // back.
            case "downloadsTabNativeAd": {
                int i10 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences10 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit10 = sharedPreferences10 != null ? sharedPreferences10.edit() : null;
                if (edit10 != null) {
                    android.content.SharedPreferences.Editor putInt10 = edit10.putInt("nativeDownloadTabAdInstaDownload", i10);
                    if (putInt10 != null) {
                        putInt10.apply();
                    }
                }
                break;
            }
            // The result depends only on the constructor's count, so reusing one listener for
            // several loads writes the same value each time.
            case "captionShareNativeAd": {
                int i11 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences11 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit11 = sharedPreferences11 != null ? sharedPreferences11.edit() : null;
                if (edit11 != null) {
                    android.content.SharedPreferences.Editor putInt11 = edit11.putInt("nativeCaptionShareAdInstaDownload", i11);
                    if (putInt11 != null) {
                        putInt11.apply();
                    }
                }
                break;
            }
            // Pairs with the zeroing case of the same label in the failure switch.
            case "biosNativeAd": {
                int i12 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences12 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit12 = sharedPreferences12 != null ? sharedPreferences12.edit() : null;
                if (edit12 != null) {
                    android.content.SharedPreferences.Editor putInt12 = edit12.putInt("nativeBiosAdInstaDownload", i12);
                    if (putInt12 != null) {
                        putInt12.apply();
                    }
                }
                break;
            }
            // This placement's counter moves from the request's count to one higher.
            case "captionsNativeAd": {
                int i13 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences13 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit13 = sharedPreferences13 != null ? sharedPreferences13.edit() : null;
                if (edit13 != null) {
                    android.content.SharedPreferences.Editor putInt13 = edit13.putInt("nativeCaptionsAdInstaDownload", i13);
                    if (putInt13 != null) {
                        putInt13.apply();
                    }
                }
                break;
            }
            // The editor is fetched fresh at callback time, so success is counted only if
            // preferences are ready by then.
            case "whatsAppNativeAd": {
                int i14 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences14 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit14 = sharedPreferences14 != null ? sharedPreferences14.edit() : null;
                if (edit14 != null) {
                    android.content.SharedPreferences.Editor putInt14 = edit14.putInt("nativeWhatsAppFragmentAdInstaDownload", i14);
                    if (putInt14 != null) {
                        putInt14.apply();
                    }
                }
                break;
            }
            // Increment for this placement under its own key, with no other key touched.
            case "dpShareNativeAd": {
                int i15 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences15 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit15 = sharedPreferences15 != null ? sharedPreferences15.edit() : null;
                if (edit15 != null) {
                    android.content.SharedPreferences.Editor putInt15 = edit15.putInt("nativeDpShareAdInstaDownload", i15);
                    if (putInt15 != null) {
                        putInt15.apply();
                    }
                }
                break;
            }
            // Writes the key that lacks the shared suffix, the same one reset on failure.
            case "instaFragmentNativeAd": {
                int i16 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences16 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit16 = sharedPreferences16 != null ? sharedPreferences16.edit() : null;
                if (edit16 != null) {
                    android.content.SharedPreferences.Editor putInt16 = edit16.putInt("nativeInstagramFragment", i16);
                    if (putInt16 != null) {
                        putInt16.apply();
                    }
                }
                break;
            }
            // First of the three video-to-download placements, each with an independent counter.
            case "videoToDownloadNativeAd": {
                int i17 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences17 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit17 = sharedPreferences17 != null ? sharedPreferences17.edit() : null;
                if (edit17 != null) {
                    android.content.SharedPreferences.Editor putInt17 = edit17.putInt("nativeVideoToDownloadAdInstaDownload", i17);
                    if (putInt17 != null) {
                        putInt17.apply();
                    }
                }
                break;
            }
            // Second of the three, keyed separately from the first.
            case "videoToDownloadFbNativeAd": {
                int i18 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences18 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit18 = sharedPreferences18 != null ? sharedPreferences18.edit() : null;
                if (edit18 != null) {
                    android.content.SharedPreferences.Editor putInt18 = edit18.putInt("nativeVideoToDownloadFbAdInstaDownload", i18);
                    if (putInt18 != null) {
                        putInt18.apply();
                    }
                }
                break;
            }
            // Third of the three; its increment does not affect the other two.
            case "videoToDownloadMultipleNativeAd": {
                int i19 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences19 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit19 = sharedPreferences19 != null ? sharedPreferences19.edit() : null;
                if (edit19 != null) {
                    android.content.SharedPreferences.Editor putInt19 = edit19.putInt("nativeVideoToDownloadMultipleAdInstaDownload", i19);
                    if (putInt19 != null) {
                        putInt19.apply();
                    }
                }
                break;
            }
            // Last named placement; success here raises only its own counter.
            case "onBoardingNativeAd": {
                int i20 = this.showCount + 1;
                android.content.SharedPreferences sharedPreferences20 = PrefsHolder.prefs;
                android.content.SharedPreferences.Editor edit20 = sharedPreferences20 != null ? sharedPreferences20.edit() : null;
                if (edit20 != null) {
                    android.content.SharedPreferences.Editor putInt20 = edit20.putInt("nativeOnBoardingAdInstaDownload", i20);
                    if (putInt20 != null) {
                        putInt20.apply();
                    }
                }
                break;
            }
            // Unknown name: the container is shown and the placeholder hidden, but no count is
            // stored for it.
            default:
                break;
        }
    }
}
