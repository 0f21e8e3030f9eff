/*
 * Shows the second page of home shortcuts: seven fixed HomeItems entries are loaded into a
 * MediaListAdapter2 on the RecyclerView, and touches are routed through a RecyclerTouchListener
 * built with a SettingsCacheFile. Four entries carry full URLs and three carry plain names
 * ("History", "Bookmark", "Feedback"). The companion's showGenericOnboarding uses the same
 * "genericVisitedLg" flag and sheet tag as the first page's version, so whichever page shows the
 * sheet first stops the other from showing it. Here the whole check runs inside a try block, so
 * any exception it raises is printed and not propagated.
 */
package com.teldeto.allsocial.fastsave.fragment

import app.adapter.MediaListAdapter2
import ads.PreferenceStore
import ads.RecyclerTouchListener
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cache.SettingsCacheFile
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.model.HomeItems
import app.download.ui.ProgressSheetFragment
import app.factory.FragmentViewModelInitializer
import layouts.HomeItemsBinding
import app.ui.ProviderLambda

class HomeItemsSecondBreak : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, which runs after it.
     */
    private var binding: HomeItemsBinding? = null

    /**
     * Lives as long as the fragment instance, longer than any one view, so its contents persist
     * across view recreation.
     */
    val adapter = MediaListAdapter2(0)
    private var items: ArrayList<HomeItems> = ArrayList()

    @JvmField var lastCheckTime: Long = 0
    @JvmField val delayMillis: Int = 1000

    /**
     * Built on first read using requireContext(), so that read must occur while the fragment is
     * attached.
     */
    val prefs: PreferenceStore by lazy { PreferenceStore(requireContext()) }
    /**
     * NONE mode skips synchronization, so initialization is only correct when first reached from
     * one thread.
     */
    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelInitializer(
            20,
            this,
            ProviderLambda(this, 7)
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = HomeItemsBinding.inflate(inflater, viewGroup)
        return binding!!.root as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.recyclerView as RecyclerView?)?.adapter = adapter

        // List order sets the on-screen order; "Pinterest" is first, "Feedback" last of seven.
        items = ArrayList<HomeItems>().apply {
            add(HomeItems("Pinterest","https://www.pinterest.com/search/pins/?rs=typed&q=video", R.drawable.pinterest_ic))
            add(HomeItems("LinkedIn","https://www.linkedin.com/", R.drawable.linkedin_ic))
            add(HomeItems("Fandom","https://www.fandom.com/video", R.drawable.fondom_ic))
            add(HomeItems("9gag","https://9gag.com/search?query=videos", R.drawable._9gag_ic))
            add(HomeItems("History","History", R.drawable.history_ic))
            add(HomeItems("Bookmark","Bookmark", R.drawable.bookmark_ic))
            add(HomeItems("Feedback","Feedback", R.drawable.feedback_ic))
        }
        // Replacing rather than appending keeps the count at seven when the view is rebuilt for
        // the same fragment instance.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        // Set OnItemTouchListener with the click handler
        (binding?.recyclerView as RecyclerView?)?.addOnItemTouchListener(
            RecyclerTouchListener(
                this.requireContext(),
                binding?.recyclerView as RecyclerView?,
                SettingsCacheFile(this, 19)
            )
        )

    }

    companion object {
        // Shows the generic onboarding dialog once, only while a network connection is available
        @JvmStatic
        fun showGenericOnboarding(hisb: HomeItemsSecondBreak) {
            // Any Exception in the block, for example from requireContext() when the fragment is
            // detached, is caught here.
            try {
                val sharedPreferences = hisb.prefs.sharedPreferences
                var isConnected = false
                // A missing key defaults to false, so the first call on a fresh install goes on to
                // the connectivity check.
                if (!sharedPreferences.getBoolean("genericVisitedLg", false)) {
                    val context = hisb.requireContext()
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork != null) {
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null) {
                            // True only for an active network whose capabilities include internet;
                            // with no active network isConnected stays false and nothing happens.
                            isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        }
                    }
                    if (isConnected) {
                        // Written before show(), so if show() throws, the flag is already true and
                        // the sheet will not be offered again.
                        hisb.prefs.putBoolean("genericVisitedLg", true)
                        ProgressSheetFragment().show(
                            hisb.requireActivity().supportFragmentManager, "onBoardingGeneric_fragment"
                        )
                    }
                }
            } catch (e: Exception) {
                // The exception is only logged; the caller gets no sign that the sheet was not
                // shown.
                e.printStackTrace()
            }
        }
    }
}
