package com.teldeto.allsocial.fastsave.dpcreater

import adhelper.AdManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.k0_2
import bindings.ActivityDpShareBinding
import com.akexorcist.roundcornerprogressbar.a_2
import com.bumptech.glide.b_2
import com.teldeto.allsocial.fastsave.R
import java.io.File
import share.DpShareClickListener

class ActivityDpShare() : AppCompatActivity() {

    var binding: ActivityDpShareBinding? = null
    var filePath: String? = null

    companion object {
        const val initialIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<ActivityDpShareBinding>(
            layoutInflater, R.layout.activity_dp_share,
            null, false
        )
        setContentView(binding?.root)
        // The banner's container, media and text views are looked up inside the included ad
        // layout; a null binding passes nulls for all three.
        AdManager.loadBannerAd(
            this, "dp_creator_saved_banner",
            binding?.adLayout?.findViewById<FrameLayout>(R.id.flBanner),
            binding?.adLayout?.findViewById<AppCompatImageView>(R.id.ad_media),
            binding?.adLayout?.findViewById<AppCompatTextView>(R.id.adText)
        )

        // Only a data URI with a path sets filePath and loads the preview; otherwise filePath
        // stays null and the image view stays empty.
        intent?.data?.let {
            if (it.path != null) {
                filePath = File(it.path ?: "").absolutePath
                b_2.b(this).c(this).o(filePath).F(findViewById<View>(R.id.imgShare) as ImageView)
            }
        }


        onBackPressedDispatcher.addCallback(this, k0_2(this, 2))

        binding?.apply {
            backButton?.setOnClickListener(a_2(6, this@ActivityDpShare))
            downloadButton?.setOnClickListener(DpShareClickListener(0))
            shareButton?.setOnClickListener(DpShareClickListener(1))
            whatsAppButton?.setOnClickListener(DpShareClickListener(2))
            whatsAppBusinessButton?.setOnClickListener(DpShareClickListener(3))
        }

    }
}
