/*
 * Backs a RecyclerView list in one of two modes fixed by the constructor: mode 0 shows local media
 * files for a MediaActivity, and mode 1 shows ImageStream entries with checkboxes. In mode 0 each
 * bind resets the row, tags its view with the File and launches background jobs for the size and
 * date text and for video thumbnails. Those jobs write only to a holder whose tag still matches,
 * so recycled rows do not receive stale results. Images load through Glide, and onViewRecycled
 * cancels those loads. In mode 1 the checked state comes from a set of adapter positions held in
 * host.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.click.ClickListener
import app.splash.ClickHandler
import binding.ItemViewBinding
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.q_2
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.MediaActivity
import com.teldeto.allsocial.fastsave.model.twitterGraph.ImageStream
import java.io.File
import java.util.LinkedHashSet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ButtonIdBuilder

class MediaAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    // MediaActivity in mode 0, set of selected positions in mode 1
    var host: Any? = null
    /**
     * Writing extra also stores the value in selectionListener, so both names refer to one object;
     * assigning selectionListener directly leaves extra unchanged.
     */
    var extra: Any? = null
        set(value) {
            field = value
            selectionListener = value
        }

    // Mode 1 under the names the Java readers use: the selection set (the same object as host)
    // and the selection listener (the same object as extra).
    @JvmField var checkedSet: Any? = null
    @JvmField var selectedPositions: Any? = null
    @JvmField var selectionListener: Any? = null

    // 0 lists local media files, 1 lists selectable image streams
    val mode: Int

    /**
     * Mode 0 leaves host null, so the caller must assign the MediaActivity before the first bind
     * or recycle, because both cast host to it and fail on null.
     */
    constructor(config: DiffUtil.ItemCallback<Any>) : super(config) {
        mode = 0
    }

    /**
     * Mode 1 creates one LinkedHashSet and shares it through host, checkedSet and
     * selectedPositions, so an insertion made through any of these names is seen by the bind.
     */
    constructor() : super(DiffItemCallback(2)) {
        mode = 1
        host = LinkedHashSet<Int>()
        checkedSet = host
        selectedPositions = host
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(mode){
            0 -> {
                val largeFile = currentList[position] as File
                val binder = (holder as ConstraintItemHolder).binding
                (binder.w as AppCompatTextView).text = largeFile.name
                val thumb = binder.v as ShapeableImageView
                // The placeholder goes in first, so a recycled view never keeps the previous
                // file's image while the new one loads.
                thumb.setImageResource(R.drawable.download__magician)
                (binder.x as AppCompatTextView).text = ""
                // The jobs below show their result only while the holder still shows this file.
                holder.itemView.tag = largeFile

                CoroutineScope(Dispatchers.IO).launch {
                    loadFileInfo(largeFile, holder)
                }

                val host = host as MediaActivity
                // Lowercasing with Locale.ROOT makes "CLIP.MP4" match "mp4" on any device locale;
                // files with other extensions keep the placeholder.
                val extStr = largeFile.extension.lowercase(Locale.ROOT)
                when(extStr){
                    "avi", "mkv", "mp4" -> CoroutineScope(Dispatchers.IO).launch {
                        loadThumbnail(largeFile, host, holder)
                    }
                    "gif", "jpg", "png", "jpeg" -> {
                        // Glide rejects requests for a destroyed activity, so no load starts once
                        // the host is finishing, and the placeholder stays.
                        if(!host.isFinishing){
                            // The thumbnail request decodes at a tenth of the target size, e.g.
                            // about 20 px for a 200 px view, and shows until the full image
                            // arrives.
                            val thumbnailRequest = Glide.with(host).`as`(Drawable::class.java).sizeMultiplier(0.1f)
                            Glide.with(host).`as`(Drawable::class.java).load(largeFile).thumbnail(thumbnailRequest).placeholder(R.drawable.download__magician).into(thumb)
                        }
                    }
                    else -> thumb.setImageResource(R.drawable.download__magician)
                }

                holder.itemView.setOnClickListener(ClickHandler(13, this, largeFile))
            }
            else -> {
                holder as ConstraintViewHolder
                val socialNetwork = currentList[position] as ImageStream
                val hostS = host as LinkedHashSet<Int>
                // Selection is keyed by adapter position, not by stream, so a row is checked
                // whenever its position is in the set.
                val boolean = hostS.contains(position)

                // The previous bind's listener is detached before the check state is set.
                (holder.binding.checkbox as MaterialCheckBox).setOnCheckedChangeListener(null)

                // Streams with a length of 0 or less show the placeholder and no size; the
                // listeners below are still attached.
                if (socialNetwork.length > 0) {
                    val binding = holder.binding
                    view@ run {
                        val v: View = holder.itemView
                        Glide.with(v.context).load(socialNetwork.url).placeholder(R.drawable.download__magician)
                            .into(binding.thumbnail as ShapeableImageView)
                        (binding.size as AppCompatTextView).text = Formatter.formatFileSize(v.context, socialNetwork.length)
                        (binding.checkbox as MaterialCheckBox).isChecked = boolean
                    }
                } else {
                    // Clearing drops any earlier Glide load still pending for this recycled view,
                    // so that load cannot replace the placeholder later.
                    Glide.with(holder.itemView.context).clear(holder.binding.thumbnail as ShapeableImageView)
                    (holder.binding.thumbnail as ShapeableImageView).setImageResource(R.drawable.download__magician)
                    (holder.binding.size as AppCompatTextView).text = ""
                    (holder.binding.checkbox as MaterialCheckBox).isChecked = boolean
                }

                // Listeners are attached only after isChecked is set, so setting the state for
                // this bind fires no CheckChangeListener, old or new.
                holder.itemView.setOnClickListener(ClickListener(this@MediaAdapter, position, 6))
                (holder.binding.checkbox as MaterialCheckBox).setOnCheckedChangeListener(CheckChangeListener(this@MediaAdapter, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(mode){
            0 -> {
                val view = ButtonIdBuilder.inflate(parent, R.layout.download__horde, parent, false)
                // missingId always names the next view to look up, and the first failed lookup
                // ends the nesting and is the ID the exception reports. For example, a layout with
                // a thumbnail but no title reports the resource name of R.id.title.
                var missingId = R.id.thumbnail
                val thumbnail = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.thumbnail)
                if (thumbnail != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                    if (title != null) {
                        missingId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subtitle)
                        if (subtitle != null) {
                            return ConstraintItemHolder(q_2(view as ConstraintLayout, thumbnail, title, subtitle, 7))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val placeHome = ButtonIdBuilder.inflate(parent, R.layout.archive_required, parent, false)
                var missingId = R.id.checkbox
                val checkbox = ViewBindings.findChildViewById<MaterialCheckBox>(placeHome, R.id.checkbox)
                if (checkbox != null) {
                    missingId = R.id.image_thumb
                    val thumbnail = ViewBindings.findChildViewById<ShapeableImageView>(placeHome, R.id.image_thumb)
                    if (thumbnail != null) {
                        missingId = R.id.size
                        val size = ViewBindings.findChildViewById<AppCompatTextView>(placeHome, R.id.size)
                        if (size != null) {
                            return ConstraintViewHolder(ItemViewBinding(placeHome as ConstraintLayout, checkbox,
                                thumbnail, size, 7))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + placeHome.resources.getResourceName(missingId))
            }
        }
    }
    /**
     * Only mode 0 clears Glide here; mode 1 rows are reset by the next bind's load or clear.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when(mode){
            0 -> {
                val binding = (holder as ConstraintItemHolder).binding
                val host = host as MediaActivity
                Glide.with(host as Context).clear(binding.v as ShapeableImageView)
            }
            else -> return
        }
    }
}
