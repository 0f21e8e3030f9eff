/*
 * Gates a list of saved media behind a four-digit PIN stored in PreferenceStore under dbPin, and
 * lets the user select, open and delete items once unlocked. onViewCreated wires the PIN pad to
 * onPinEntered. onPinEntered runs one of three step sequences driven by attemptCount and tempPin:
 * changing the PIN while isSettingPin is set, choosing a first PIN when none is stored, or
 * checking an entered PIN. A first PIN is written only when saveRecoveryEmail or
 * saveSecurityQuestion stores a recovery method, and resetAfterRecovery then reveals the list; the
 * forgot-PIN path unlocks through checkRecoveryAnswer. onResume re-shows the prompt through
 * showPinPrompt, except right after onDownloadFinished has started a viewer. All view access goes
 * through the nullable binding, which exists only between onCreateView and onDestroyView.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import app.adapter.VideoListAdapter
import app.instagram.DownloadViewModel
import ads.DownloadCallback
import ads.DownloadUtils
import ui.layout.LoginFormBinding
import util.PinLockListener
import ads.PreferenceStore
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinLockFragment : Fragment(), DownloadCallback, PinLockListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view; every other member reads it through binding with safe calls.
     */
    private var _binding: LoginFormBinding? = null

    val binding get() = _binding

    /**
     * Set by onDownloadFinished so that the next showPinPrompt (from onResume, when the viewer
     * returns) clears it and skips re-locking once.
     */
    var isOpeningFile = false
    var hasSelection = false
    /**
     * Shared step counter. In the setup and change flows it tracks which entry of the sequence
     * comes next; on a plain unlock it counts wrong PINs. showPinPrompt resets it to 0.
     */
    var attemptCount = 0
    var pinCounter = 0
    var isSettingPin = false
    var isPinVisible = false
    /**
     * The first entry of a new PIN, held until the confirming entry matches; saveRecoveryEmail and
     * saveSecurityQuestion persist it as dbPin.
     */
    var tempPin = ""
    var isLocked = false
   /**
    * Items the user has ticked, kept in tick order. Removal relies on equality with entries of
    * items.
    */
   val selectedItems = ArrayList<VideoDetailsBucket>()
    /**
     * Set after the third wrong PIN; together with isSettingPin it makes onResume skip
     * showPinPrompt, which would otherwise clear it.
     */
    var isLockedOut = false
    var items = ArrayList<VideoDetailsBucket>()
    val viewModel: DownloadViewModel by viewModel()
    private val retryDelay = 1000
    private var timestamp: Long = 0


    /**
     * Created on first access, which happens in onViewCreated when it is attached to the recycler
     * view.
     */
    val adapter by lazy {
        VideoListAdapter()
    }

    val prefs by lazy {
        PreferenceStore.getInstance()
    }

    /**
     * Keeps selectedItems in step with each checkbox toggle, using position as an index into
     * items. The toolbar title becomes the count followed by the selected string, for example 3
     * ticks give "3 " plus that text. hasSelection stays true even when every item is unticked
     * again.
     */
    override fun onStatusChanged(position: Int, isChecked: Boolean) {
        hasSelection = true
        if (isChecked) selectedItems.add(items[position]) else selectedItems.remove(
            items[position]
        )
        binding?.toolbar?.setTitle(
            selectedItems.size.toString() + " " + getString(R.string.selected)
        )
        // With a selection, the close and delete buttons replace the action card. Clearing the
        // last tick hides only delete; close stays visible and the card stays hidden.
        if (selectedItems.isNotEmpty()) {
            binding?.closeButton?.visibility = View.VISIBLE
            binding?.deleteButton?.visibility = View.VISIBLE
            binding?.actionCard?.visibility = View.GONE
        } else {
            binding?.deleteButton?.visibility = View.GONE
        }
    }
    override fun bindThumbnail(
        saveFileInGallery: File,
        curItem: VideoDetailsBucket,
        videoPosition: Int,
        anchorView: ImageView
    ) {
        // Builds the callback first and invokes it with the host activity only when the fragment
        // is attached and the activity is neither finishing nor destroyed; any exception it throws
        // is printed and swallowed.
        val rename = VideoActionCallback(
            saveFileInGallery,
            curItem,
            this,
            videoPosition
        )

        val activity = activity
        if (activity != null && isAdded && !isDetached) {
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    rename(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens a tapped or selected item. Anything whose name does not end in .jpg, .png or .jpeg
     * (case-insensitive) and whose batch is not true goes to PlayerActivity. Everything else goes
     * to ShowWhatsappData. If the file is missing, a toast names its folder and the entry is
     * removed through the view model.
     */
    override fun onDownloadFinished(
        position: Int,
        list: VideoDetailsBucket,
        file: File
    ) {
        // Set before either branch, so even a missing-file toast suppresses the next re-lock in
        // showPinPrompt.
        isOpeningFile = true
        // batch is compared with != true, so a null batch is handled like false and the item can
        // still go to the player.
        if (!list.videoName
                .endsWith(".jpg", true) && !list.videoName
                .endsWith(".png", true) && !list.videoName
                .endsWith(".jpeg", true) && list.batch != true
        ) {
            if (file.exists()) {
                // The player receives the whole items list as JSON plus the tapped position, not
                // just the single entry.
                val json = Gson().toJson(items)
                val intent = Intent(activity, PlayerActivity::class.java)
                intent.putExtra("url", list.videoPath)
                intent.putExtra("id", "")
                intent.putExtra("position", position)
                intent.putExtra("list", json)
                intent.putExtra("show_share", false)
                startActivity(intent)
            } else {
                // substringBeforeLast falls back to the full path when there is no slash:
                // "/storage/x/a.mp4" gives "/storage/x", while "a.mp4" stays "a.mp4".
                val mess = "Cannot open, video not found in " + list.videoPath.substringBeforeLast(
                    "/",
                    list.videoPath
                )
                Toast.makeText(requireActivity(), mess, Toast.LENGTH_SHORT).show()
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.removeEntries(listOf(list))
                }
            }
        } else {
            if (file.exists()) {
                val intent = Intent(activity, ShowWhatsappData::class.java)
                intent.putExtra("position", position)
                intent.putExtra("type", "private")
                startActivity(intent)
            } else {
                val mess =
                    "Cannot open, Image not found in " + list.videoPath.substringBeforeLast(
                        "/",
                        list.videoPath
                    )
                Toast.makeText(requireActivity(), mess, Toast.LENGTH_SHORT).show()
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.removeEntries(listOf(list))
                }
            }
        }
    }

    /**
     * The view is inflated detached from container (attachToParent false); the fragment manager
     * attaches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LoginFormBinding.inflate(inflater, container, false)
        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released; later callbacks see
        // null and their safe calls do nothing.
        _binding = null
    }
    /** Hide keyboard if visible */
    override fun onPause() {
        super.onPause()
        val view = view
        try {
           // When there is no view the cast of null throws, and the catch below swallows it.
           val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Re-shows the PIN prompt on every return to the foreground, except while a PIN change is
     * locked out after too many wrong entries.
     */
    override fun onResume() {
        super.onResume()
        if (isSettingPin && isLockedOut) return
        showPinPrompt()
    }
    /**
     * Sets up the optional banner ad, starts loading statuses, and wires the PIN pad, the list and
     * every recovery input and button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ActivitySplash.Companion.enableAds) {
            val activity: Activity? = activity
            val container: ViewGroup? = binding?.adContainer
            val adId = ActivitySplash.Companion.idAds
            if (activity != null) {
                val adView = AdView(activity)
                adView.adUnitId = adId
                container?.addView(adView)
                // Adaptive banner sized to the screen width in dp
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                // The adaptive banner takes its width in dp. For example, 1080 px at density 2.75
                // gives 392.7, which toInt truncates to 392.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity,
                    (metrics.widthPixels / metrics.density).toInt()
                )
                adView.setAdSize(adSize)
                adView.loadAd(AdRequest.Builder().build())
            }
        }
        // Passes this fragment in as the callback target for loading.
        viewModel.loadStatuses(this)
        binding?.apply {
            pinLockView.indicatorDots = indicatorDots
            pinLockView.setPinLength(4)
            pinLockView.setPinLockListener(this@PinLockFragment)

            recyclerView.adapter = adapter
            // Observe the stored items only once a PIN has been set
            val pin = prefs.preferences.getString("dbPin", "")

            // When no PIN is stored yet, the list stays unobserved; resetAfterRecovery adds the
            // observer once a PIN and recovery method are saved.
            if (!pin.equals("", false)) {
                viewModel.statusList.observe(viewLifecycleOwner, Observer { list ->
                    FragmentCallback(this@PinLockFragment, 2).invoke(list)
                })
            }
            // The second child of the toolbar closes the whole host activity.
            toolbar.getChildAt(1)
                .setOnClickListener { requireActivity().finish() }
            // This focus listener, and the matching ones on the other inputs below, move the
            // cursor to the end of any existing text when the field gains focus.
            questionInput.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        return@OnFocusChangeListener
                    }
                    if (v is EditText) {
                        val str = v
                            .text.toString()
                        if (!str.equals("", false)) v
                            .setSelection(str.length)
                    }
                }
            // Each input's watcher clears its layout's error as soon as the text changes, so a
            // validation message disappears once the user edits.
            questionInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    questionLayout.error = null
                }
            })
            // Returning false from these editor listeners leaves the keyboard's default handling
            // of the action in place.
            questionInput.setOnEditorActionListener(
                OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) answerInput.requestFocus()
                    false
                })
            answerInput.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        return@OnFocusChangeListener
                    }
                    if (v is EditText) {
                        val str = v
                            .text.toString()
                        if (!str.equals("", false)) v
                            .setSelection(str.length)
                    }
                }
            answerInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    answerLayout.error = null
                }
            })
            answerInput.setOnEditorActionListener(
                OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) binding?.emailInput?.requestFocus()
                    false
                })
            emailInput.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        return@OnFocusChangeListener
                    }
                    if (v is EditText) {
                        val str = v
                            .text.toString()
                        if (!str.equals("", false)) v
                            .setSelection(str.length)
                    }
                }
            emailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    emailLayout.error = null
                }
            })
            // Pressing any editor action here tries to save the email, not only IME_ACTION_NEXT,
            // which additionally moves focus to the save-question button.
            emailInput.setOnEditorActionListener(
                OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) saveQuestionButton.requestFocus()
                    saveRecoveryEmail()
                    false
                })
            recoveryEmailInput.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        return@OnFocusChangeListener
                    }
                    if (v is EditText) {
                        val str = v
                            .text.toString()
                        if (!str.equals("", false)) v
                            .setSelection(str.length)
                    }
                }
            recoveryEmailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    recoveryEmailLayout.error = null
                }
            })
            // This listener only moves focus on IME_ACTION_NEXT; the next listener checks the
            // recovery answer on any action.
            recoveryEmailInput.setOnEditorActionListener(
                OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) recoveryAnswerInput.requestFocus()
                    false
                })
            recoveryAnswerInput.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        return@OnFocusChangeListener
                    }
                    if (v is EditText) {
                        val str = v
                            .text.toString()
                        if (!str.equals("", false)) v
                            .setSelection(str.length)
                    }
                }
            recoveryAnswerInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    recoveryAnswerLayout.error = null
                }
            })
            recoveryAnswerInput.setOnEditorActionListener(
                OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) answerInput.requestFocus()
                    checkRecoveryAnswer()
                    false
                })
            // Starts recovery. The PIN pad is hidden, and the field matching the stored
            // passwordRetrieveType is shown: "QuestionAnswer" shows the answer field, and any
            // other value shows the email field.
            forgotPinText.setOnClickListener {
                pinCounter = 0
                resetPinView()
                pinLayout.visibility = View.GONE
                if (prefs.preferences.getString("passwordRetrieveType", "")
                        == "QuestionAnswer"
                ) {
                    recoveryAnswerLayout.visibility = View.VISIBLE
                    recoveryEmailLayout.visibility = View.GONE
                    recoveryAnswerInput.requestFocus()
                } else {
                    recoveryAnswerLayout.visibility = View.GONE
                    recoveryEmailLayout.visibility = View.VISIBLE
                    recoveryEmailInput.requestFocus()
                }
                confirmButton.visibility = View.VISIBLE
            }
            // Checks whichever recovery field is visible; a correct value unlocks through
            // openAfterUnlock.
            confirmButton.setOnClickListener {
                pinCounter = 0
                checkRecoveryAnswer()
            }
            saveQuestionButton.setOnClickListener { saveSecurityQuestion() }
            resetButton.setOnClickListener {
                pinCounter = 0
                resetPinView()
            }
            // With a selection, opens every selected item in turn, passing each item's index
            // within selectedItems as its position. Without one, hides the card and loads
            // VideoListFragment into this view's parent, if that parent is a FrameLayout.
            actionCard.setOnClickListener {
                if (selectedItems.isNotEmpty()) {
                    for (videoDetailsBucket in selectedItems) {
                        onDownloadFinished(
                            selectedItems.indexOf(videoDetailsBucket),
                            videoDetailsBucket,
                            File(videoDetailsBucket.videoPath)
                        )
                    }
                } else {
                    actionCard.visibility = View.GONE
                    DownloadUtils.loadWebFragment(requireActivity() as AppCompatActivity, view.parent as? FrameLayout,
                        VideoListFragment(), true, "addprivate", "loadAddPrivate")
                }

            }
            closeButton.setOnClickListener { requireActivity().finish() }
            deleteButton.setOnClickListener {
                // The copy matters: the coroutine is dispatched and runs after
                // selectedItems.clear() below, so passing the live list would delete nothing.
                val toDelete = ArrayList(selectedItems)
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.deleteItems(toDelete)
                }
                hasSelection = false
                selectedItems.clear()
            }
        }
    }

    /**
     * Finishes first-time setup after a recovery method and dbPin have been saved. It marks the
     * view model unlocked, hides the PIN and recovery layouts, starts observing the list and shows
     * it, then sets the title texts and hides the keyboard.
     */
    fun resetAfterRecovery() {
        // postValue delivers the value asynchronously on the main thread, so observers see it
        // after this method returns.
        viewModel.isUnlocked.postValue(true)
        binding?.apply {
            recoveryLayout.visibility = View.GONE
            pinLayout.visibility = View.GONE
        }
        viewModel.statusList.observe(viewLifecycleOwner, Observer { list ->
            FragmentCallback(this@PinLockFragment, 2).invoke(list)
        })
        binding?.apply {
            recyclerView.visibility = View.VISIBLE
        }
        // The selection controls replace the action card if anything was toggled before unlocking;
        // otherwise the card is shown.
        if (hasSelection) {
            showPinLayout()
        } else {
            binding?.apply {
                actionCard.visibility = View.VISIBLE
            }
        }
        binding?.apply {
            confirmButton.visibility = View.VISIBLE
            pinTitle.setText(getString(R.string.enter_current_pin))
            toolbar.setTitle(getString(R.string.enter_current_pin))
        }

        val view = view
        if (view != null) {
            try {
                val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles each completed four-digit entry. Which step runs depends on isSettingPin, whether
     * dbPin is stored, and attemptCount.
     */
    override fun onPinEntered(str: String) {
        pinCounter = 0
        val retrievedPin =    prefs.preferences.getString("dbPin", "")
        // Change flow: at attemptCount 0 the entry must equal the stored PIN. At 1 the entry
        // becomes tempPin and the count moves to 2. At 2 it must equal tempPin before being saved.
        // For example, with stored 1234 the entries 1234, 5678 and 5678 save 5678.
        if (isSettingPin) {
            if (attemptCount == 0) {
                if (retrievedPin == str) {
                    binding?.apply {
                        pinTitle.setText(
                            getString(R.string.enter_new_pin)
                        )
                    }
                    resetPinView()
                    attemptCount++
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.incorrect_pin_password),
                        Toast.LENGTH_SHORT
                    ).show()
                    resetPinView()
                }
            } else if (attemptCount == 2) {
                // On a mismatch the count goes back to 0, so the old PIN must be entered again;
                // tempPin is cleared. The dots are not reset in either outcome.
                if (str == tempPin) {
                    prefs.putString("dbPin", str)
                    attemptCount = 0
                    isSettingPin = false
                    isLockedOut = false
                    Toast.makeText(
                        requireActivity(),
                        "pin set $str",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.pins_do_not_match),
                        Toast.LENGTH_SHORT
                    ).show()
                    tempPin = ""
                    attemptCount = 0
                    binding?.apply {
                        pinTitle.setText(
                            getString(R.string.enter_existing_pin)
                        )
                    }
                }
            } else {
                // The title change, the reset and the attemptCount increment all wait 100 ms, so
                // an entry completed inside that window still sees the old count.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding?.apply {
                        pinTitle.setText(
                            getString(R.string.confirm_pin)
                        )
                    }
                    tempPin = str
                    resetPinView()
                    attemptCount++
                }, 100)
            }
        } else if (retrievedPin == "") {
            // First-time flow: the first entry is stored as tempPin after the delay below, and the
            // second must match it. A match moves on to the recovery setup screen without saving
            // dbPin yet.
            if (attemptCount == 1) {
                if (tempPin == str) {
                    attemptCount = 0
                    isSettingPin = false
                    binding?.apply {
                        pinLayout.visibility = View.GONE
                        recoveryLayout.visibility = View.VISIBLE
                    }
                    val ac = activity

                    ac?.let {
                        val arr = this.resources.getStringArray(R.array.security_question)
                        val adaptar = DropDownAdapter(
                            it,
                            R.layout.ui_ac,
                            arr
                        )
                        binding?.questionSpinner?.adapter = adaptar
                        // Choosing a suggested question copies its text into questionInput;
                        // position 0 copies nothing.
                        binding?.questionSpinner?.onItemSelectedListener = object : OnItemSelectedListener {
                            override fun onItemSelected(
                                adapterView: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                if (position == 0) return
                                binding?.questionInput?.setText(arr[position])
                            }

                            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                        }
                    }
                    resetPinView()
                    binding?.apply {
                        // Shows the new PIN, preceded by a space, on the recovery screen.
                        pinValueText.setText(" $str")
                    }
                    binding?.apply {
                        emailInput.requestFocus()
                    }
                    // A safe cast, so a missing context or service simply skips showing the
                    // keyboard.
                    val imm = ( context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    imm?.showSoftInput(binding?.emailInput, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.pin_not_match),
                        Toast.LENGTH_SHORT
                    ).show()
                    tempPin = ""
                    attemptCount = 0
                    binding?.apply {
                        pinTitle.setText(
                            getString(R.string.enter_your_pin)
                        )
                    }
                    resetPinView()
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding?.apply {
                        pinTitle.setText(
                            getString(R.string.confirm_pin)
                        )
                    }
                    tempPin = str
                    resetPinView()
                    attemptCount++
                }, 100)
            }
        } else if (retrievedPin == str) {
            // The stored PIN matches: the list is revealed 200 ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                openAfterUnlock()
            }, 200)
        } else {
            // Wrong PIN. For example, with stored 1234, three wrong entries raise the count to 1,
            // 2 and 3; at 3 the forgot-PIN link appears and isLockedOut is set.
            attemptCount++
            Toast.makeText(
                requireActivity(),
                getString(R.string.incorrect_pin_password),
                Toast.LENGTH_SHORT
            ).show()
            resetPinView()
            if (attemptCount > 2) {
                binding?.apply {
                    forgotPinText.visibility = View.VISIBLE
                }
                isLockedOut = true
            }
        }
    }

    /**
     * Clears the entered digits and reapplies the four-digit length.
     */
    fun resetPinView() {
        binding?.apply {
            pinLockView.resetPinLockView()
        }
        binding?.apply {
            pinLockView.setPinLength(4)
        }
    }

    /**
     * Re-locks the screen after it comes back to the foreground, unless a viewer was just opened.
     * With no stored PIN only the titles change; with one, the PIN pad replaces the list.
     */
    fun showPinPrompt() {
        if (isOpeningFile) {
            isOpeningFile = false
            return
        }
        if (prefs.preferences.getString("dbPin", "") == "") {
            binding?.apply {
                pinTitle.setText(
                    getString(R.string.choose_a_pin)
                )
            }
            binding?.apply {
                toolbar.setTitle(getString(R.string.choose_a_pin))
            }
        } else {
            binding?.apply {
                pinTitle.setText(
                    getString(R.string.enter_pin)
                )
            }
            binding?.apply {
                toolbar.setTitle(getString(R.string.enter_your_pin))
                pinLayout.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        }
        // Any partly finished setup, change or wrong-PIN count is abandoned here.
        attemptCount = 0
        isSettingPin = false
        isLockedOut = false
        // The entered digits are cleared 300 ms later, not immediately.
        Handler(Looper.getMainLooper()).postDelayed({ resetPinView() }, 300)
    }

    /**
     * Compares the visible recovery field with the stored value: forgetAnswer for
     * "QuestionAnswer", otherwise dbEmail. The comparison is exact and case-sensitive; a match
     * calls openAfterUnlock, and a mismatch sets an error on the field.
     */
    fun checkRecoveryAnswer() {
        try {
            if (prefs.preferences.getString("passwordRetrieveType", "")
                    == "QuestionAnswer"
            ) {
                val editable = binding?.recoveryAnswerInput?.text
                val str = editable?.toString() ?: ""
                if (str == prefs.preferences.getString("forgetAnswer", "")) {
                    openAfterUnlock()
                } else {
                    binding?.recoveryAnswerLayout?.error =
                        getString(R.string.wrong_answer)
                }
            } else {
                val str2 = prefs.preferences.getString(
                    "dbEmail",
                    ""
                )
                val mess =
                    binding?.recoveryEmailInput?.text?.toString() ?: ""
                if (str2 == mess) {
                    openAfterUnlock()
                } else {
                    binding?.recoveryEmailLayout?.error =
                        getString(R.string.wrong_email_addr)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts the email only if it is non-empty and matches Patterns.EMAIL_ADDRESS. It then saves
     * the email, saves tempPin as dbPin and the retrieve type "email", and finishes setup.
     */
    fun saveRecoveryEmail() {
        val str =
            binding?.emailInput?.text?.toString() ?: ""
        if (!TextUtils.isEmpty(str) && Patterns.EMAIL_ADDRESS.matcher(str)
                .matches()
        ) {
            binding?.emailInput?.setText(null)
            prefs.putString("dbEmail", str)
            // This is where a first PIN is actually persisted; before it, dbPin stays unset and
            // the first-time flow would start over.
            prefs.putString("dbPin", tempPin)
            prefs.putString("passwordRetrieveType", "email")
            resetAfterRecovery()
        } else {
            binding?.emailLayout?.error =
                getString(R.string.invalid_email)
        }
    }

    /**
     * Both question and answer need at least 4 characters, and the question is checked first. For
     * example, "Pet?" with "cat" passes the question and fails the answer, so only answerLayout
     * shows the error.
     */
    fun saveSecurityQuestion() {
        val str =
            binding?.questionInput?.text?.toString() ?: ""
        val str2 =
            binding?.answerInput?.text?.toString() ?: ""
        if (str.length < 4) {
            binding?.questionLayout?.error =
                getString(R.string.error_too_short)
        } else if (str2.length < 4) {
            binding?.answerLayout?.error =
                getString(R.string.error_too_short)
        } else {
            binding?.questionInput?.setText(null)
            binding?.answerInput?.setText(null)
            // Saves the question, the answer and tempPin as dbPin, marks recovery as
            // "QuestionAnswer", then finishes setup.
            prefs.putString("passwordRetrieveType", "QuestionAnswer")
            prefs.putString("forgetQuestion", str)
            prefs.putString("forgetAnswer", str2)
            prefs.putString("dbPin", tempPin)
            resetAfterRecovery()
        }
    }

    /**
     * Shows the close and delete buttons and hides the action card, matching the state
     * onStatusChanged sets for a non-empty selection.
     */
    fun showPinLayout() {
        binding?.apply {
            closeButton.visibility = View.VISIBLE
        }
        binding?.apply {
            deleteButton.visibility = View.VISIBLE
        }
        binding?.apply {
            actionCard.visibility = View.GONE
        }
    }

    /**
     * Hides the PIN pad and shows the list. This only runs while the fragment is attached and its
     * activity is neither finishing nor destroyed; exceptions are printed and swallowed.
     */
    fun openAfterUnlock() {
        val callback: (Activity) -> Unit = {
            binding?.apply {
                pinLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }

        val activity = activity
        if (activity != null && isAdded && !isDetached) {
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    callback(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
