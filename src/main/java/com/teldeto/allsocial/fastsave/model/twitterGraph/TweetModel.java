package com.teldeto.allsocial.fastsave.model.twitterGraph;

import java.util.List;

/**
 * A tweet as the X API returns it: text, author, avatar and its media (pictures, videos with their
 * MP4/HLS variants, GIFs).
 */
public class TweetModel {

    public String fullText;
    public String username;
    public String profilePicUrl;
    public List<MediaModel> mediaModels;

    public static class MediaModel {

        public MediaType type;
        public String mediaUrl;
        public VideoInfo videoInfo;

        /**
         * The constant names are the API's media type values.
         */
        public enum MediaType {
            photo,
            video,
            animated_gif
        }

        public static class VideoInfo {
            public List<VideoModel> videoModels;
        }

        public static class VideoModel {
            public long bitrate;
            public String contentType;
            public String url;
        }
    }
}
