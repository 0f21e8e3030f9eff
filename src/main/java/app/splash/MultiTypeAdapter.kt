/*
 * Drives a RecyclerView for one of several row kinds, fixed per instance by viewType. Each
 * constructor stores the row list and any callback in the untyped items and data fields.
 * getItemCount reads the size from whichever field holds the rows, onCreateViewHolder inflates and
 * checks the layout for that kind, and onBindViewHolder casts the holder and row back and fills
 * the views. Clicks go to listener objects that carry this adapter, the holder or position, often
 * the row, and a small integer code. Because every branch casts, the stored list, its element type
 * and the holder class must all match the viewType chosen at construction.
 */
package app.splash

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.p1
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.model.Bookmark
import com.teldeto.allsocial.fastsave.model.Directory
import com.teldeto.allsocial.fastsave.model.GenericModel
import com.teldeto.allsocial.fastsave.model.HashTagCategory
import com.teldeto.allsocial.fastsave.model.HashtagSubCategory
import com.teldeto.allsocial.fastsave.model.History
import com.teldeto.allsocial.fastsave.model.LanguageModel
import com.teldeto.allsocial.fastsave.model.MenuItems
import com.teldeto.allsocial.fastsave.model.ModelCaption
import com.teldeto.allsocial.fastsave.model.ModelTray
import com.teldeto.allsocial.fastsave.model.NewTabs
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelFacebookStory
import java.io.IOException
import java.util.ArrayList
import app.adapter.AdapterClickListener as ActionClickListener
import adapter.BookmarkClickListener
import app.adapter.HeaderViewHolder as BookmarkViewHolder
import app.adapter.SimpleCardHolder as FacebookStoryViewHolder
import app.adapter.ConstraintBindingHolder as GenericViewHolder
import adapter.HashtagSubCategoryInterface
import app.adapter.ConstraintBindingHolder as HashtagSubCategoryViewHolder
import app.adapter.HistoryClickListener
import app.adapter.HeaderViewHolder as HistoryViewHolder
import app.adapter.LinearViewHolder as LanguageViewHolder
import app.adapter.CardViewHolder as MenuItemViewHolder
import app.adapter.TabClickListener
import app.adapter.LayoutBindingHolder as TabViewHolder
import app.adapter.OwnerCardHolder as TrayViewHolder
import app.adapter.HistoryClickListener as UrlClickListener
import app.adapter.ItemViewHolder as UrlViewHolder
import dialog.DialogBinding as ImageTextBinding
import app.binding.ActivityPreviewBinding as RowBinding
import app.adapter.ConstraintBindingHolder as CaptionViewHolder
import dialog.DialogBinding as CategoryBinding
import binding.ConstraintItemBinding as CaptionBinding
import hashtag.HashTagCategoryInterface
import app.adapter.SimpleCardHolder as HashTagCategoryViewHolder
import androidx.appcompat.widget.p1 as HistoryBinding
import binding.ConstraintItemBinding as BulletBinding
import binding.EmptyStateBinding as MenuBinding
import binding.ConstraintItemBinding as TagBinding
import app.folder.FolderItemBinding as UrlBinding
import app.click.ClickListener as PositionClickListener
import web.WebUtils

