package ads;

import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelFacebookStory;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app-wide SharedPreferences that MyApp opens at start; it stays null until then, and
 * readers fall back to their defaults. An instance is also the page transformer of the onboarding,
 * tutorial and media pagers: pages next to the current one shrink and fade as they move away.
 */
public final class PrefsHolder implements ViewPager.PageTransformer, ViewPager2.PageTransformer {

    public static SharedPreferences prefs;

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    /**
     * The saved Facebook story strip (the accounts with stories, as StoryCache.refresh stores it),
     * kept as a JSON list under "fbStoriesInstaDownload". Nothing
     * saved, unreadable JSON or no prefs yet all give an empty list.
     */
    public static List<ModelFacebookStory> getStories() {
        ArrayList<ModelFacebookStory> stories = new ArrayList<>();
        String json = prefs != null ? prefs.getString("fbStoriesInstaDownload", "") : "";
        if (json == null || json.isEmpty()) {
            return stories;
        }
        try {
            List<ModelFacebookStory> saved = new Gson().fromJson(json, new TypeToken<List<ModelFacebookStory>>() {
            }.getType());
            if (saved != null) {
                stories.addAll(saved);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stories;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1f || position > 1f) {
            // The page is off screen.
            page.setAlpha(0f);
        } else {
            float scaleFactor = Math.max(MIN_SCALE, 1f - Math.abs(position));
            float verticalMargin = pageHeight * (1f - scaleFactor) / 2f;
            float horizontalMargin = pageWidth * (1f - scaleFactor) / 2f;
            if (position < 0f) {
                page.setTranslationX(horizontalMargin - verticalMargin / 2f);
            } else {
                page.setTranslationX(-horizontalMargin + verticalMargin / 2f);
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1f - MIN_SCALE) * (1f - MIN_ALPHA));
        }
    }
}
