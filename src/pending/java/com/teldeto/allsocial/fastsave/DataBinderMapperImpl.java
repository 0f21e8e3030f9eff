/*
 * Turns an inflated layout root into its generated binding object. A static table translates each
 * of the 17 layout resource ids into a local constant. b looks the id up, requires the root view
 * to carry a tag, and builds the binding class for that layout only when the tag is exactly
 * "layout/<name>_0"; any other tag throws. c, the multi-root variant, does the same id lookup and
 * tag check but returns null on every path that does not throw. collectDependencies hands back one
 * further mapper from the library.
 */
package com.teldeto.allsocial.fastsave;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.ads.tf0;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityDpEditorBindingImpl;
import databinding.ActivityDpShareBindingImpl;
import databinding.ActivityHashtagBindingImpl;
import databinding.ActivityOnboardingBindingImpl;
import databinding.ActivityPreviewBindingImpl;
import databinding.ActivityScrollabledptabsBindingImpl;
import databinding.ActivitySubCategoryBindingImpl;
import databinding.ActivityTagDetailsBindingImpl;
import databinding.FragmentDpCreatorsBindingImpl;
import databinding.FragmentFacebookTabBindingImpl;
import databinding.FragmentInstaTabBindingImpl;
import databinding.FragmentWatsappTabBindingImpl;
import databinding.ItemDpCreatorBindingImpl;
import databinding.ItemDpCreatorLlistEditorBindingImpl;
import databinding.ItemDpFilterBindingImpl;
import databinding.ItemHashtagCategoryBindingImpl;
import databinding.ItemHashtagSubCategoryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get yields 0 for a key it lacks, so in b and c a
     * result of 0 means the layout is not one of this mapper's.
     */
    private static final int LAYOUT_ACTIVITYDPEDITOR = 1;
    private static final int LAYOUT_ACTIVITYDPSHARE = 2;
    private static final int LAYOUT_ACTIVITYHASHTAG = 3;
    private static final int LAYOUT_ACTIVITYONBOARDING = 4;
    private static final int LAYOUT_ACTIVITYPREVIEW = 5;
    private static final int LAYOUT_ACTIVITYSCROLLABLEDPTABS = 6;
    private static final int LAYOUT_ACTIVITYSUBCATEGORY = 7;
    private static final int LAYOUT_ACTIVITYTAGDETAILS = 8;
    private static final int LAYOUT_FRAGMENTDPCREATORS = 9;
    private static final int LAYOUT_FRAGMENTFACEBOOKTAB = 10;
    private static final int LAYOUT_FRAGMENTINSTATAB = 11;
    private static final int LAYOUT_FRAGMENTWATSAPPTAB = 12;
    private static final int LAYOUT_ITEMDPCREATOR = 13;
    private static final int LAYOUT_ITEMDPCREATORLLISTEDITOR = 14;
    private static final int LAYOUT_ITEMDPFILTER = 15;
    private static final int LAYOUT_ITEMHASHTAGCATEGORY = 16;
    private static final int LAYOUT_ITEMHASHTAGSUBCATEGORY = 17;

    /**
     * The initial capacity of 17 equals the number of entries put below. The table is filled once
     * when the class loads, and afterwards this class only reads it.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(17);

    static {
        // Keys are generated R.layout resource ids and values are the constants above. Each layout
        // is mapped once, and a layout left out of this table makes b return null for it.
        layoutIdMap.put(R.layout.activity_dp_editor, LAYOUT_ACTIVITYDPEDITOR);
        layoutIdMap.put(R.layout.activity_dp_share, LAYOUT_ACTIVITYDPSHARE);
        layoutIdMap.put(R.layout.activity_hashtag, LAYOUT_ACTIVITYHASHTAG);
        layoutIdMap.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        layoutIdMap.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
        layoutIdMap.put(R.layout.activity_scrollabledptabs, LAYOUT_ACTIVITYSCROLLABLEDPTABS);
        layoutIdMap.put(R.layout.activity_sub_category, LAYOUT_ACTIVITYSUBCATEGORY);
        layoutIdMap.put(R.layout.activity_tag_details, LAYOUT_ACTIVITYTAGDETAILS);
        layoutIdMap.put(R.layout.fragment_dp_creators, LAYOUT_FRAGMENTDPCREATORS);
        layoutIdMap.put(R.layout.fragment_facebook_tab, LAYOUT_FRAGMENTFACEBOOKTAB);
        layoutIdMap.put(R.layout.fragment_insta_tab, LAYOUT_FRAGMENTINSTATAB);
        layoutIdMap.put(R.layout.fragment_watsapp_tab, LAYOUT_FRAGMENTWATSAPPTAB);
        layoutIdMap.put(R.layout.item_dp_creator, LAYOUT_ITEMDPCREATOR);
        layoutIdMap.put(R.layout.item_dp_creator_llist_editor, LAYOUT_ITEMDPCREATORLLISTEDITOR);
        layoutIdMap.put(R.layout.item_dp_filter, LAYOUT_ITEMDPFILTER);
        layoutIdMap.put(R.layout.item_hashtag_category, LAYOUT_ITEMHASHTAGCATEGORY);
        layoutIdMap.put(R.layout.item_hashtag_sub_category, LAYOUT_ITEMHASHTAGSUBCATEGORY);
    }

    /**
     * Returns a fresh one-element list on each call; its only entry is a new instance of the data
     * binding library's base adapters mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks up layoutId, then dispatches on the local constant. The view's tag decides between
     * building the binding and rejecting the view, and an id outside the table yields null rather
     * than an exception.
     */
    @Override
    public ViewDataBinding b(View view, int layoutId) {
        // An unknown layoutId maps to 0, which skips the whole block and falls through to the null
        // return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is checked before the switch, so a known layout with an untagged root fails
            // with a RuntimeException, not with the per-layout IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the literal, so a tag that is not a String simply fails
            // the match. For example, a root of activity_dp_editor tagged
            // "layout/activity_dp_editor_0" yields ActivityDpEditorBindingImpl, while the same
            // layout tagged "layout/activity_dp_editor_1" throws.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDPEDITOR: {
                    if ("layout/activity_dp_editor_0".equals(tag)) {
                        return new ActivityDpEditorBindingImpl(view);
                    }
                    // Any other tag for this layout throws IllegalArgumentException, so a binding
                    // is never built from a mismatched view.
                    throw new IllegalArgumentException(tf0.s("The tag for activity_dp_editor is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYDPSHARE: {
                    if ("layout/activity_dp_share_0".equals(tag)) {
                        return new ActivityDpShareBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for activity_dp_share is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYHASHTAG: {
                    if ("layout/activity_hashtag_0".equals(tag)) {
                        return new ActivityHashtagBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for activity_hashtag is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new ActivityOnboardingBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for activity_onboarding is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYPREVIEW: {
                    if ("layout/activity_preview_0".equals(tag)) {
                        return new ActivityPreviewBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for activity_preview is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSCROLLABLEDPTABS: {
                    if ("layout/activity_scrollabledptabs_0".equals(tag)) {
                        return new ActivityScrollabledptabsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for activity_scrollabledptabs is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSUBCATEGORY: {
                    if ("layout/activity_sub_category_0".equals(tag)) {
                        return new ActivitySubCategoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for activity_sub_category is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYTAGDETAILS: {
                    if ("layout/activity_tag_details_0".equals(tag)) {
                        return new ActivityTagDetailsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for activity_tag_details is invalid. Received: ", tag));
                }
                // Fragment layouts follow the same rule as activities: the tag literal is the
                // layout file name with a layout/ prefix and an _0 suffix.
                case  LAYOUT_FRAGMENTDPCREATORS: {
                    if ("layout/fragment_dp_creators_0".equals(tag)) {
                        return new FragmentDpCreatorsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for fragment_dp_creators is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFACEBOOKTAB: {
                    if ("layout/fragment_facebook_tab_0".equals(tag)) {
                        return new FragmentFacebookTabBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for fragment_facebook_tab is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINSTATAB: {
                    if ("layout/fragment_insta_tab_0".equals(tag)) {
                        return new FragmentInstaTabBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for fragment_insta_tab is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTWATSAPPTAB: {
                    if ("layout/fragment_watsapp_tab_0".equals(tag)) {
                        return new FragmentWatsappTabBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for fragment_watsapp_tab is invalid. Received: ", tag));
                }
                // Item layouts use the same exact-match rule. The mapper keeps no instance fields,
                // so one instance can serve any number of calls.
                case  LAYOUT_ITEMDPCREATOR: {
                    if ("layout/item_dp_creator_0".equals(tag)) {
                        return new ItemDpCreatorBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for item_dp_creator is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMDPCREATORLLISTEDITOR: {
                    // The literal keeps the layout's own spelling, item_dp_creator_llist_editor,
                    // and must match the resource name character for character.
                    if ("layout/item_dp_creator_llist_editor_0".equals(tag)) {
                        return new ItemDpCreatorLlistEditorBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for item_dp_creator_llist_editor is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMDPFILTER: {
                    if ("layout/item_dp_filter_0".equals(tag)) {
                        return new ItemDpFilterBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for item_dp_filter is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMHASHTAGCATEGORY: {
                    if ("layout/item_hashtag_category_0".equals(tag)) {
                        return new ItemHashtagCategoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for item_hashtag_category is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMHASHTAGSUBCATEGORY: {
                    if ("layout/item_hashtag_sub_category_0".equals(tag)) {
                        return new ItemHashtagSubCategoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException(tf0.s("The tag for item_hashtag_sub_category is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for ids missing from layoutIdMap, because each of the 17 constants has a
        // case that either returns or throws.
        return null;
    }

    /**
     * Multi-root lookup: for a layout this mapper knows, it validates the tag of the first view.
     * Every path that does not throw returns null, so callers get no binding from this method.
     */
    @Override
    public ViewDataBinding c(View[] views, int layoutId) {
        // Checked before views[0] is read, so an empty array returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // As in b, a lookup result of 0 means an unknown layout, which skips the tag check
        // entirely.
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            // Only views[0] is checked; the tags on the remaining views are never read.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
