/*
 * Describes a media lookup response as parsed from JSON: top-level status, message, thumbnail and
 * url, plus a Results object holding the title, source, owner and a list of Media entries, each
 * with its own url, thumb, quality, size and flags. Results, Media and Owners are inner
 * (non-static) classes, so Java code needs an enclosing instance to build each one, for example
 * results.new Media(). Nothing here checks or links the fields, so the three thumbnail values (top
 * level, Results, Media.thumb) and the three url values can all differ.
 */
package com.teldeto.allsocial.fastsave.model;

import java.util.ArrayList;

public class FastInsta {

    /**
     * Top-level fields are null or false whenever the source JSON omits them.
     */
    public String message;
    public Results results;
    public boolean status;
    public String thumbnail;
    public String url;

    public class Results {
        /**
         * Typed as Object, like url below, so any JSON shape (number, string, object) can land
         * here, and callers must check the runtime type before casting.
         */
        public Object duration;
        /**
         * Null when absent. getMedias returns this same list, not a copy.
         */
        public ArrayList<Media> medias;
        public Owners owner;
        public String source;
        public String thumbnail;
        /**
         * Kept separate from the thumbnail string itself; nothing in this class acts on it.
         */
        public boolean thumbnailHotlinkProtection;
        public String title;
        public Object url;

        /**
         * One variant of the result. size is a plain int kept apart from formattedSize, which is a
         * string; neither is computed from the other here, so they can disagree if only one is
         * set.
         */
        public class Media {
            public boolean audioAvailable;
            public boolean cached;
            public boolean chunked;
            public String extension;
            public String formattedSize;
            /**
             * owner and resources are lists of Object, so their elements keep whatever generic
             * form the parser gives them and must be inspected before use.
             */
            public ArrayList<Object> owner;
            public String quality;
            public ArrayList<Object> resources;
            public int size;
            public String thumb;
            public String url;
            public boolean videoAvailable;

            public Media() {
            }

            public String getExtension() {
                return this.extension;
            }

            public String getFormattedSize() {
                return this.formattedSize;
            }

            public ArrayList<Object> getOwner() {
                return this.owner;
            }

            public String getQuality() {
                return this.quality;
            }

            public ArrayList<Object> getResources() {
                return this.resources;
            }

            public int getSize() {
                return this.size;
            }

            public String getThumb() {
                return this.thumb;
            }

            public String getUrl() {
                return this.url;
            }

            public boolean isAudioAvailable() {
                return this.audioAvailable;
            }

            public boolean isCached() {
                return this.cached;
            }

            public boolean isChunked() {
                return this.chunked;
            }

            public boolean isVideoAvailable() {
                return this.videoAvailable;
            }

            public void setAudioAvailable(boolean audioAvailable) {
                this.audioAvailable = audioAvailable;
            }

            public void setCached(boolean cached) {
                this.cached = cached;
            }

            public void setChunked(boolean chunked) {
                this.chunked = chunked;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public void setFormattedSize(String formattedSize) {
                this.formattedSize = formattedSize;
            }

            public void setOwner(ArrayList<Object> owner) {
                this.owner = owner;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setResources(ArrayList<Object> resources) {
                this.resources = resources;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVideoAvailable(boolean videoAvailable) {
                this.videoAvailable = videoAvailable;
            }
        }

        /**
         * Exposes profile_pic_url only through a getter and the public field. There is no setter,
         * so writes go straight to the field.
         */
        public class Owners {
            public String profile_pic_url;

            public Owners() {
            }

            public String getProfile_pic_url() {
                return this.profile_pic_url;
            }
        }

        public Results() {
        }

        public Object getDuration() {
            return this.duration;
        }

        public ArrayList<Media> getMedias() {
            return this.medias;
        }

        /**
         * Results has no setOwner, so owner is set only through the public field or by the JSON
         * parser.
         */
        public Owners getOwner() {
            return this.owner;
        }

        public String getSource() {
            return this.source;
        }

        public String getThumbnail() {
            return this.thumbnail;
        }

        public String getTitle() {
            return this.title;
        }

        public Object getUrl() {
            return this.url;
        }

        public boolean isThumbnailHotlinkProtection() {
            return this.thumbnailHotlinkProtection;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public void setMedias(ArrayList<Media> medias) {
            this.medias = medias;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setThumbnailHotlinkProtection(boolean thumbnailHotlinkProtection) {
            this.thumbnailHotlinkProtection = thumbnailHotlinkProtection;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(Object url) {
            this.url = url;
        }
    }

    /**
     * The accessors below read and write the top-level fields directly. getResults may return null
     * when the response carried no results object.
     */
    public Results getResults() {
        return results;
    }

    public String getMessage() {
        return message;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
