/*
 * Shows a list of GenericModel sites. Each row has an icon chosen by the site's name, the trimmed
 * name, and a text color that marks whether the site is selected. Rows come from one layout and
 * are wrapped in an EmptyStateBinding whose first, second and third slots hold the icon, the
 * clickable container and the name. A click on the container goes to ClickAction with this adapter
 * and the row's position. models, binding and unselectedColor are public fields set by callers,
 * since there is no constructor.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.teldeto.allsocial.fastsave.model.GenericModel;

import java.util.ArrayList;

import app.ui.ActionCallback;
import app.click.ClickAction;
import binding.EmptyStateBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SiteListAdapter extends RecyclerView.Adapter {

    /**
     * Must be assigned a list of GenericModel entries before RecyclerView asks for the count, or
     * getItemCount throws.
     */
    public ArrayList models;
    public ActionCallback binding;
    /**
     * Color int for unselected names; left at its default of 0, it is fully transparent.
     */
    public int unselectedColor;

    @Override
    public final int getItemCount() {
        return models.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SiteViewHolder siteViewHolder = (SiteViewHolder) viewHolder;

        Object model = models.get(i);
        Intrinsics.checkNotNullExpressionValue(model, "get(...)");
        GenericModel model2 = (GenericModel) model;

        // Selected sites are drawn in white
        int i2 = model2.isSelected() ? -1 : unselectedColor;
        ((AppCompatTextView) siteViewHolder.binding.third).setTextColor(i2);
        // The shown name is trimmed, but the icon lookup below uses the untrimmed name and needs
        // an exact, case-sensitive match.
        String name = model2.getName();

        if (name != null) {
            ((AppCompatTextView) siteViewHolder.binding.third).setText(StringsKt.trim((CharSequence) name).toString());
        } else {
            ((AppCompatTextView) siteViewHolder.binding.third).setText((CharSequence) null);
        }

        // Get image resource based on site name
        int iconResId;
        // String.valueOf turns a null name into "null", which takes the default icon instead of
        // throwing in the string switch.
        switch (String.valueOf(model2.getName())) {
            case "Dailymotion":
                iconResId = 2131231358;
                break;
            case "Reddit":
                iconResId = 2131231367;
                break;
            case "Tiktok":
                iconResId = 2131231370;
                break;
            case "Ted":
                iconResId = 2131231368;
                break;
            case "9GAG":
                iconResId = 2131231357;
                break;
            case "IMDb":
                iconResId = 2131231362;
                break;
            case "Likee":
                iconResId = 2131231364;
                break;
            case "Vimeo":
                iconResId = 2131231372;
                break;
            case "Threads":
                iconResId = 2131231369;
                break;
            case "Facebook":
                iconResId = 2131231360;
                break;
            case "Linkedin":
                iconResId = 2131231365;
                break;
            case "X-Twitter":
                iconResId = 2131231371;
                break;
            case "Whatsapp":
                iconResId = 2131231373;
                break;
            case "Pinterest":
                iconResId = 2131231366;
                break;
            case "Instagram":
                iconResId = 2131231363;
                break;
            case "Fandom":
                iconResId = 2131231359;
                break;
            default:
                // Any unmatched name, including another capitalization such as "TikTok", gets this
                // fallback icon.
                iconResId = 2131231105;
                break;
        }
        ((AppCompatImageView) siteViewHolder.binding.first).setImageResource(iconResId);

        ((LinearLayout) siteViewHolder.binding.second).setOnClickListener(new ClickAction(this, i, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Inflates without attaching, since RecyclerView adds the row itself; i2 holds the id
        // being checked, so the exception names the missing child.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558580, viewGroup, false);
        int i2 = 2131362503;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362503);
        if (appCompatImageView != null) {
            i2 = 2131362576;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362576);
            if (linearLayout != null) {
                i2 = 2131363138;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363138);
                if (appCompatTextView != null) {
                    return new SiteViewHolder(new EmptyStateBinding((ConstraintLayout) view, appCompatImageView, linearLayout, appCompatTextView, 6));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
