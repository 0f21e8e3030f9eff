/*
 * Maps the ordinal of each TweetModel media type to a small switch label: video to 1, photo to 2,
 * and any other type to 0, the array default.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.model.twitterGraph.TweetModel;

public abstract class MediaTypeMap {
    public static final int[] $SwitchMap$com$teldeto$allsocial$fastsave$model$twitterGraph$TweetModel$MediaModel$MediaType;

    static {
        int[] map = new int[TweetModel.MediaModel.MediaType.values().length];
        // If the enum lacks one of these constants at run time, the catch keeps class set-up going
        // and that slot stays 0.
        try {
            map[TweetModel.MediaModel.MediaType.video.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TweetModel.MediaModel.MediaType.photo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$teldeto$allsocial$fastsave$model$twitterGraph$TweetModel$MediaModel$MediaType = map;
    }

}
