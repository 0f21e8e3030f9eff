/*
 * Shows the hashtags of one category, named by the "title" extra, with an optional small native ad
 * above them. onCreate first scans the ad settings held by SplashScreen for the
 * "ht_sub_native_banner" entry. Depending on that entry, it either draws a cross-promotion ad from
 * stored data, requests a network native ad, or hides the container once a saved impression count
 * reaches the entry's frequency. It then builds the shared Retrofit service if it is missing, gets
 * the HashTagViewModel through a factory, observes its hashtag and error LiveData, and starts the
 * request.
 */
package com.teldeto.allsocial.fastsave.hashtag

import adhandlers.NativeAdLoadedHandler
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.e_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.k0_2
import bindings.ActivitySubCategoryBinding
import com.bumptech.glide.b_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.vp1
import com.teldeto.allsocial.fastsave.MyApplication
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.SplashScreen
import com.teldeto.allsocial.fastsave.ads.RetrofitService
import common.Releasable
import converter.JsonConverterFactory
import factory.HashTagViewModelFactory
import network.ApiClient
import observers.FunctionObserver
import repository.HashTagRepository
import subcategory.SubCategoryAdListener
import subcategory.SubCategoryClickListener
import subcategory.SubCategoryHost
import subcategory.SubCategoryResultHandler
import viewmodel.HashTagCallback
import viewmodel.HashTagViewModel

class ActivityHashTagSubCategory : AppCompatActivity(), SubCategoryHost {

    var binding: ActivitySubCategoryBinding? = null
    var hashTagId: String? = null
    /**
     * Released in onDestroy if it has been set.
     */
    var disposable: Releasable? = null

    companion object {
        const val initialIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<ActivitySubCategoryBinding>(
            layoutInflater, R.layout.activity_sub_category,
            null, false
        )
        setContentView(binding?.root)


        // The whole list is scanned without stopping, so every entry that matches is handled, and
        // all of them act on the same container.
        var index = 0
        while (index < SplashScreen.adsData.size) {
            // isEnableAds is compared with true, so any other value skips the entry.
            if (SplashScreen.adsData[index].adsName.equals("ht_sub_native_banner") &&
                SplashScreen.adsData[index].isEnableAds == true
            ) {
                // The ad is shown only while its stored impression count is below the configured frequency
                if (SplashScreen.adsData[index].frequency > MyApplication.prefs.getInt(
                        "hashTagSubNativeSmallAdFrequency",
                        0
                    )
                ) {

                    // "cross_promotion" renders stored SplashScreen data locally, and "ad_unit"
                    // requests an ad from the Google Mobile Ads SDK. Any other publisher value
                    // does nothing and leaves the container as the layout defines it.
                    if (SplashScreen.adsData[index].publishers.equals("cross_promotion")) {
                        inflateNativeSmallAd()
                    } else if (SplashScreen.adsData[index].publishers.equals("ad_unit")) {
                        // Uses the entry's own idAds when present and falls back to the nativeads
                        // string resource otherwise.
                        val adUnitId: String =
                            if (SplashScreen.adsData[index].idAds != null) {
                                SplashScreen.adsData[index].idAds!!
                            } else {
                                getString(R.string.nativeads)
                            }
                        val builder = AdLoader.Builder(this, adUnitId)
                            .forNativeAd(NativeAdLoadedHandler(20, this))
                        // The listener is given the entry's list index along with this activity.
                        builder.withAdListener(SubCategoryAdListener(index, this))
                        val adLoader = builder.build()
                        adLoader.loadAd(AdRequest.Builder().build())
                    }
                } else {
                    // Example: with frequency 3, a stored count of 3 hides the container, while
                    // counts 0, 1 and 2 show the ad. In this class, only inflateNativeSmallAd
                    // raises the count.
                    binding?.adContainer?.visibility = View.GONE
                }
            }
            index++
        }


        // A missing title extra leaves the title text empty.
        hashTagId = intent?.getStringExtra("id")
        binding?.titleText?.text = intent?.getStringExtra("title")

        // The service is built once and kept in ApiClient for later screens to reuse. The non-null
        // assertion below depends on this block having run.
        if (ApiClient.retrofitService == null) {
            ApiClient.retrofitService = vp1().apply {
                b("https://service.example/api/")
                a(JsonConverterFactory.create())
            }.c()
                .b(RetrofitService::class.java)
        }

        val repository = HashTagViewModelFactory(HashTagRepository(ApiClient.retrofitService!!))
        val viewModel =
            e_2(this, repository).p(
                HashTagViewModel::class.java
            )

        run {
            // Both observers use this activity as lifecycle owner and are attached before the call
            // is enqueued. SubCategoryResultHandler mode 0 receives hashtags and mode 1 receives
            // errors, and only while the activity is at least started.
            viewModel.hashTags.observe(this, FunctionObserver(2, SubCategoryResultHandler(0, this)))
            viewModel.errorMessage.observe(this, FunctionObserver(2, SubCategoryResultHandler(1, this)))
            (viewModel.repository.service as RetrofitService).getHashTag()
                .enqueue(HashTagCallback(viewModel, 1))
        }

        binding?.backButton?.setOnClickListener(SubCategoryClickListener(0, this))

        onBackPressedDispatcher.addCallback(this, k0_2(this, 6))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy.
        disposable?.release()
    }

    /**
     * Builds the cross-promotion view from SplashScreen.nativeAdsData, replaces the container's
     * contents with it and records one impression.
     */
    fun inflateNativeSmallAd() {
        binding?.adContainer?.visibility = View.VISIBLE
        val inflater = layoutInflater
        val inflatedLayout = inflater.inflate(R.layout.native_small_button_bottom, null)
        val adView = inflatedLayout as NativeAdView

        val adIcon = adView.findViewById<AppCompatImageView>(R.id.adAppIcon)
        b_2.b(this).c(this).o(SplashScreen.nativeAdsData.adAppIcon).F(
            adIcon
        );
        val adHeadLine = adView.findViewById<AppCompatTextView>(R.id.adHeadline)
        adHeadLine.text = SplashScreen.nativeAdsData.adHeadline
        val adBody = adView.findViewById<AppCompatTextView>(R.id.adBody)
        adBody.text = SplashScreen.nativeAdsData.adBody
        val adCallToAction = adView.findViewById<AppCompatTextView>(R.id.adCallToAction)
        adCallToAction.text = SplashScreen.nativeAdsData.adCallToActionText

        // The information icon is shown and given SubCategoryClickListener mode 1. The
        // call-to-action button uses mode 2 and the whole ad view uses mode 3.
        adView.findViewById<View>(R.id.information).visibility = View.VISIBLE


        adView.findViewById<View>(R.id.information).setOnClickListener(SubCategoryClickListener(1, this))


        adCallToAction.setOnClickListener(SubCategoryClickListener(2, this))

        adView.findViewById<View>(R.id.adView).setOnClickListener(SubCategoryClickListener(3, this))

        // Counts this impression of the cross-promotion ad
        val refresh = MyApplication.prefs.getInt("hashTagSubNativeSmallAdFrequency", 0) + 1

        // Example: a stored 2 becomes 3, and with frequency 3 the next onCreate hides the ad
        // instead of drawing it. apply() writes in the background.
        MyApplication.prefsEditor.putInt("hashTagSubNativeSmallAdFrequency", refresh).apply()

        // Clearing first leaves exactly one ad view in the container if this method runs more than
        // once.
        binding?.adContainer?.removeAllViews()
        binding?.adContainer?.addView(adView)
    }
}
