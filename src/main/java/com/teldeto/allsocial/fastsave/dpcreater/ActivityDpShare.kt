/*
 * Displays a saved picture whose path comes from the launching intent's data URI, with a banner ad
 * below it and buttons for back, download, share, WhatsApp and WhatsApp Business. onCreate
 * inflates the binding first, because the ad call and every listener read their views from it.
 */
package com.teldeto.allsocial.fastsave.dpcreater

import ads.AdManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.factory.NavigationTask
import bindings.ActivityDpShareBinding
import app.click.ActionClickListener
import com.bumptech.glide.Glide
import com.teldeto.allsocial.fastsave.R
import java.io.File
import share.DpShareClickListener

class ActivityDpShare() : AppCompatActivity() {

    /**
     * Null until onCreate inflates the layout, which is why every access below goes through safe
     * calls.
     */
    var binding: ActivityDpShareBinding? = null
    var filePath: String? = null

    companion object {
        const val initialIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDpShareBinding.inflate(
            layoutInflater, R.layout.activity_dp_share,
            null, false
        )
        setContentView(binding?.root)
        AdManager.loadBannerAd(
            this, "dp_creator_saved_banner",
            binding?.adLayout?.findViewById<FrameLayout>(R.id.flBanner),
            binding?.adLayout?.findViewById<AppCompatImageView>(R.id.ad_media),
            binding?.adLayout?.findViewById<AppCompatTextView>(R.id.adText)
        )

        intent?.data?.let {
            if (it.path != null) {
                // Only a URI with a non-null path is used; the path becomes an absolute file path,
                // which Glide then loads from disk into the preview.
                filePath = File(it.path ?: "").absolutePath
                Glide.with(this).load(filePath).into(findViewById<View>(R.id.imgShare) as ImageView)
            }
        }


        // Registered with this activity as lifecycle owner, so the back callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, NavigationTask(21, this, false))

        binding?.apply {
            backButton?.setOnClickListener(ActionClickListener(this@ActivityDpShare, 6))
            // The four share buttons differ only by the integer given to DpShareClickListener, 0
            // to 3 in button order.
            downloadButton?.setOnClickListener(DpShareClickListener(0))
            shareButton?.setOnClickListener(DpShareClickListener(1))
            whatsAppButton?.setOnClickListener(DpShareClickListener(2))
            whatsAppBusinessButton?.setOnClickListener(DpShareClickListener(3))
        }

    }
}
