/*
 * Shows the first page of home shortcuts: eight fixed HomeItems entries, each a label, a target
 * string that is either a full URL or a bare name, and an icon, are loaded into a
 * MediaListAdapter2 on the RecyclerView. Item touches reach a RecyclerTouchListener built with a
 * DownloadFailureHandler. The companion's showGenericOnboarding shows a ProgressSheetFragment at
 * most once, setting the "genericVisitedLg" flag in PreferenceStore only when the active network
 * reports internet capability, so a call made offline leaves the flag unset and a later call can
 * still show it.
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
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.model.HomeItems
import app.download.ui.ProgressSheetFragment
import app.factory.FragmentViewModelInitializer
import handlers.DownloadFailureHandler
import layouts.HomeItemsBinding
import app.ui.ProviderLambda

class HomeItemsFirstBreak : Fragment() {

    /**
     * Set in onCreateView; onViewCreated reads it afterwards, so it is non-null there.
     */
    private var binding: HomeItemsBinding? = null

    /**
     * Created once per fragment instance and kept across view recreation, which is why
     * onViewCreated clears it before refilling.
     */
    val adapter = MediaListAdapter2(0)
    private var items: ArrayList<HomeItems> = ArrayList()

    @JvmField var lastCheckTime: Long = 0
    @JvmField val delayMillis: Int = 1000

    /**
     * requireContext() runs on first access, so the first read must happen while the fragment is
     * attached or it throws IllegalStateException.
     */
    val prefs: PreferenceStore by lazy { PreferenceStore(requireContext()) }
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access has to come from a single
     * thread.
     */
    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelInitializer(19, this, ProviderLambda(this, 6))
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

        // Insertion order is the display order; for example "IG Save" is second because it is
        // added second.
        items = ArrayList<HomeItems>().apply {
            add(HomeItems("Facebook","Facebook", R.drawable.facebook_ic))
            add(HomeItems("IG Save","Instagram", R.drawable.insta_ic))
            add(HomeItems("Google","https://www.google.com/", R.drawable.google_ic))
            add(HomeItems("Whatsapp","whatsapp", R.drawable.whatsapp_ic))
            add(HomeItems("IMDb","https://www.imdb.com/trailers/", R.drawable.imdb_ic))
            add(HomeItems("Dailymotion","https://www.dailymotion.com/in", R.drawable.dailyymotion_ic))
            add(HomeItems("Threads","https://www.threads.net/", R.drawable.treads_ic))
            add(HomeItems("Vimeo","https://vimeo.com/watch", R.drawable.vimeo_ic))
        }
        // Clearing first means a recreated view replaces the list instead of appending, which
        // would otherwise grow from 8 to 16 entries.
        adapter.items.clear()
        adapter.items.addAll(items)
        // The whole list was swapped, so a full refresh is signalled rather than per-item changes.
        adapter.notifyDataSetChanged()
        // Set OnItemTouchListener with the click handler
        (binding?.recyclerView as RecyclerView?)?.addOnItemTouchListener(
            RecyclerTouchListener(
                this.requireContext(),
                binding?.recyclerView as RecyclerView?,
                DownloadFailureHandler(this, 15)
            )
        )

    }

    companion object {
        // Shows the generic onboarding dialog once, only while a network connection is available
        @JvmStatic
        fun showGenericOnboarding(hifb: HomeItemsFirstBreak) {
            val sharedPreferences = hifb.prefs.sharedPreferences
            var isConnected = false
            // A null preferences object is treated the same as a flag that was never set, so the
            // check goes ahead.
            if (sharedPreferences == null || !sharedPreferences.getBoolean("genericVisitedLg", false)) {
                val context = hifb.requireContext()
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        // Stays false unless there is an active network with capabilities that
                        // include internet; for example, airplane mode gives no active network, so
                        // nothing is shown and the flag is untouched.
                        isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
                if (isConnected) {
                    // The flag is written before the sheet is shown, so later calls skip the
                    // dialog even if it is dismissed at once.
                    hifb.prefs.putBoolean("genericVisitedLg", true)
                    // Shown through the activity's fragment manager, so the sheet belongs to the
                    // activity rather than to this fragment.
                    ProgressSheetFragment().show(
                        hifb.requireActivity().supportFragmentManager, "onBoardingGeneric_fragment"
                    )
                }
            }
        }
    }
}
