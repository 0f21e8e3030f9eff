/*
 * Supplies one pager page per path in mList, each an inflated fullscreen layout whose play
 * overlays are shown or hidden according to the type string and the path's name. instantiateItem
 * adds the page's root view to the container and returns it as the page key, which
 * isViewFromObject compares by identity and destroyItem removes. Because getItemPosition always
 * returns POSITION_NONE, every notifyDataSetChanged rebuilds all pages.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.click.ClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData
import com.teldeto.allsocial.fastsave.touchview.TouchImageView

class MediaPagerAdapter(
    val activity: ShowWhatsappData,
    val mList: List<String>,
    private val type: String
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = layoutInflater.inflate(R.layout.activity_fullscreen_fragment, container, false)
        val imageView = rootView.findViewById<TouchImageView>(R.id.img)!!
        val ivPlay = rootView.findViewById<ImageView>(R.id.ivPlay)!!
        val ivPlay2 = rootView.findViewById<ImageView>(R.id.ivPlay2)!!
        val file = mList[position]

        // Only "all" and "download" test extensions, and the test is case-sensitive apart from
        // ".JPG". A path ending in ".PNG" therefore matches no branch, and both overlays keep
        // their layout visibility.
        when (type) {
            "all", "download" -> {
                if (file.endsWith(".jpg") || file.endsWith(".JPG") || file.endsWith(".png") || file.endsWith(".jpeg")) {
                    ivPlay.visibility = View.GONE
                    ivPlay2.visibility = View.GONE
                } else if (file.endsWith(".mp4")) {
                    ivPlay.visibility = View.VISIBLE
                    ivPlay2.visibility = View.GONE
                } else if (file.endsWith(".mp3") || file.endsWith("_Audio")) {
                    ivPlay.visibility = View.VISIBLE
                    ivPlay2.visibility = View.VISIBLE
                }
            }
            "image" -> ivPlay.visibility = View.GONE
            "video" -> ivPlay.visibility = View.VISIBLE
            "batch" -> {
                if (file.contains("Instagram Image")) {
                    ivPlay.visibility = View.GONE
                    ivPlay2.visibility = View.GONE
                } else {
                    if (file.endsWith(".mp4")) {
                        ivPlay.visibility = View.VISIBLE
                        ivPlay2.visibility = View.GONE
                    } else {
                        ivPlay.visibility = View.VISIBLE
                        ivPlay2.visibility = View.GONE
                    }
                }
            }
            "private" -> {
                // Paths containing any of the three image markers show no overlays, a name ending
                // in "_Audio" shows both, and anything else shows only ivPlay.
                if (file.contains("Instagram Image") || file.contains("Reddit Image") || file.contains("Pinterest Image")) {
                    ivPlay.visibility = View.GONE
                    ivPlay2.visibility = View.GONE
                } else if (file.endsWith("_Audio")) {
                    ivPlay.visibility = View.VISIBLE
                    ivPlay2.visibility = View.VISIBLE
                } else {
                    ivPlay.visibility = View.VISIBLE
                    ivPlay2.visibility = View.GONE
                }
            }
            else -> {
                ivPlay.visibility = View.VISIBLE
                ivPlay2.visibility = View.GONE
            }
        }

        // Only ivPlay gets a listener, and ClickListener receives this adapter and the page
        // position with code 5.
        ivPlay.setOnClickListener(ClickListener(this, position, 5))

        // The half-size request serves as a quick preview shown until the full load finishes. Both
        // requests use the application context, so the loads are not tied to the activity's
        // lifecycle.
        val placeholder = Glide.with(activity.applicationContext)
            .`as`(Drawable::class.java)
            .load(mList[position])
            .sizeMultiplier(0.5f)
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk, so
        // revisiting a page can skip the original read.
        Glide.with(activity.applicationContext)
            .load(mList[position])
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .thumbnail(placeholder)
            .skipMemoryCache(false)
            .placeholder(R.drawable.download__astonishment)
            .into(imageView)

        container.addView(rootView)
        return rootView
    }

    override fun getCount() = mList.size
    override fun isViewFromObject(view: View, obj: Any) = view === obj
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    override fun getItemPosition(obj: Any) = POSITION_NONE
}
