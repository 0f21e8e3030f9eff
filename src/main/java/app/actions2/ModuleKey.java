package app.actions2;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import kotlin.jvm.functions.Function1;

/**
 * The sort key of a found video in the download sheets (kinds 12 DownloadSheet, 13
 * DownloadOptionsSheet, 14 VideoSelectSheet): its quality as a number ("720" and "720p" give 720;
 * a quality without digits counts as 0).
 */
public final class ModuleKey implements Function1<Object, Comparable> {
    public final int kind;

    public ModuleKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Comparable invoke(Object item) {
        String quality = ((GeneralVideoInfo) item).videoResolution;
        int value = 0;
        if (quality != null) {
            for (int i = 0; i < quality.length() && Character.isDigit(quality.charAt(i)); i++) {
                value = value * 10 + (quality.charAt(i) - '0');
            }
        }
        return value;
    }
}
