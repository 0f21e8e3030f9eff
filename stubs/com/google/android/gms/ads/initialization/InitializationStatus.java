// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads,
// not obtainable here). No caller reads it, so it carries no adapter states.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
