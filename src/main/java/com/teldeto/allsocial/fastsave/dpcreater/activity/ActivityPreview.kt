/*
 * Builds the preview screen by inflating a layout, looking up each required child view by id and,
 * only when every lookup succeeds, wrapping them in ActivityPreviewBinding and making the root the
 * content view. Setup then stores the launching intent's "imageUrl" extra in the companion's
 * previewData, gives the ViewPager2 a PreviewPagerAdapter and links it to the TabLayout, spaces
 * the tabs, and attaches click and back-press listeners. previewData is static, so it outlives the
 * activity and keeps the value from the latest successful onCreate.
 */
package com.teldeto.allsocial.fastsave.dpcreater.activity

import com.google.android.material.tabs.TabLayoutMediator
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityPreviewBinding
import app.click.ActionClickListener
import com.google.android.material.tabs.TabLayout
import app.factory.NavigationTask
import app.dispatch2.RetryPolicy
import pager.PreviewPagerAdapter
import android.view.View
import androidx.viewbinding.ViewBindings

class ActivityPreview : AppCompatActivity() {
    /**
     * Stays null until all lookups in onCreate succeed; if the exception at the end is thrown, it
     * is never set.
     */
    var binding: ActivityPreviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the returned view is the layout's own root,
        // which later becomes the content view.
        val view = this.layoutInflater.inflate(2131558446, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131362291
        val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362291) as FrameLayout?
        if (frameLayout != null) {
            missingId = 2131362387
            val imageView = ViewBindings.findChildViewById<View>(view, 2131362387) as AppCompatImageView?
            if (imageView != null) {
                missingId = 2131362783
                val tabLayout = ViewBindings.findChildViewById<View>(view, 2131362783) as TabLayout?
                if (tabLayout != null) {
                    missingId = 2131362784
                    val viewPager = ViewBindings.findChildViewById<View>(view, 2131362784) as ViewPager2?
                    if (viewPager != null) {
                        missingId = 2131362885
                        // This RelativeLayout is only checked for presence; it is not passed into
                        // the binding.
                        if ((ViewBindings.findChildViewById<View>(view, 2131362885) as RelativeLayout?) != null) {
                            val root = view as ConstraintLayout
                            this.binding = ActivityPreviewBinding(root, frameLayout, imageView, tabLayout, viewPager, 4)
                            setContentView(root)
                            // Null when the launching intent carries no "imageUrl" extra.
                            previewData = intent.getStringExtra("imageUrl")
                            val binding = this.binding
                            (binding?.viewPager as ViewPager2?)?.adapter =
                                PreviewPagerAdapter(supportFragmentManager, lifecycle, 0)
                            // The adapter must be set before attach(), because TabLayoutMediator
                            // throws if the ViewPager2 has no adapter yet; the third argument is
                            // the strategy it calls to configure each tab.
                            TabLayoutMediator(
                                (binding?.tabLayout as TabLayout?)!!,
                                (binding?.viewPager as ViewPager2?)!!,
                                RetryPolicy(26)
                            ).attach()
                            // Read after attach(), so the count reflects the tabs the mediator
                            // created from the adapter's items.
                            val tabCount = (binding?.tabLayout as TabLayout?)?.tabCount!!
                            for (tabIndex in 0 until tabCount) {
                                // The TabLayout's first child is taken as the container holding
                                // one view per tab, so tabIndex picks that tab's view.
                                val tab = ((binding?.tabLayout as TabLayout?)?.getChildAt(0) as ViewGroup).getChildAt(tabIndex)
                                (tab.layoutParams as ViewGroup.MarginLayoutParams).setMargins(15, 15, 15, 15)
                                tab.requestLayout()
                            }
                            (binding?.imageView as AppCompatImageView?)?.setOnClickListener(ActionClickListener(this, 16))

                            // Registered with this activity as lifecycle owner, so the callback is
                            // dropped when the activity is destroyed.
                            onBackPressedDispatcher.addCallback(this, NavigationTask(23, this, false))
                            return
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that failed; getResourceName turns it into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        @JvmField
        var previewData: String? = null
    }
}
