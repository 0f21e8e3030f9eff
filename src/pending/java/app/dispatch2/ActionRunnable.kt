package app.dispatch2

import ads.PrefsHolder
import android.app.Activity
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.p1
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.A_2
import androidx.lifecycle.P_2
import androidx.lifecycle.n_2
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.work.CoroutineWorker
import app.actions.PollState
import app.actions.PollTask
import app.dispatch.DispatchRunnable
import app.dispatch.PlayerListener
import app.ui.HistoryFragment
import app.ui.TwitterActivityAction
import app.ui.TwitterFragment
import camera.FocusCallback
import codec.CodecCallback
import com.airbnb.lottie.E_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.BarcodeView
import com.teldeto.allsocial.fastsave.activity.ActivityXLogin
import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioEditShare
import databinding.InputDialogBinding
import executors.TaskExecutor
import io.StreamUtils
import jobs.PendingJob
import keys.KeysSerializer
import metadata.KeyValueMap
import metadata.MetadataStore
import scan.ScanViewHolder
import scanner.BarcodeViewHelper
import tasks.TaskLauncher
import tracking.UsageCounter
import video.SurfaceVideoView
import views.ViewUpdater
import java.io.ByteArrayInputStream
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several posted tasks against [target]; [kind] selects which one.
 */