/**
 * One adapter class for several lists; [viewType] selects which list it serves.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction, this picks the row source, the layout and the bind logic. 0 is
     * directories, 1 hashtag sub-categories, 2 Facebook stories, 3 tray users, 4 bookmarks, 5 menu
     * items, 6 history, 7 languages, 8 generic bullets, 9 URLs, 10 tabs and 12
     * captions. Any other value, including 13, is hashtag categories.
     */
    val viewType: Int
    /**
     * For most kinds this holds the row list, which getItemCount and onBindViewHolder cast to
     * ArrayList. The hashtag constructors put their listener here instead and keep the rows in
     * data. It stays null only after the (viewType, same) constructor.
     */
    @JvmField var items: Any? = null
    /**
     * Holds the row list for type 1 and the else types, and an
     * arbitrary callback for the other constructors.
     */
    @JvmField var data: Any? = null

    /**
     * Starts with an empty row list and no callback, so the list shows zero rows until items is
     * replaced or filled and the adapter is notified.
     */
    constructor(viewType: Int) : super() {
        this.viewType = viewType
        items = ArrayList<Any>()
    }

    /**
     * Leaves both items and data null, so the caller must assign the row field before the
     * RecyclerView first asks for a count; otherwise the cast in getItemCount fails. The flag
     * argument is not read.
     */
    constructor(viewType: Int, same: Boolean) : super() {
        this.viewType = viewType
    }

    /**
     * The rows go into data and the listener into items, the reverse of the general constructor;
     * getItemCount and the type 1 bind read data for exactly this reason.
     */
    constructor(hashtagSubCategoryList: List<*>, subListAdapterListener: HashtagSubCategoryInterface) : super() {
        this.viewType = 1
        this.data = hashtagSubCategoryList
        this.items = subListAdapterListener
    }

    /**
     * Type 13 has no branch of its own and falls into the else branches, which, as with type 1,
     * read the rows from data.
     */
    constructor(hashTagCategoryList: List<*>, listAdapterListener: HashTagCategoryInterface) : super() {
        this.viewType = 13
        this.data = hashTagCategoryList
        this.items = listAdapterListener
    }

    /**
     * The callback is kept in data untyped, and items starts empty; for type 0, getItemCount
     * counts items, so rows must be added there later.
     */
    constructor(callback: kotlin.jvm.functions.Function1<*, *>) : super() {
        this.viewType = 0
        this.data = callback
        items = ArrayList<Any>()
    }

    /**
     * The general form: the row list goes into items and the callback into data. With viewType 1
     * or any value above 12, the rows would instead be expected in data, so this form suits only
     * the items-counted types.
     */
    constructor(items: ArrayList<*>, callback: Any?, viewType: Int) : super() {
        this.viewType = viewType
        this.items = items
        this.data = callback
    }

    // Type 11 (an address list) was cut: nothing builds it, and its four row actions are missing.

    /**
     * The rows become a copy of [list] (the search screen's suggestions, type 9) and are redrawn.
     */
    fun submitList(list: List<Any?>) {
        // Copying means later edits to the caller's list do not reach the adapter unless
        // submitList is called again. notifyDataSetChanged then rebinds every visible row, with no
        // per-item diff.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * Types 1 and else count data, and every other type counts items.
     */
    override fun getItemCount(): Int {
        // Each branch repeats the same cast so that the field holding the rows matches the
        // constructor used. For example, an adapter built with the hashtag sub-category
        // constructor reports data.size, while one built with (list, callback, 4) reports
        // items.size.
        return when (viewType) {
            0 -> (items as ArrayList<*>).size
            1 -> (data as List<*>).size
            2 -> (items as ArrayList<*>).size
            3 -> (items as ArrayList<*>).size
            4 -> (items as ArrayList<*>).size
            5 -> (items as ArrayList<*>).size
            6 -> (items as ArrayList<*>).size
            7 -> (items as ArrayList<*>).size
            8 -> (items as ArrayList<*>).size
            9 -> (items as ArrayList<*>).size
            10 -> (items as ArrayList<*>).size
            12 -> (items as ArrayList<*>).size
            else -> (data as List<*>).size
        }
    }

    /**
     * No branch overrides the default, so the RecyclerView base implementation is always used,
     * which returns RecyclerView.NO_ID for every position.
     */
    override fun getItemId(position: Int): Long {
        when (viewType) {
            else -> return super.getItemId(position)
        }
    }

    /**
     * For tab lists, each position reports its own view type, so RecyclerView never reuses a tab
     * row's holder at a different position. All other kinds share the default type 0.
     * onCreateViewHolder ignores this value either way.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewType) {
            10 -> return position
            else -> return super.getItemViewType(position)
        }
    }

    /**
     * Every branch indexes the stored list with the position it is given (types 5 and 8 use
     * bindingAdapterPosition instead) and then rewires click listeners on every bind. Recycled
     * views therefore always point at the current row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The cast to ArrayList<Directory> is unchecked, so a wrong element type only
                // fails when a property is read below.
                val model = (items as ArrayList<Directory>)[position]
                with((holder as DirectoryViewHolder).binding) {
                    (trailingView as AppCompatTextView).text = model.name
                    (textView as AppCompatTextView).text = model.extraDetailsLine
                    // Only the row whose name exactly equals this string shows the extra icon.
                    // Every other row hides it explicitly, so a recycled view never keeps the icon
                    // from a previous row.
                    if (model.name == "All Videos Downloader") {
                        (iconView as AppCompatImageView).visibility = View.VISIBLE
                    } else {
                        (iconView as AppCompatImageView).visibility = View.GONE
                    }
                    (leadingView as ConstraintLayout).setOnClickListener(ClickHandler(4, this@MultiTypeAdapter, model))
                }
            }
            1 -> {
                // Rows come from data, where the sub-category constructor stored them, not from
                // items.
                val category = (data as List<HashtagSubCategory>)[position]
                val binding = (holder as HashtagSubCategoryViewHolder).binding
                (binding.textView as AppCompatTextView).text = category.tagName
                (binding.root as ConstraintLayout).setOnClickListener(ClickHandler(6, this, category))
            }
            2 -> {
                val storyHolder = holder as FacebookStoryViewHolder
                val item = (items as ArrayList<ModelFacebookStory>)[position]
                // The story's dp value is loaded into the round image with Glide's default
                // options, tied to the row's context.
                val request = Glide.with(storyHolder.itemView.context).load(item.dp)
                val binding = storyHolder.binding
                request.into(binding.image as ShapeableImageView)
                // A null name is treated as empty so that the length check below cannot fail.
                var name = item.name
                if (name == null) {
                    name = ""
                }
                // Names longer than 10 characters are cut to their first 9 plus an ellipsis. For
                // example, "Christopher" (11 characters) becomes "Christoph...", while "Alexandra"
                // (9 characters) is shown as is.
                if (name.length > 10) {
                    name = name.substring(0, 9) + "..."
                }
                (binding.label as TextView).text = name
                (binding.image as ShapeableImageView).setOnClickListener(ClickHandler(8, this, item))
            }
            3 -> {
                val trayHolder = holder as TrayViewHolder
                // The label shows model.user.full_name, and the picture comes from
                // model.user.profile_pic_url, so every tray row needs a non-null user.
                val model = (items as ArrayList<ModelTray>)[position]
                with(trayHolder.binding) {
                    (label as TextView).text = model.user.full_name
                }
                trayHolder.itemView.apply {
                    // The request with sizeMultiplier 0.2 is passed as a thumbnail. Glide first
                    // shows a copy at one fifth of the target size, then replaces it with the full
                    // image.
                    val thumbnail = Glide.with(context).asDrawable().sizeMultiplier(0.2f)
                    Glide.with(context)
                        .load(model.user.profile_pic_url)
                        .thumbnail(thumbnail)
                        .into(trayHolder.binding.image as ShapeableImageView)
                    // The holder's owner (the adapter that built it in onCreateViewHolder) is
                    // passed with the holder, the tray row and code 4.
                    setOnClickListener(app.splash.ActionClickListener(trayHolder.owner, trayHolder, model, 4))
                }
            }
            4 -> {
                val bookmarkHolder = holder as BookmarkViewHolder
                // Bookmark lists mix String section headers with Bookmark rows, so each item is
                // type-checked before being shown.
                val item = (items as ArrayList<*>)[position]
                with(bookmarkHolder.weavingHeader) {
                    // A header shows only the y text and hides the v container. A bookmark does
                    // the reverse. An item of any other type changes no visibility and keeps what
                    // the recycled views last showed.
                    if (item is String) {
                        (y as AppCompatTextView).text = item
                        (y as AppCompatTextView).visibility = View.VISIBLE
                        (v as ConstraintLayout).visibility = View.GONE
                    } else if (item is Bookmark) {
                        (y as AppCompatTextView).visibility = View.GONE
                        (v as ConstraintLayout).visibility = View.VISIBLE
                        val bookmark = item as Bookmark
                        (z as AppCompatTextView).text = bookmark.tabHostName
                        (A as AppCompatTextView).text = bookmark.hostUrl
                        // The favicon is looked up from the bookmark's host URL, not from a stored
                        // image.
                        WebUtils.loadFavicon(x as AppCompatImageView, bookmark.hostUrl)
                    }

                    (v as ConstraintLayout).setOnClickListener(
                        BookmarkClickListener(this@MultiTypeAdapter, bookmarkHolder, 0)
                    )
                    (w as AppCompatImageView).setOnClickListener(
                        BookmarkClickListener(this@MultiTypeAdapter, bookmarkHolder, 1)
                    )
                }
            }
            5 -> {
                val menuHolder = holder as MenuItemViewHolder
                // Unlike most branches, this reads the row by bindingAdapterPosition, which is the
                // holder's current position in this adapter.
                val menuItem = (items as ArrayList<MenuItems>)[menuHolder.bindingAdapterPosition]
                with(menuHolder.binding) {
                    (nameView as AppCompatTextView).text = menuItem.itemName
                    val itemIcon = menuItem.itemIcon
                    // A null icon leaves the image view as it was, so a recycled card can keep the
                    // previous row's icon.
                    if (itemIcon != null) {
                        (iconView as AppCompatImageView).setImageResource(itemIcon)
                    }
                    (card as MaterialCardView).setOnClickListener(
                        ClickHandler(
                            10,
                            this@MultiTypeAdapter,
                            menuHolder
                        )
                    )
                }
            }
            6 -> {
                with((holder as HistoryViewHolder).weavingHeader) {
                    // History lists use the same header/row layout as bookmarks: a String item is
                    // a section header, and anything else is cast to History. A non-String item
                    // that is not a History fails at the cast below.
                    if ((items as ArrayList<*>)[position] is String) {
                        (y as AppCompatTextView).visibility = View.VISIBLE
                        (v as ConstraintLayout).visibility = View.GONE
                        val text = (items as ArrayList<*>)[position].toString()
                        (y as AppCompatTextView).text = text
                    } else {
                        val history = (items as ArrayList<*>)[position] as History
                        (y as AppCompatTextView).visibility = View.GONE
                        (v as ConstraintLayout).visibility = View.VISIBLE
                        (z as AppCompatTextView).text = history.tabHostName
                        (A as AppCompatTextView).text = history.hostUrl
                        // As in the bookmark branch, the title, URL and favicon all come from the
                        // history entry's host name and URL.
                        WebUtils.loadFavicon(x as AppCompatImageView, history.hostUrl)
                    }
                    (v as ConstraintLayout).setOnClickListener(
                        BookmarkClickListener(this@MultiTypeAdapter, holder, 0)
                    )
                    (w as AppCompatImageView).setOnClickListener(
                        BookmarkClickListener(this@MultiTypeAdapter, holder, 1)
                    )
                }
            }
            7 -> {
                val languageHolder = holder as LanguageViewHolder
                val model: LanguageModel = (items as ArrayList<LanguageModel>)[position]
                val binding = languageHolder.binding
                (binding.label as AppCompatTextView).isSelected = true
                (binding.label as AppCompatTextView).text = model.name
                val flagView = binding.image as AppCompatImageView
                // The border background marks the chosen language. Both cases set a background
                // explicitly, so recycling never carries a border over to another row.
                if (model.isSelected) {
                    flagView.setBackgroundResource(R.drawable.circle_white_border_bg_small)
                } else {
                    flagView.setBackgroundResource(R.drawable.circle_transparent_bg_small)
                }
                val flag = model.flag
                // A null flag resource leaves the previous image in place.
                if (flag != null) {
                    flagView.setImageResource(flag)
                }
                // The listener receives the adapter, the bound position, the language row and code
                // 0.
                languageHolder.itemView.setOnClickListener(
                    ActionClickListener(
                        this,
                        position,
                        model,
                        0
                    )
                )
            }
            8 -> {
                val genericHolder = holder as GenericViewHolder
                // The model is read at bindingAdapterPosition, but the click listener below is
                // given the position argument. The two are the same whenever this bind follows a
                // normal layout pass.
                val model = (items as ArrayList<GenericModel>)[genericHolder.bindingAdapterPosition]
                (genericHolder.binding.textView as AppCompatTextView).text = model.name
                // Generic bullet rows pass only the position with code 4, not the model.
                genericHolder.itemView.setOnClickListener(PositionClickListener(this, position, 4))
            }
            9 -> {
                val urlHolder = holder as UrlViewHolder
                // Suggestions are History entries, whether they arrived through submitList or the
                // constructor.
                val model = (items as ArrayList<*>)[position] as History
                with(urlHolder.binding) {
                    // The favicon and the visible text both come from hostUrl; the entry's host
                    // name is not shown.
                    WebUtils.loadFavicon(icon as AppCompatImageView, model.hostUrl)
                    (title as AppCompatTextView).text = model.hostUrl
                    (check as AppCompatImageView).setOnClickListener(
                        UrlClickListener(this@MultiTypeAdapter, urlHolder, 0)
                    )
                    urlHolder.itemView.setOnClickListener(
                        UrlClickListener(this@MultiTypeAdapter, urlHolder, 1)
                    )
                }
            }
            10 -> {
                val tabHolder = holder as TabViewHolder
                // Tab rows are NewTabs entries. Because getItemViewType returns the position, each
                // tab has its own holder pool.
                val model = (items as ArrayList<*>)[position] as NewTabs
                with(tabHolder.binding) {
                    (z as AppCompatTextView).text = model.hostUrl
                    WebUtils.loadFavicon(x as AppCompatImageView, model.hostUrl)
                    val tabTitle = A as TextView
                    if (model.hostUrl.contains("facebook.com")) {
                        tabTitle.text = "Facebook"
                    } else if (model.hostUrl.contains("dailymotion.com")) {
                        tabTitle.text = "Dailymotion"
                    } else if (model.hostUrl.contains("vimeo.com")) {
                        tabTitle.text = "Vimeo"
                    } else if (model.hostUrl.contains("twitter.com")) {
                        tabTitle.text = "Twitter"
                    } else if (model.hostUrl.contains("instagram.com")) {
                        tabTitle.text = "Instagram"
                    } else if (model.hostUrl.contains("pinterest.com")) {
                        tabTitle.text = "Pinterest"
                    } else if (model.hostUrl.contains("tiktok.com")) {
                        tabTitle.text = "Tiktok"
                    } else if (model.hostUrl.contains("likee.com")) {
                        tabTitle.text = "Likee"
                    } else if (model.hostUrl.contains("www.imdb.com")) {
                        tabTitle.text = "IMDb"
                    } else if (model.hostUrl.contains("ted.com")) {
                        tabTitle.text = "TED"
                    } else if (model.hostUrl.contains("9gag.com")) {
                        tabTitle.text = "9GAG"
                    } else if (model.hostUrl.contains("linkedin.com")) {
                        tabTitle.text = "LinkedIn"
                    } else if (model.hostUrl.contains("fandom.com")) {
                        tabTitle.text = "Fandom"
                    } else if (model.hostUrl.contains("reddit.com")) {
                        tabTitle.text = "Reddit"
                    } else if (model.hostUrl.contains("Home")) {
                        // The "Home" test is case-sensitive and comes only after all the site
                        // checks.
                        tabTitle.text = "Home"
                        tabTitle.text = "Main Screen"
                    } else {
                        // When no substring matches, the tab's own host name is shown.
                        tabTitle.text = model.tabHostName
                    }
                    (y as AppCompatImageView).setOnClickListener(
                        ActionClickListener(this@MultiTypeAdapter, tabHolder, position, 1)
                    )
                    (w as ConstraintLayout).setOnClickListener(
                        TabClickListener(this@MultiTypeAdapter, position, 0)
                    )
                    (v as ImageView).setOnClickListener(
                        TabClickListener(this@MultiTypeAdapter, position, 1)
                    )
                }
            }
            12 -> {
                val captionHolder = holder as CaptionViewHolder
                // Each caption row names an image file inside the app's caption asset folder
                // through its iamge field.
                val mainDataItem = (items as ArrayList<ModelCaption>)[position]
                val binding = captionHolder.binding
                try {
                    // The asset is decoded to a Drawable synchronously on the bind call, and use
                    // closes the stream before Glide receives the result.
                    val assetManager = captionHolder.itemView.context.assets
                    Glide.with(captionHolder.itemView.context)
                        .load(
                            assetManager.open("caption/" + mainDataItem.iamge).use {
                                // A null source name is passed, since the stream comes from an
                                // asset rather than a named file.
                                Drawable.createFromStream(it, null)
                            }
                        )
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.select_language_border_bg)
                        .into(binding.imageView as ShapeableImageView)
                    (binding.root as ConstraintLayout).setOnClickListener(
                        ActionClickListener(this, position, mainDataItem, 4)
                    )
                } catch (e: IOException) {
                    // A missing or unreadable asset lands here. The image is cleared and the click
                    // removed, so a recycled cell does not show or act on the previous caption.
                    e.printStackTrace()
                    Glide.with(captionHolder.itemView.context).clear(binding.imageView as ShapeableImageView)
                    (binding.root as ConstraintLayout).setOnClickListener(null)
                }
            }
            else -> {
                val categoryHolder = holder as HashTagCategoryViewHolder
                // As with type 1, rows are read from data, where the category constructor put
                // them. Any viewType without its own branch, including 13, ends up here.
                val categories = data as List<HashTagCategory>
                // The category icon loads from its url with Glide's defaults.
                Glide.with(categoryHolder.itemView.context).load(categories[position].url)
                    .into(categoryHolder.binding.image as ImageView)
                (categoryHolder.binding.label as TextView).text = categories[position].categoryName
                // Category rows report only the position, with code 10.
                categoryHolder.itemView.setOnClickListener(PositionClickListener(this, position, 10))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is chosen by the adapter's own type, not by the per-item view type.
        when (this.viewType) {
            // Each inflate-and-check branch records in missingId the id it is about to look up. If
            // a lookup returns null, the throw at the end names that id. For example, if text is
            // absent, missingId was set to R.id.text just before the failed check, so the message
            // names R.id.text.
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.local_list_item, parent, false)
                val relRoot = view as ConstraintLayout
                var missingId = R.id.image_folder
                // image_folder is only checked for presence; it is not passed to the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_folder) != null) {
                    missingId = R.id.image_all
                    val imageAll = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_all)
                    if (imageAll != null) {
                        missingId = R.id.text
                        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text)
                        if (textView != null) {
                            missingId = R.id.textview_sub
                            val textviewSub = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textview_sub)
                            if (textviewSub != null) {
                                // The root layout is passed twice, once as the root and once as a
                                // child view slot, followed by the last constant.
                                val binding = RowBinding(
                                    relRoot,
                                    relRoot,
                                    imageAll,
                                    textView,
                                    textviewSub,
                                    11
                                )
                                return DirectoryViewHolder(binding)
                            }
                        }
                    }
                }
                // This is reached only when one of the four lookups returned null.
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hashtag_item_layout, parent, false)
                // Unlike the other branches, missingId moves to category_name only after that
                // lookup fails, but the thrown id is still the one that was missing.
                var missingId = R.id.category_icon
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.category_icon) != null) {
                    val relRoot = view as ConstraintLayout
                    val categoryName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.category_name)
                    if (categoryName != null) {
                        // Only the root and the name text are kept; category_icon is checked but
                        // not stored.
                        val binding = TagBinding(
                            10,
                            relRoot,
                            categoryName
                        )
                        return HashtagSubCategoryViewHolder(binding)
                    }
                    missingId = R.id.category_name
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }
            2 -> {
                // Stories and trays share one inflated binding class; the two differ only in
                // holder type.
                val binding = ImageTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent)
                return FacebookStoryViewHolder(binding)
            }
            3 -> {
                val binding = ImageTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent)
                // The tray holder gets this adapter as its owner, which the type 3 bind later
                // hands to its click listener.
                return TrayViewHolder(this, binding)
            }
            4 -> {
                // Bookmark rows use the history header layout, whose ids carry an Extra suffix.
                // All six children must exist.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.history_list_header, parent, false)
                var missingId = R.id.mainlytExtra
                val mainlyt = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mainlytExtra)
                if (mainlyt != null) {
                    missingId = R.id.checkIconExtra
                    val checkIconExtra = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.checkIconExtra)
                    if (checkIconExtra != null) {
                        missingId = R.id.selectIconExtra
                        val selectIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.selectIconExtra)
                        if (selectIcon != null) {
                            missingId = R.id.txtTitleExtra
                            val txtTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtTitleExtra)
                            if (txtTitle != null) {
                                missingId = R.id.webtitleExtra
                                val webtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.webtitleExtra)
                                if (webtitle != null) {
                                    missingId = R.id.txtUrlExtra
                                    val txtUrl = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtUrlExtra)
                                    if (txtUrl != null) {
                                        val relRoot = view as ConstraintLayout
                                        // The holder is built from the root and gets the binding
                                        // assigned afterwards. onBindViewHolder reads
                                        // weavingHeader, so it must be set before the holder is
                                        // returned.
                                        val binding = p1(
                                            relRoot,
                                            mainlyt,
                                            checkIconExtra,
                                            selectIcon,
                                            txtTitle,
                                            webtitle,
                                            txtUrl,
                                            6)
                                        val viewHolder = BookmarkViewHolder(relRoot)
                                        viewHolder.weavingHeader = binding
                                        return viewHolder
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_menu_layout, parent, false)
                // The generated bind call checks the layout's views itself, and only its root card
                // is given to the holder.
                val root = MenuBinding.bind(view).root as MaterialCardView
                return MenuItemViewHolder(root)
            }
            6 -> {
                // History rows use the same six-child structure as bookmarks, but with the
                // un-suffixed ids from history_list_item.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.history_list_item, parent, false)
                var missingId = R.id.mainlyt
                val mainlyt = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mainlyt)
                if (mainlyt != null) {
                    missingId = R.id.checkIcon
                    val checkIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.checkIcon)
                    if (checkIcon != null) {
                        missingId = R.id.selectIcon
                        val selectIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.selectIcon)
                        if (selectIcon != null) {
                            missingId = R.id.txtTitle
                            val txtTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtTitle)
                            if (txtTitle != null) {
                                missingId = R.id.webtitle
                                val webtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.webtitle)
                                if (webtitle != null) {
                                    missingId = R.id.txtUrl
                                    val txtUrl = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtUrl)
                                    if (txtUrl != null) {
                                        val relRoot = view as ConstraintLayout
                                        val binding = HistoryBinding(
                                            relRoot,
                                            mainlyt,
                                            checkIcon,
                                            selectIcon,
                                            txtTitle,
                                            webtitle,
                                            txtUrl,
                                            5)
                                        // As with bookmarks, weavingHeader must be set here
                                        // because the type 6 bind reads it.
                                        val viewHolder = HistoryViewHolder(relRoot)
                                        viewHolder.weavingHeader = binding
                                        return viewHolder
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.language_item_layout, parent, false)
                var missingId = R.id.flag
                val flag = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.flag)
                if (flag != null) {
                    // The language row's root must be a LinearLayout, unlike most other layouts,
                    // which are ConstraintLayouts.
                    val relRoot = view as LinearLayout
                    val name = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name)
                    if (name != null) {
                        // The flag and name views go into the binding in that order, followed by
                        // the last constant.
                        val binding = ImageTextBinding(relRoot, flag, name, 22)
                        return LanguageViewHolder(binding)
                    }
                    missingId = R.id.name
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.language_text_bullet_layout, parent, false)
                val relRoot = view as ConstraintLayout
                var missingId = R.id.bullet
                // The bullet image must exist, but only the name text is stored in the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bullet) != null) {
                    missingId = R.id.name
                    val text = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name)
                    if (text != null) {
                        val binding = BulletBinding(
                            10,
                            relRoot,
                            text,
                            false)
                        return GenericViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }
            9 -> {
                // The suggestion layout needs its check icon, delete icon and URL text. The
                // binding is assigned to the holder after construction, before it is returned.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.url_item_layout, parent, false)
                var missingId = R.id.check_icon
                val checkIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.check_icon)
                if (checkIcon != null) {
                    missingId = R.id.delete_icon
                    val deleteIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.delete_icon)
                    if (deleteIcon != null) {
                        missingId = R.id.url_text
                        val txtUrl = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.url_text)
                        if (txtUrl != null) {
                            val relRoot = view as ConstraintLayout
                            val binding = UrlBinding(
                                relRoot,
                                checkIcon,
                                deleteIcon,
                                txtUrl,
                                8)
                            val viewHolder = UrlViewHolder(relRoot)
                            viewHolder.binding = binding
                            return viewHolder
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }
            10 -> {
                // Every tab row inflates its own view, since each position has a distinct view
                // type. The root is passed twice to the binding, followed by the favicon, check,
                // close, title and URL views.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.history_tab_list_item, parent, false)
                var missingId = R.id.favicon
                val favicon = ViewBindings.findChildViewById<ImageView>(view, R.id.favicon)
                if (favicon != null) {
                    val relRoot = view as ConstraintLayout
                    missingId = R.id.tab_check_icon
                    val checkIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.tab_check_icon)
                    if (checkIcon != null) {
                        missingId = R.id.close
                        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
                        if (close != null) {
                            missingId = R.id.tab_title
                            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tab_title)
                            if (title != null) {
                                missingId = R.id.tab_url
                                val txtUrl = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tab_url)
                                if (txtUrl != null) {
                                    val binding = p1(
                                        relRoot,
                                        favicon,
                                        relRoot,
                                        checkIcon,
                                        close,
                                        title,
                                        txtUrl,
                                        7)
                                    return TabViewHolder(binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }
            12 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.post_caption_layout_cell, parent, false)
                // The caption cell needs only its image view; the root is the ConstraintLayout
                // that the type 12 bind sets its click on.
                val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageView)
                if (imageView == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imageView)}")
                }
                val binding = CaptionBinding(9, view as ConstraintLayout, imageView)
                return CaptionViewHolder(binding)
            }
            else -> {
                // The category layout must contain the icon, the forward arrow and the text. The
                // icon is only checked, while the arrow and text go into the binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.hastag_category_item, parent, false)
                var missingId = R.id.category_icon
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.category_icon) != null) {
                    missingId = R.id.ic_arrow_forward
                    val imageView2 =
                        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ic_arrow_forward)
                    if (imageView2 != null) {
                        val relRoot = view as ConstraintLayout
                        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textView)
                        if (textView != null) {
                            val binding = CategoryBinding(
                                relRoot,
                                imageView2,
                                textView,
                                1)
                            // The holder keeps the binding the bind step reads.
                            val viewHolder = HashTagCategoryViewHolder(binding)
                            return viewHolder
                        }
                        // Reached when the arrow exists but textView does not, so the thrown id is
                        // textView.
                        missingId = R.id.textView
                    }
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }
        }
    }
}
