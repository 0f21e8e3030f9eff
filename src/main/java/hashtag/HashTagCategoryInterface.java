package hashtag;

/**
 * The screen listing the hashtag categories (ActivityHashTag), the owner the category rows of
 * app.splash.MultiTypeAdapter report to.
 */
public interface HashTagCategoryInterface {
}
