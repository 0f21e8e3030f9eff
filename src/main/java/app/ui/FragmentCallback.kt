/*
 * Handles four callbacks for the PIN lock fragment, chosen by an action code. Actions 0 and 1
 * expect an Activity, action 2 a list of VideoDetailsBucket, and any other code a list of
 * BatchDetailsBucket. Action 0 shows a bottom sheet with the stored PIN. Action 1 backs out of the
 * fragment's current mode one step, ending by posting FragmentTask action 1 to remove the
 * fragment. Action 2 installs a loaded list into the adapter, and the last launches a background
 * load per batch bucket, all reading and changing state held on the fragment.
 */
package app.ui

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.databinding.PinBottomSheetBinding
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import ads.SharedState
import app.splash.ClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A value of the wrong type for the action fails its cast with an exception.
 */
class FragmentCallback(
    private val fragment: PinLockFragment,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val activity = value as Activity
                val owner = fragment
                val dialog = BottomSheetDialog(activity)
                val pinBottomSheetBinding =
                    PinBottomSheetBinding.inflate(
                        owner.getLayoutInflater(),
                        null,
                        false
                    )
                val submit = pinBottomSheetBinding.submit
                val tvWarning =
                    pinBottomSheetBinding.tvWarning
                dialog.setContentView(pinBottomSheetBinding.root)
                dialog.show()
                val dbPin = owner.prefs.sharedPreferences
                    .getString("dbPin", "")
                val textString = "Your PIN is $dbPin"
                tvWarning.text = textString
                submit.setOnClickListener(ClickHandler(22, dialog, owner))
                // The keyboard is hidden after the sheet is shown; a null context fails the cast
                // and, like any other error here, is only printed.
                val view = owner.getView()
                if (view != null) {
                    try {
                        val inputMethodManager =
                            view.getContext()?.getSystemService("input_method") as InputMethodManager
                        val windowToken = view.getWindowToken()
                        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                val activity = value as Activity
                val owner = fragment
                // The checks run in priority order and only the first match acts: leaving PIN
                // creation, then clearing a selection, then hiding the PIN keyboard, and only
                // otherwise removing the fragment.
                if (owner.isSettingPin) {
                    owner.isSettingPin = false
                    owner.attemptCount = 0
                    val binding = owner.binding
                    if (binding != null) {
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                        binding.createPinLayout.setVisibility(8)
                        binding.contentLayout.setVisibility(0)
                    }
                    if (owner.hasSelection) {
                        owner.showPinLayout()
                    } else {
                        owner.binding?.addButton?.setVisibility(0)
                    }
                    owner.binding?.toolbar?.setTitle(activity.getString(R.string.privayyLock))
                    val binding2 = owner.binding
                    if (binding2 != null) {
                        binding2.addButton.setVisibility(0)
                        binding2.menuButton.setVisibility(0)
                    }
                } else if (owner.hasSelection) {
                    // Selection mode is turned off on both the fragment and the adapter, and every
                    // item is unchecked before the action bars are hidden.
                    owner.selectedItems.clear()
                    owner.hasSelection = false
                    owner.binding?.toolbar?.setTitle(activity.getString(R.string.privayyLock))
                    owner.adapter.selectionMode = false
                    owner.adapter.notifyDataSetChanged()
                    owner.adapter.setAllChecked(false)
                    val binding = owner.binding
                    if (binding != null) {
                        binding.selectionActions.setVisibility(8)
                        binding.selectionInfo.setVisibility(8)
                        binding.addButton.setVisibility(0)
                    }
                } else if (owner.isPinVisible) {
                    val binding = owner.binding
                    if (binding != null) {
                        // All five PIN input fields lose focus before the keyboard is hidden.
                        binding.pinInput1.clearFocus()
                        binding.pinInput2.clearFocus()
                        binding.pinInput3.clearFocus()
                        binding.pinInput4.clearFocus()
                        binding.pinInput5.clearFocus()
                    }
                    val view = owner.getView()
                    if (view != null) {
                        try {
                            val inputMethodManager =
                                view.getContext()?.getSystemService("input_method") as InputMethodManager
                            val windowToken = view.getWindowToken()
                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // With no stored PIN the view model is told hasPin is false before the
                    // fragment is removed; postValue delivers it asynchronously on the main
                    // thread.
                    val hasNoPin = owner.prefs.sharedPreferences.getString(
                        "dbPin",
                        ""
                    ) == ""
                    if (hasNoPin) {
                        owner.viewModel.hasPin.postValue(false)
                    }
                    val view2 = owner.getView()
                    // Removal is posted to the view so it runs after this callback returns; with
                    // no view nothing is removed.
                    view2?.post(FragmentTask(owner, 1))
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<VideoDetailsBucket>?
                val owner = fragment
                // Only a non-empty list is published to SharedState.downloadItems; a null or empty
                // list shows the empty view and leaves that shared value unchanged.
                if (list != null && list.isNotEmpty()) {
                    SharedState.downloadItems = list
                    owner.binding?.emptyView?.setVisibility(8)
                    owner.binding?.selectionActions?.setVisibility(8)
                    owner.binding?.selectionInfo?.setVisibility(8)
                } else {
                    owner.binding?.emptyView?.setVisibility(0)
                }
                owner.selectedItems.clear()
                // A null list becomes an empty ArrayList, so owner.items is non-null for the !!
                // below.
                owner.items = list ?: ArrayList()
                owner.adapter.selectionMode = false
                val adapter = owner.adapter
                adapter.items = owner.items!!
                // The fragment registers itself as the adapter's listener on each load, then the
                // whole list is redrawn.
                owner.adapter.listener = owner
                owner.adapter.notifyDataSetChanged()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<BatchDetailsBucket>?
                if (list != null) {
                    // Each bucket gets its own IO coroutine in the fragment's lifecycle scope, so
                    // buckets load concurrently in no fixed order and are cancelled when that
                    // lifecycle is destroyed; a null list launches nothing.
                    for (bucket in list) {
                        val owner = fragment
                        owner.lifecycleScope.launch(Dispatchers.IO) {
                            loadBucket(bucket, owner)
                        }
                    }
                }
            }
        }
    }
}