class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Each branch casts target to its own type, so a mismatched kind and target pair fails with
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as ProgressDialogHolder
                // Listeners are notified before they are released, so none can be dropped before
                // it sees the state.
                holder.notifyListeners(holder.currentState(), 1028, CrashCounter(3))
                holder.listeners.release()
            }
            1 -> {
                val launcher = target as TaskLauncher
                val task = DispatchRunnable(launcher, 12)
                (launcher.executor as TaskExecutor).execute(task)
            }
            2 -> {
                val task = target as PollTask
                // 300000 ms is five minutes. Resetting elapsedMs to zero means the next expiry
                // needs another full five minutes.
                if (task.elapsedMs >= 300000) {
                    (task.session.state as PollState).expired = true
                    task.elapsedMs = 0
                }
            }

            3 -> {
                val timeBarConstant = DefaultTimeBar.l0
                (target as DefaultTimeBar).d(false)

            }

            4 -> {
                (target as ViewUpdater).update()
            }

            5 -> {
                (target as PlayerView).invalidate()
            }

            6 -> {
                ActivityXLogin.handleCookies(target as ActivityXLogin)
            }

            7 -> {

                val activity = target as ChangeDownloadLocationActivity
                val binding = activity.binding
                if (binding != null) {
                    // 66 is View.FOCUS_RIGHT, so this scrolls the path view to its right edge. It
                    // does nothing when the binding or scroll view is null.
                    val scrollView = binding.pathScrollView as HorizontalScrollView?
                    if (scrollView != null) {
                        scrollView.fullScroll(66)
                    }
                }
            }

            8 -> {

                val defaultValue = ChangeDownloadLocationActivity.defaultValue
                val binding = target as InputDialogBinding
                val root: View = binding.rootView as ConstraintLayout
                // A failure from the input method service is printed rather than thrown, so the
                // input field below still gets focus.
                try {
                    val systemService = root.context.getSystemService("input_method")
                    (systemService as InputMethodManager).toggleSoftInput(2, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (binding.inputField as TextInputEditText).requestFocus()
            }

            9 -> {
                val sharedText = MainActivity.hasSharedText
                val activity = target as MainActivity
                // "en" is used both when the prefs are null and when the key is missing.
                val country = PrefsHolder.prefs
                    ?.getString("isLanguageWebBrowserInstaDownload", "en") ?: "en"
                val locale = Locale(country)
                // The default locale changes for the whole process, but the configuration update
                // only touches this activity's resources.
                Locale.setDefault(locale)
                val configuration = Configuration(activity.resources.configuration)
                configuration.setLocale(locale)
                activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
            }

            10 -> {

                val callback = target as CodecCallback
                // All pendingCount changes happen under callback.lock, and nothing changes once
                // shutDown is set.
                synchronized(callback.lock) {
                    if (!callback.shutDown) {
                        callback.pendingCount -= 1L
                        // Flush happens only when the count reaches exactly zero. Going below zero
                        // records an IllegalStateException in pendingError instead of flushing.
                        if (callback.pendingCount <= 0L) {
                            if (callback.pendingCount < 0L) {
                                IllegalStateException().also { exception ->
                                    synchronized(callback.lock) {
                                        callback.pendingError = exception
                                    }
                                }
                            } else {
                                callback.flush()
                            }
                        }
                    }
                }
            }

            11 -> {
                BarcodeViewHelper.refresh((target as ScanViewHolder).barcodeView as BarcodeView)
            }

            12 -> {
                val controller = (target as FocusCallback).controller
                controller.focusing = false
                controller.scheduleFocus()

            }

            13 -> {
                val activity = target as ActivityBioEditShare
                // Both clicks happen only when openEditorOnStart is set. The binding is read again
                // before the second click, and either click is skipped when its view is null.
                if (activity.openEditorOnStart) {

                    val binding = activity.binding
                    if (binding != null) {
                        val editLayout: View? = binding.editLayout as LinearLayout?
                        if (editLayout != null) {
                            editLayout.performClick()

                        }
                    }
                    val currentBinding = activity.binding
                    if (currentBinding != null) {
                        val editText: View? = currentBinding.editText as EditText?
                        if (editText != null) {
                            editText.performClick()
                        }
                    }
                }
            }

            14 -> {
                (target as CarouselLayoutManager).E0()
            }

            15 -> {

                // The queued write is cleared first, so a new change made after this point queues
                // a fresh write.
                val serializer = target as KeysSerializer
                (serializer.queuedWrite as AtomicReference<Any?>).set(null)
                var map: Map<*, *>? = null
                synchronized(serializer) {
                    // Only a marked reference yields a snapshot. Clearing the mark afterwards
                    // means a repeat run with no new change writes nothing.
                    if ((serializer.keysRef as AtomicMarkableReference<*>).isMarked) {
                        val keys =
                            (serializer.keysRef as AtomicMarkableReference<*>).reference as KeyValueMap
                        synchronized(keys) {
                            // The copy is made under the keys lock so the map cannot change
                            // mid-copy. The write below then uses the unmodifiable copy, outside
                            // both locks.
                            map = Collections.unmodifiableMap(
                                HashMap(
                                    keys.data
                                )
                            )
                        }
                        val reference = serializer.keysRef as AtomicMarkableReference<KeyValueMap>
                        reference.set(reference.reference as KeyValueMap, false)
                    }
                }
                if (map != null) {
                    val owner = serializer.owner as p1
                    (owner.u as MetadataStore).writeKeys(
                        owner.w as String,
                        map,
                        serializer.internal
                    )
                }
            }

            16 -> {

                (target as PendingJob).start()

            }

            17 -> {
                val counter = target as UsageCounter
                val remaining = counter.count - 1
                counter.count = remaining
                // The listener fires when the count drops to zero. A count below zero throws
                // instead, with the count as the message.
                if (remaining <= 0) {
                    if (counter.count < 0) {
                        throw IllegalStateException(counter.count.toString() + "")
                    }
                    counter.listener.onReleased()
                }


            }

            18 -> {
                val view = target as SurfaceVideoView
                val surface: Surface? = view.surface
                // Outputs are detached from every listener's player before the surface and texture
                // are released. Both fields are then nulled so a later run releases nothing twice.
                if (surface != null) {
                    for (listener in view.surfaceListeners as CopyOnWriteArrayList<PlayerListener>) {
                        listener.player.setVideoOutput(null)
                    }
                }
                val surfaceTexture: SurfaceTexture? = view.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                view.surfaceTexture = null
                view.surface = null
            }

            19 -> {

                val fragment = target as HistoryFragment
                val mainActivity = fragment.requireActivity() as MainActivity
                val fragmentManager = mainActivity.q()
                val transaction = androidx.fragment.app.a_2(fragmentManager)

                // The transaction is built and committed only when D() returns a positive count.
                if (fragmentManager.D() > 0) {
                    transaction.e(2130772026, 2130772027, 0, 0)
                    transaction.j(fragment)
                    transaction.g(true)
                    fragmentManager.O()
                }

            }

            20 -> {
                val fragment = target as TwitterFragment
                val action = TwitterActivityAction(fragment, 0)
                val activity: Activity? = fragment.activity
                if (activity != null) {
                    // Nothing runs if the fragment is not added, is detached, or its activity is
                    // finishing or destroyed. Exceptions from the action are printed, not
                    // propagated.
                    if (!(fragment.isAdded && !fragment.isDetached)) {
                        return
                    } else {
                        try {
                            if (activity.isFinishing || activity.isDestroyed) {
                                return
                            } else {
                                action.invoke(activity)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

            21 -> {
                val owner = target as P_2
                val resumed = owner.u
                val registry: A_2 = owner.y
                // ON_PAUSE is dispatched before ON_STOP. The stop branch also requires v, which
                // the pause branch sets in the same run.
                if (resumed == 0) {
                    owner.v = true
                    registry.e(n_2.ON_PAUSE)
                }
                if (owner.t == 0 && owner.v) {
                    registry.e(n_2.ON_STOP)
                    owner.w = true
                }

            }

            22 -> {

                CoroutineWorker.a(target as CoroutineWorker)

            }

            23 -> {

                StreamUtils.closeQuietly(target as ByteArrayInputStream)
            }

            24 -> {
                (target as E_2).c()

            }

            25 -> {

                DateSelector.h(target as EditText)

            }

            26 -> {
                val settleTask = target as com.google.android.material.bottomsheet.e_2
                settleTask.c = false
                val behavior = settleTask.e as SideSheetBehavior
                val dragHelper = behavior.i
                // While the drag helper is settling, the task runs again with b. Otherwise the
                // behavior is moved to b only when h equals 2.
                if (dragHelper != null && dragHelper.isSettling()) {
                    settleTask.a(settleTask.b)
                } else if (behavior.h == 2) {
                    behavior.x(settleTask.b)
                }

            }

            27 -> {
                val delegate = target as com.google.android.material.textfield.c_2
                delegate.t(true)

            }

            28 -> {
                val delegate = target as com.google.android.material.textfield.h_2
                // The popup state is read once and used both for t and for m, so the two stay
                // consistent.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }

            else -> {
                (target as TextInputLayout).w.requestLayout()
            }
        }

    }
}
