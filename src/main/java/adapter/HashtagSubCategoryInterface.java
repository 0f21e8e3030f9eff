package adapter;

/**
 * The screen listing one category's hashtag groups (ActivityHashTagSubCategory), the owner the
 * group rows of app.splash.MultiTypeAdapter report to.
 */
public interface HashtagSubCategoryInterface {
}
