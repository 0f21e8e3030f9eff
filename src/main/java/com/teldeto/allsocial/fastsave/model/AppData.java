/*
 * Plain data holders for ad settings: AppData wraps a list of AdsData entries, and four static
 * nested classes each carry the text and link fields for one ad format (native, interstitial,
 * open-app, banner). Every field is public and also has a getter and setter that touch the same
 * field, so reads and writes through either path see the same value. No method validates, copies
 * or parses anything; strings and lists are stored and returned exactly as passed in.
 */
package com.teldeto.allsocial.fastsave.model;

import java.util.List;

public class AppData {

    /**
     * Null until it is set or filled in. getAdsData hands back this same list object, so changes
     * made through the returned list also change AppData's contents.
     */
    public List<AdsData> adsData;

    public List<AdsData> getAdsData() {
        return adsData;
    }

    public void setAdsData(List<AdsData> adsData) {
        this.adsData = adsData;
    }

    /**
     * One ad configuration entry. Being static, it can be created without an AppData instance, for
     * example new AppData.AdsData().
     */
    public static class AdsData {
        /**
         * On a new instance this is false and frequency is 0, so an entry that was never filled in
         * reports isEnableAds() false and getFrequency() 0.
         */
        public boolean enableAds;
        public String adsName;
        public String adsType;
        /**
         * All String fields here, including adFailed, start as null and are stored without
         * trimming or checks, so callers must handle null and empty values themselves.
         */
        public String idAds;
        public String adFailed;
        /**
         * A plain int, so it can hold any value from Integer.MIN_VALUE to Integer.MAX_VALUE, and
         * nothing here rejects negatives.
         */
        public int frequency;

        public String publishers;

        public String getAdFailed() {
            return adFailed;
        }

        public void setAdFailed(String adFailed) {
            this.adFailed = adFailed;
        }

        public String getPublishers() {
            return publishers;
        }

        public void setPublishers(String publishers) {
            this.publishers = publishers;
        }

        public boolean isEnableAds() {
            return enableAds;
        }

        public void setEnableAds(boolean enableAds) {
            this.enableAds = enableAds;
        }

        public String getAdsName() {
            return adsName;
        }

        public void setAdsName(String adsName) {
            this.adsName = adsName;
        }

        public String getAdsType() {
            return adsType;
        }

        public void setAdsType(String adsType) {
            this.adsType = adsType;
        }

        public String getIdAds() {
            return idAds;
        }

        public void setIdAds(String idAds) {
            this.idAds = idAds;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

    }

    /**
     * Content fields for the native format. It is the widest of the four content classes and the
     * only one with adBody and adCallToActionText; all seven fields are strings that default to
     * null.
     */
    public static class NativeAdsData {
        public String adMedia;
        public String adHeadline;
        public String adBody;
        public String adCallToActionText;
        public String adCallToActionUrl;
        public String infoUrl;
        public String adAppIcon;

        public String getAdMedia() {
            return adMedia;
        }

        public void setAdMedia(String adMedia) {
            this.adMedia = adMedia;
        }

        public String getAdHeadline() {
            return adHeadline;
        }

        public void setAdHeadline(String adHeadline) {
            this.adHeadline = adHeadline;
        }

        public String getAdBody() {
            return adBody;
        }

        public void setAdBody(String adBody) {
            this.adBody = adBody;
        }

        public String getAdCallToActionText() {
            return adCallToActionText;
        }

        public void setAdCallToActionText(String adCallToActionText) {
            this.adCallToActionText = adCallToActionText;
        }

        public String getAdCallToActionUrl() {
            return adCallToActionUrl;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.adCallToActionUrl = adCallToActionUrl;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        public String getAdAppIcon() {
            return adAppIcon;
        }

        public void setAdAppIcon(String adAppIcon) {
            this.adAppIcon = adAppIcon;
        }


    }

    /**
     * Holds four of the native fields (adMedia, adHeadline, adCallToActionUrl, infoUrl) under the
     * same names, but shares no base type with NativeAdsData, so code cannot treat the two
     * interchangeably.
     */
    public static class InterstitialAdsData {
        public String adMedia;
        public String adHeadline;
        public String adCallToActionUrl;
        public String infoUrl;

        public String getAdMedia() {
            return adMedia;
        }

        public void setAdMedia(String adMedia) {
            this.adMedia = adMedia;
        }

        public String getAdHeadline() {
            return adHeadline;
        }

        public void setAdHeadline(String adHeadline) {
            this.adHeadline = adHeadline;
        }

        public String getAdCallToActionUrl() {
            return adCallToActionUrl;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.adCallToActionUrl = adCallToActionUrl;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }
    }

    /**
     * Has the same four fields as InterstitialAdsData plus adAppIcon, and is still a separate type
     * with no common parent.
     */
    public static class OpenAppAdsData {
        public String adMedia;
        public String adHeadline;
        public String adCallToActionUrl;
        public String infoUrl;
        public String adAppIcon;

        public String getAdMedia() {
            return adMedia;
        }

        public void setAdMedia(String adMedia) {
            this.adMedia = adMedia;
        }

        public String getAdHeadline() {
            return adHeadline;
        }

        public void setAdHeadline(String adHeadline) {
            this.adHeadline = adHeadline;
        }

        public String getAdCallToActionUrl() {
            return adCallToActionUrl;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.adCallToActionUrl = adCallToActionUrl;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        public String getAdAppIcon() {
            return adAppIcon;
        }

        public void setAdAppIcon(String adAppIcon) {
            this.adAppIcon = adAppIcon;
        }
    }

    /**
     * The smallest set: adMedia, adHeadline and adCallToActionUrl, with no infoUrl or adAppIcon.
     */
    public static class BannerAdsData {
        public String adMedia;
        public String adHeadline;
        public String adCallToActionUrl;

        public String getAdMedia() {
            return adMedia;
        }

        public void setAdMedia(String adMedia) {
            this.adMedia = adMedia;
        }

        public String getAdHeadline() {
            return adHeadline;
        }

        public void setAdHeadline(String adHeadline) {
            this.adHeadline = adHeadline;
        }

        public String getAdCallToActionUrl() {
            return adCallToActionUrl;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.adCallToActionUrl = adCallToActionUrl;
        }


    }
}
