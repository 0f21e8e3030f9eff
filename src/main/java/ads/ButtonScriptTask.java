/*
 * Builds, for each entry of a parents array, a formatted script string and hands it to the
 * bridge's web view fragment through loadUrl, so that one button per index is placed on the page.
 * The constructor stores the bridge, the parents array, two selectors and a variant number, and
 * run() reads them once it is executed. The variant chooses one of four string resource templates,
 * each with its own list of pre-quoted style, selector and image arguments. Nothing is loaded when
 * the fragment has no Context at that moment.
 */
package ads;

import app.ui.BrowserFragment;
import util.ButtonIdBuilder;

import android.content.Context;

/**
 * Implements Runnable, so the work happens wherever run() is invoked rather than at construction;
 * all inputs are final fields, so one instance always produces the same set of loadUrl calls when
 * run.
 */
public final class ButtonScriptTask implements Runnable {

    /**
     * Selects the template and argument list in run(): 0, 1 and 2 have their own branches, and
     * every other value, negative ones included, falls through to the default branch.
     */
    public final int variant;
    /**
     * Source of the BrowserFragment (its generalWebView field) whose Context supplies the template
     * strings and whose loadUrl receives the result; it must be non-null or run() fails on the
     * first dereference.
     */
    public final InstaWebBridge owner;
    /**
     * Only the length of this array is read: each element yields one loadUrl call, and the element
     * values themselves are never passed into the script. An empty array means no calls; a null
     * array throws when run() reads its length, but only if the Context check passed.
     */
    public final String[] parents;

    /**
     * Stores the arguments as given, with no copying or checks; the parameter named file becomes
     * itemSelector.
     */
    public ButtonScriptTask(InstaWebBridge owner, String[] parents, String rootSelector, String file, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.parents = parents;
        this.rootSelector = rootSelector;
        this.itemSelector = file;
    }

    /**
     * Wrapped in single quotes at run time and passed as the first format argument of every
     * variant.
     */
    public final String rootSelector;
    /**
     * Wrapped in single quotes at run time and passed as the third format argument of every
     * variant, right after the index.
     */
    public final String itemSelector;

    // Injects one button script per parent element into the page.
    @Override
    public final void run() {
        // Each branch repeats the same steps (quote the two selectors, get the Context, loop over
        // the parents indexes, format, load) and differs only in the resource id and the argument
        // array. String.format ignores extra arguments but throws MissingFormatArgumentException
        // if a template asks for more than it is given, so a template and its array must be
        // changed together.
        switch (variant) {
            case 0: {
                // The quotes are added here because the template receives these values as
                // ready-made literals; a selector of a.b becomes the argument 'a.b'. Characters
                // inside the selector are inserted unchanged.
                String quotedRoot = '\'' + this.rootSelector + '\'';
                String quotedItem = '\'' + this.itemSelector + '\'';
                InstaWebBridge bridge = this.owner;
                String[] list = this.parents;

                // The Context is read once before the loop, so a fragment that later loses its
                // Context during the loop does not interrupt this branch.
                BrowserFragment fragment = bridge.generalWebView;
                Context ctx = fragment.getContext();
                // A null Context means no template can be resolved, so the whole branch is skipped
                // and nothing is injected.
                if (ctx != null) {
                    // For three parents the loop runs with indexes 0, 1 and 2 and issues three
                    // separate loadUrl calls, one per index.
                    for (int index = 0, count = list.length; index < count; ++index) {
                        // The index is passed as plain text with no surrounding quotes, unlike the
                        // selectors, so the template inserts it as a bare number such as 0 or 1.
                        String value = String.valueOf(index);

                        // Twenty-five arguments in this order: root selector, index, item
                        // selector, then quoted style and element literals, the id expression from
                        // ButtonIdBuilder.build for this index, an inline image url, the event
                        // name, and two groups of class selectors separated by two aria-label
                        // button selectors. Only this branch passes those extra selector groups.
                        fragment.loadUrl(String.format(ctx.getString(2132017461), new Object[]{quotedRoot, value, quotedItem, "'newspan'", "'button'", "'28px'", "'28px'", "'6px'", "'none'", "'none'", "'cover'", "'#00000000'", ButtonIdBuilder.build(index, "'button_'+", "+'_'+i"), "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGoAAABqCAYAAABUIcSXAAAACXBIWXMAABYlAAAWJQFJUiTwAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAfrSURBVHgB7Z1Lb9tGEMdnllSKBE3AXgL0hciNAyS9VE7cFD3F+QRx7gGiXAu0ce8FLH+CJO0HsP0J4vZcIM6paF5WTiliG6GBPoBeKrRFg1oktzsrSrVkSiLFJbmU9wf4obesv3dmdnZ3BqFEvP6hWq1UrBoCO8MhqAGggwBVQHQ45464izPwkBYitoDzFhe/A3BXXHbFfZ8HAXOPXd5uQklA0BS+VXU8z64xBtc4ByGK/HJALUI8aCLCZhDAw8rHO5ugKVoJReIEfuUmB74I2QgThw3xTjbabf/h8U9dFzRBC6Haj2cXxH/1MhQnzjBItHV7fncDCqYwoULTtiQEug16iRMBd8W3RpGjLHehyiXQIFwEIrjued5a3oLlJlS5BRqkI5gIPhqQE7kIRT6IMVwVYXEVpoqOSRQ+bB0yJlOh+Nb5qu97q+LXBZhq+JrwXytZmsPMhNp/9EGdMXYHSm/m4pLt6FIulPRFvtVAwNtwBBE++C5j3grOuS1QiFKhyNQFgf9g+nxRUrgrTOFVlaaQgSIoYBD+aMuIRCDlJB/sPzpXA0UoEYr8kRjyD+DI+KM4YJUxvrX/eHYJFJBaKDGSGiJoWAVDJAzhDn1GkJJUPoreQJijM4xBrACspJkgTyyUESk5acSaSCiyuzSkwTABvD7JXCuxUBTJkJMEw8SIkXU16SJlomCC5kmWBffBkArhMu7TtoJEj4l7R7n6GlTMPEkZ3LUsfy5uBiP2iKK0kBFJJSiyOHbsYCzWiPKenqsLw2rmSpkQL7gYK5TJ32VOq9325sblBceaPiHSshEpU5xKxR5rrUYKRSZPiFQHQ9YsUFJ71B1GCiXsosk85AQiX6XIetjtQ4WiFJExeXkio8Chi62RwYTuAQTapwBP1wHevAyJ2P8F+G/fAP/3Z9CUlmV5M1FzKzvq3p7n0fpSFTSFXfgO4Ni7MBHicfzlDdAUJxxVK4M3HDJ9NJoYw5ugKXjyk8lF6j7++HnQFZEHXIryVYeE8gN/Yep9k3UKNMaJ8lWHhDKRXvHQqBq8rk8o78nZRRPpaYEzOK8aGFH6+qajxuDqeU8oCiLEj0Uw6ELtYFDRE4qCCDDohDx92b3wv+nj/BoYtCI8Iis56KOM2dOPnvmTQo3L3BoKQ1YGoF+kUIzBFTBoCZVvkD/pm5hgLYBBS8IaGz0fpezUgUE5HaHCoyHmFIa+OPzZzBmbsaCqa6UdWneC4xf6rxy8PMnznrggp/590FqVrutUyGo2In4k7KB2sHe+AHz7c8gC9v5XkdfTomLw69egG4HPqoyWgEEz8I33MhNp5OvSa2q4VkWV1JiW2fKkS+wKwRMfgn6gw1DHQEL4i6Lgf/0IukE1CRkVJQTNoA+rCF8hX7PAf5JhiJyfw8LKkdqRt2On16LX1BNh+kDjOVReYuktksRRVmciK7IWqwQiSbQXishKrLKIRJRCKEK1WGUSiSChlBZXyhJVYpVNJEGLybrgJSKtWCUUScBbjIq3Q8mYVKxyikQTXmwxkY91oYQkFausIhG8jKbvIHHFKrNIHbgrTB80ocSME6v8ItHSGbrC9AV7UHKGiTUNIhGM8aZtWZWm73tQdqRYIqEqTyJaJ4H/via+Mq9ynQvtNtuT69Hek9k/wOyb0JWWPb/zVjczUWo/NeVIbaRQiEYoXelqI4UKAvgWDFoiluBlSyQplG17pFpp51PTDF7ceUg/O6avU9fAmD/96DUY69WZEPmkDbE2vwAFIksLFLgDqY/XL0Qq9HsoFt4TqrddlM7h+L79CgoK02lTJJ7W6whx0Rsy221vplserrdwWKT5kxsuNROJkBsyUxQfScnGwRp+fSu8VJcbikDnAh0FCWVZfO3g5T6hwhLPuUd/tDlfxw368j39/Qjyh7s4t9s3ZTpcuQXhLuSN/ycEL28A/+cF6ILcBLr7GRREY/CKQ+dtig4qDNG9pw6PKBFUFDKqDBKx9hTZOjZyuxhj3j0wmYoC4O7+vhe5NhMplBlVxTBsNMnbhj3ItHjIG+7a87szw24dulOWRlUQ8FtgyIvGqBtHbmkO51WbYMgYvjau7cPYveeWZdOoMoFFZshwfGxGaKxQOPeTK7zcl2DIikacfr2xTnPYl7bXTBSoHvpM47bRi33sRrbVRnTBoAju0mca996xhaIokDHrKhh/pYBOmihJP/lEB9nIX4mlkOtgSEUQsOtJ+8gnPnEoQ3ZEM7+aEARcOnZ5O/EC7URHQ8PgogGGRNBnZs1v34MJSFVWzH86uyxMYQMMY5EiXdqZeAU9df03I9Z40ooknwMUYFqSj2KyluODKKuoSJU0qeu1ybb3aFkMFrs7XdOitPSlaQXbJXo5PQ1KC4LQPIux9txRTjfR306txVWKJJ8XMoJaw1IvqiM0ukSWgS+p8EdRZFr1NzSFy0egl+9mu+3dUj2KDpJLeebpHV3ctRjWVQUMo8i1jjbNucRL1qdAMLn5h3ZrJUmspiH3gucdc+jdLKlguQvUpbDK9CQYNRcriUksTKAuWrQQ4Ftnr/k+1kGvHlbyGJKYtDby8EHj0KrXQ3eUhd3hihBNikOnL5nVXi9q9EShZ1OOEP5s9krAYSFsm1QD9QcXOsIgNOXpc/Se6yTOQbQWahDKJ1YqwZkgwFrHr2FVFthHdMKy4INCtmT1NM5bnXJ3vIXAmswKXOBBEy++2oOS8B+P08GpPFe+mgAAAABJRU5ErkJggg==)'", "'click'", "'div._aamj._acvz._acnc._acng'", "'div._acnb'", "'_acnf'", "'button[aria-label=\"Go back\"]'", "'button[aria-label=\"Next\"]'", "'div._aamj._acvz._acnc._acng'", "'div._acnb'", "'_acnf'", "'span'", "'newspan'"}));
                    }
                }
                break;
            }
            // Same layout as variant 0 up to the event name, then only the 'span' and 'newspan'
            // literals, giving seventeen arguments for its template.
            case 1: {
                String quotedRoot = '\'' + this.rootSelector + '\'';
                String quotedItem = '\'' + this.itemSelector + '\'';
                InstaWebBridge bridge = this.owner;
                String[] list = this.parents;

                BrowserFragment fragment = bridge.generalWebView;
                // Unlike the other branches, the null check here is a separate call from the
                // Context used for formatting, which is fetched again on every iteration.
                if (fragment.getContext() != null) {
                    for (int index = 0, count = list.length; index < count; ++index) {
                        // Fetched per index; if the fragment has no Context at this point,
                        // getString is called on null.
                        Context ctx = fragment.getContext();
                        String value = String.valueOf(index);

                        // The argument order matches variant 0 for the first fourteen entries, so
                        // the template must use the same positions for those shared values.
                        fragment.loadUrl(String.format(ctx.getString(2132017466), new Object[]{quotedRoot, value, quotedItem, "'newspan'", "'button'", "'28px'", "'28px'", "'6px'", "'none'", "'none'", "'cover'", "'#00000000'", ButtonIdBuilder.build(index, "'button_'+", "+'_'+i"), "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGoAAABqCAYAAABUIcSXAAAACXBIWXMAABYlAAAWJQFJUiTwAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAfrSURBVHgB7Z1Lb9tGEMdnllSKBE3AXgL0hciNAyS9VE7cFD3F+QRx7gGiXAu0ce8FLH+CJO0HsP0J4vZcIM6paF5WTiliG6GBPoBeKrRFg1oktzsrSrVkSiLFJbmU9wf4obesv3dmdnZ3BqFEvP6hWq1UrBoCO8MhqAGggwBVQHQ45464izPwkBYitoDzFhe/A3BXXHbFfZ8HAXOPXd5uQklA0BS+VXU8z64xBtc4ByGK/HJALUI8aCLCZhDAw8rHO5ugKVoJReIEfuUmB74I2QgThw3xTjbabf/h8U9dFzRBC6Haj2cXxH/1MhQnzjBItHV7fncDCqYwoULTtiQEug16iRMBd8W3RpGjLHehyiXQIFwEIrjued5a3oLlJlS5BRqkI5gIPhqQE7kIRT6IMVwVYXEVpoqOSRQ+bB0yJlOh+Nb5qu97q+LXBZhq+JrwXytZmsPMhNp/9EGdMXYHSm/m4pLt6FIulPRFvtVAwNtwBBE++C5j3grOuS1QiFKhyNQFgf9g+nxRUrgrTOFVlaaQgSIoYBD+aMuIRCDlJB/sPzpXA0UoEYr8kRjyD+DI+KM4YJUxvrX/eHYJFJBaKDGSGiJoWAVDJAzhDn1GkJJUPoreQJijM4xBrACspJkgTyyUESk5acSaSCiyuzSkwTABvD7JXCuxUBTJkJMEw8SIkXU16SJlomCC5kmWBffBkArhMu7TtoJEj4l7R7n6GlTMPEkZ3LUsfy5uBiP2iKK0kBFJJSiyOHbsYCzWiPKenqsLw2rmSpkQL7gYK5TJ32VOq9325sblBceaPiHSshEpU5xKxR5rrUYKRSZPiFQHQ9YsUFJ71B1GCiXsosk85AQiX6XIetjtQ4WiFJExeXkio8Chi62RwYTuAQTapwBP1wHevAyJ2P8F+G/fAP/3Z9CUlmV5M1FzKzvq3p7n0fpSFTSFXfgO4Ni7MBHicfzlDdAUJxxVK4M3HDJ9NJoYw5ugKXjyk8lF6j7++HnQFZEHXIryVYeE8gN/Yep9k3UKNMaJ8lWHhDKRXvHQqBq8rk8o78nZRRPpaYEzOK8aGFH6+qajxuDqeU8oCiLEj0Uw6ELtYFDRE4qCCDDohDx92b3wv+nj/BoYtCI8Iis56KOM2dOPnvmTQo3L3BoKQ1YGoF+kUIzBFTBoCZVvkD/pm5hgLYBBS8IaGz0fpezUgUE5HaHCoyHmFIa+OPzZzBmbsaCqa6UdWneC4xf6rxy8PMnznrggp/590FqVrutUyGo2In4k7KB2sHe+AHz7c8gC9v5XkdfTomLw69egG4HPqoyWgEEz8I33MhNp5OvSa2q4VkWV1JiW2fKkS+wKwRMfgn6gw1DHQEL4i6Lgf/0IukE1CRkVJQTNoA+rCF8hX7PAf5JhiJyfw8LKkdqRt2On16LX1BNh+kDjOVReYuktksRRVmciK7IWqwQiSbQXishKrLKIRJRCKEK1WGUSiSChlBZXyhJVYpVNJEGLybrgJSKtWCUUScBbjIq3Q8mYVKxyikQTXmwxkY91oYQkFausIhG8jKbvIHHFKrNIHbgrTB80ocSME6v8ItHSGbrC9AV7UHKGiTUNIhGM8aZtWZWm73tQdqRYIqEqTyJaJ4H/via+Mq9ynQvtNtuT69Hek9k/wOyb0JWWPb/zVjczUWo/NeVIbaRQiEYoXelqI4UKAvgWDFoiluBlSyQplG17pFpp51PTDF7ceUg/O6avU9fAmD/96DUY69WZEPmkDbE2vwAFIksLFLgDqY/XL0Qq9HsoFt4TqrddlM7h+L79CgoK02lTJJ7W6whx0Rsy221vplserrdwWKT5kxsuNROJkBsyUxQfScnGwRp+fSu8VJcbikDnAh0FCWVZfO3g5T6hwhLPuUd/tDlfxw368j39/Qjyh7s4t9s3ZTpcuQXhLuSN/ycEL28A/+cF6ILcBLr7GRREY/CKQ+dtig4qDNG9pw6PKBFUFDKqDBKx9hTZOjZyuxhj3j0wmYoC4O7+vhe5NhMplBlVxTBsNMnbhj3ItHjIG+7a87szw24dulOWRlUQ8FtgyIvGqBtHbmkO51WbYMgYvjau7cPYveeWZdOoMoFFZshwfGxGaKxQOPeTK7zcl2DIikacfr2xTnPYl7bXTBSoHvpM47bRi33sRrbVRnTBoAju0mca996xhaIokDHrKhh/pYBOmihJP/lEB9nIX4mlkOtgSEUQsOtJ+8gnPnEoQ3ZEM7+aEARcOnZ5O/EC7URHQ8PgogGGRNBnZs1v34MJSFVWzH86uyxMYQMMY5EiXdqZeAU9df03I9Z40ooknwMUYFqSj2KyluODKKuoSJU0qeu1ybb3aFkMFrs7XdOitPSlaQXbJXo5PQ1KC4LQPIux9txRTjfR306txVWKJJ8XMoJaw1IvqiM0ukSWgS+p8EdRZFr1NzSFy0egl+9mu+3dUj2KDpJLeebpHV3ctRjWVQUMo8i1jjbNucRL1qdAMLn5h3ZrJUmspiH3gucdc+jdLKlguQvUpbDK9CQYNRcriUksTKAuWrQQ4Ftnr/k+1kGvHlbyGJKYtDby8EHj0KrXQ3eUhd3hihBNikOnL5nVXi9q9EShZ1OOEP5s9krAYSFsm1QD9QcXOsIgNOXpc/Se6yTOQbQWahDKJ1YqwZkgwFrHr2FVFthHdMKy4INCtmT1NM5bnXJ3vIXAmswKXOBBEy++2oOS8B+P08GpPFe+mgAAAABJRU5ErkJggg==)'", "'click'", "'span'", "'newspan'"}));
                    }
                }
                break;
            }
            // Adds one extra quoted text value taken from a string resource and places it fourth,
            // which moves every later argument one position to the right compared with variants 0
            // and 1.
            case 2: {
                String quotedRoot = '\'' + this.rootSelector + '\'';
                String quotedItem = '\'' + this.itemSelector + '\'';
                // The owner's Context is read here only to resolve the extra text. The null check
                // below uses a separate getContext call, so normally both calls see the same value
                // and the loop is skipped when there is no Context.
                Context ownerContext = this.owner.generalWebView.getContext();
                // When the Context is null, string concatenation turns the null into the text
                // null, giving 'null'. In the usual case the same missing Context also skips the
                // loop below, so that value is not used.
                String quotedText = '\'' + (ownerContext != null ? ownerContext.getString(2132017474) : null) + '\'';
                InstaWebBridge bridge = this.owner;
                String[] list = this.parents;

                BrowserFragment fragment = bridge.generalWebView;
                // This second lookup is the one that guards the loop and supplies the template
                // string.
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    for (int index = 0, count = list.length; index < count; ++index) {
                        String value = String.valueOf(index);

                        // Eighteen arguments: root selector, index, item selector, the resource
                        // text, then the same style, id, image, event and span literals used by
                        // variant 1.
                        fragment.loadUrl(String.format(ctx.getString(2132017468), new Object[]{quotedRoot, value, quotedItem, quotedText, "'newspan'", "'button'", "'28px'", "'28px'", "'6px'", "'none'", "'none'", "'cover'", "'#00000000'", ButtonIdBuilder.build(index, "'button_'+", "+'_'+i"), "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGoAAABqCAYAAABUIcSXAAAACXBIWXMAABYlAAAWJQFJUiTwAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAfrSURBVHgB7Z1Lb9tGEMdnllSKBE3AXgL0hciNAyS9VE7cFD3F+QRx7gGiXAu0ce8FLH+CJO0HsP0J4vZcIM6paF5WTiliG6GBPoBeKrRFg1oktzsrSrVkSiLFJbmU9wf4obesv3dmdnZ3BqFEvP6hWq1UrBoCO8MhqAGggwBVQHQ45464izPwkBYitoDzFhe/A3BXXHbFfZ8HAXOPXd5uQklA0BS+VXU8z64xBtc4ByGK/HJALUI8aCLCZhDAw8rHO5ugKVoJReIEfuUmB74I2QgThw3xTjbabf/h8U9dFzRBC6Haj2cXxH/1MhQnzjBItHV7fncDCqYwoULTtiQEug16iRMBd8W3RpGjLHehyiXQIFwEIrjued5a3oLlJlS5BRqkI5gIPhqQE7kIRT6IMVwVYXEVpoqOSRQ+bB0yJlOh+Nb5qu97q+LXBZhq+JrwXytZmsPMhNp/9EGdMXYHSm/m4pLt6FIulPRFvtVAwNtwBBE++C5j3grOuS1QiFKhyNQFgf9g+nxRUrgrTOFVlaaQgSIoYBD+aMuIRCDlJB/sPzpXA0UoEYr8kRjyD+DI+KM4YJUxvrX/eHYJFJBaKDGSGiJoWAVDJAzhDn1GkJJUPoreQJijM4xBrACspJkgTyyUESk5acSaSCiyuzSkwTABvD7JXCuxUBTJkJMEw8SIkXU16SJlomCC5kmWBffBkArhMu7TtoJEj4l7R7n6GlTMPEkZ3LUsfy5uBiP2iKK0kBFJJSiyOHbsYCzWiPKenqsLw2rmSpkQL7gYK5TJ32VOq9325sblBceaPiHSshEpU5xKxR5rrUYKRSZPiFQHQ9YsUFJ71B1GCiXsosk85AQiX6XIetjtQ4WiFJExeXkio8Chi62RwYTuAQTapwBP1wHevAyJ2P8F+G/fAP/3Z9CUlmV5M1FzKzvq3p7n0fpSFTSFXfgO4Ni7MBHicfzlDdAUJxxVK4M3HDJ9NJoYw5ugKXjyk8lF6j7++HnQFZEHXIryVYeE8gN/Yep9k3UKNMaJ8lWHhDKRXvHQqBq8rk8o78nZRRPpaYEzOK8aGFH6+qajxuDqeU8oCiLEj0Uw6ELtYFDRE4qCCDDohDx92b3wv+nj/BoYtCI8Iis56KOM2dOPnvmTQo3L3BoKQ1YGoF+kUIzBFTBoCZVvkD/pm5hgLYBBS8IaGz0fpezUgUE5HaHCoyHmFIa+OPzZzBmbsaCqa6UdWneC4xf6rxy8PMnznrggp/590FqVrutUyGo2In4k7KB2sHe+AHz7c8gC9v5XkdfTomLw69egG4HPqoyWgEEz8I33MhNp5OvSa2q4VkWV1JiW2fKkS+wKwRMfgn6gw1DHQEL4i6Lgf/0IukE1CRkVJQTNoA+rCF8hX7PAf5JhiJyfw8LKkdqRt2On16LX1BNh+kDjOVReYuktksRRVmciK7IWqwQiSbQXishKrLKIRJRCKEK1WGUSiSChlBZXyhJVYpVNJEGLybrgJSKtWCUUScBbjIq3Q8mYVKxyikQTXmwxkY91oYQkFausIhG8jKbvIHHFKrNIHbgrTB80ocSME6v8ItHSGbrC9AV7UHKGiTUNIhGM8aZtWZWm73tQdqRYIqEqTyJaJ4H/via+Mq9ynQvtNtuT69Hek9k/wOyb0JWWPb/zVjczUWo/NeVIbaRQiEYoXelqI4UKAvgWDFoiluBlSyQplG17pFpp51PTDF7ceUg/O6avU9fAmD/96DUY69WZEPmkDbE2vwAFIksLFLgDqY/XL0Qq9HsoFt4TqrddlM7h+L79CgoK02lTJJ7W6whx0Rsy221vplserrdwWKT5kxsuNROJkBsyUxQfScnGwRp+fSu8VJcbikDnAh0FCWVZfO3g5T6hwhLPuUd/tDlfxw368j39/Qjyh7s4t9s3ZTpcuQXhLuSN/ycEL28A/+cF6ILcBLr7GRREY/CKQ+dtig4qDNG9pw6PKBFUFDKqDBKx9hTZOjZyuxhj3j0wmYoC4O7+vhe5NhMplBlVxTBsNMnbhj3ItHjIG+7a87szw24dulOWRlUQ8FtgyIvGqBtHbmkO51WbYMgYvjau7cPYveeWZdOoMoFFZshwfGxGaKxQOPeTK7zcl2DIikacfr2xTnPYl7bXTBSoHvpM47bRi33sRrbVRnTBoAju0mca996xhaIokDHrKhh/pYBOmihJP/lEB9nIX4mlkOtgSEUQsOtJ+8gnPnEoQ3ZEM7+aEARcOnZ5O/EC7URHQ8PgogGGRNBnZs1v34MJSFVWzH86uyxMYQMMY5EiXdqZeAU9df03I9Z40ooknwMUYFqSj2KyluODKKuoSJU0qeu1ybb3aFkMFrs7XdOitPSlaQXbJXo5PQ1KC4LQPIux9txRTjfR306txVWKJJ8XMoJaw1IvqiM0ukSWgS+p8EdRZFr1NzSFy0egl+9mu+3dUj2KDpJLeebpHV3ctRjWVQUMo8i1jjbNucRL1qdAMLn5h3ZrJUmspiH3gucdc+jdLKlguQvUpbDK9CQYNRcriUksTKAuWrQQ4Ftnr/k+1kGvHlbyGJKYtDby8EHj0KrXQ3eUhd3hihBNikOnL5nVXi9q9EShZ1OOEP5s9krAYSFsm1QD9QcXOsIgNOXpc/Se6yTOQbQWahDKJ1YqwZkgwFrHr2FVFthHdMKy4INCtmT1NM5bnXJ3vIXAmswKXOBBEy++2oOS8B+P08GpPFe+mgAAAABJRU5ErkJggg==)'", "'click'", "'span'", "'newspan'"}));
                    }
                }
                break;
            }
            // Handles every variant other than 0, 1 and 2. It uses a 2px value where the others
            // use 6px and inserts 'right' and 'inline-block' before 'cover', for nineteen
            // arguments in total.
            default: {
                String quotedRoot = '\'' + this.rootSelector + '\'';
                String quotedItem = '\'' + this.itemSelector + '\'';
                InstaWebBridge bridge = this.owner;
                String[] list = this.parents;

                BrowserFragment fragment = bridge.generalWebView;
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    for (int index = 0, count = list.length; index < count; ++index) {
                        String value = String.valueOf(index);

                        // Because 'right' and 'inline-block' are inserted here, the
                        // ButtonIdBuilder.build result is the fifteenth argument instead of the
                        // thirteenth, so this template's placeholder positions differ from the
                        // other three.
                        fragment.loadUrl(String.format(ctx.getString(2132017467), new Object[]{quotedRoot, value, quotedItem, "'newspan'", "'button'", "'28px'", "'28px'", "'2px'", "'none'", "'none'", "'right'", "'inline-block'", "'cover'", "'#00000000'", ButtonIdBuilder.build(index, "'button_'+", "+'_'+i"), "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGoAAABqCAYAAABUIcSXAAAACXBIWXMAABYlAAAWJQFJUiTwAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAfrSURBVHgB7Z1Lb9tGEMdnllSKBE3AXgL0hciNAyS9VE7cFD3F+QRx7gGiXAu0ce8FLH+CJO0HsP0J4vZcIM6paF5WTiliG6GBPoBeKrRFg1oktzsrSrVkSiLFJbmU9wf4obesv3dmdnZ3BqFEvP6hWq1UrBoCO8MhqAGggwBVQHQ45464izPwkBYitoDzFhe/A3BXXHbFfZ8HAXOPXd5uQklA0BS+VXU8z64xBtc4ByGK/HJALUI8aCLCZhDAw8rHO5ugKVoJReIEfuUmB74I2QgThw3xTjbabf/h8U9dFzRBC6Haj2cXxH/1MhQnzjBItHV7fncDCqYwoULTtiQEug16iRMBd8W3RpGjLHehyiXQIFwEIrjued5a3oLlJlS5BRqkI5gIPhqQE7kIRT6IMVwVYXEVpoqOSRQ+bB0yJlOh+Nb5qu97q+LXBZhq+JrwXytZmsPMhNp/9EGdMXYHSm/m4pLt6FIulPRFvtVAwNtwBBE++C5j3grOuS1QiFKhyNQFgf9g+nxRUrgrTOFVlaaQgSIoYBD+aMuIRCDlJB/sPzpXA0UoEYr8kRjyD+DI+KM4YJUxvrX/eHYJFJBaKDGSGiJoWAVDJAzhDn1GkJJUPoreQJijM4xBrACspJkgTyyUESk5acSaSCiyuzSkwTABvD7JXCuxUBTJkJMEw8SIkXU16SJlomCC5kmWBffBkArhMu7TtoJEj4l7R7n6GlTMPEkZ3LUsfy5uBiP2iKK0kBFJJSiyOHbsYCzWiPKenqsLw2rmSpkQL7gYK5TJ32VOq9325sblBceaPiHSshEpU5xKxR5rrUYKRSZPiFQHQ9YsUFJ71B1GCiXsosk85AQiX6XIetjtQ4WiFJExeXkio8Chi62RwYTuAQTapwBP1wHevAyJ2P8F+G/fAP/3Z9CUlmV5M1FzKzvq3p7n0fpSFTSFXfgO4Ni7MBHicfzlDdAUJxxVK4M3HDJ9NJoYw5ugKXjyk8lF6j7++HnQFZEHXIryVYeE8gN/Yep9k3UKNMaJ8lWHhDKRXvHQqBq8rk8o78nZRRPpaYEzOK8aGFH6+qajxuDqeU8oCiLEj0Uw6ELtYFDRE4qCCDDohDx92b3wv+nj/BoYtCI8Iis56KOM2dOPnvmTQo3L3BoKQ1YGoF+kUIzBFTBoCZVvkD/pm5hgLYBBS8IaGz0fpezUgUE5HaHCoyHmFIa+OPzZzBmbsaCqa6UdWneC4xf6rxy8PMnznrggp/590FqVrutUyGo2In4k7KB2sHe+AHz7c8gC9v5XkdfTomLw69egG4HPqoyWgEEz8I33MhNp5OvSa2q4VkWV1JiW2fKkS+wKwRMfgn6gw1DHQEL4i6Lgf/0IukE1CRkVJQTNoA+rCF8hX7PAf5JhiJyfw8LKkdqRt2On16LX1BNh+kDjOVReYuktksRRVmciK7IWqwQiSbQXishKrLKIRJRCKEK1WGUSiSChlBZXyhJVYpVNJEGLybrgJSKtWCUUScBbjIq3Q8mYVKxyikQTXmwxkY91oYQkFausIhG8jKbvIHHFKrNIHbgrTB80ocSME6v8ItHSGbrC9AV7UHKGiTUNIhGM8aZtWZWm73tQdqRYIqEqTyJaJ4H/via+Mq9ynQvtNtuT69Hek9k/wOyb0JWWPb/zVjczUWo/NeVIbaRQiEYoXelqI4UKAvgWDFoiluBlSyQplG17pFpp51PTDF7ceUg/O6avU9fAmD/96DUY69WZEPmkDbE2vwAFIksLFLgDqY/XL0Qq9HsoFt4TqrddlM7h+L79CgoK02lTJJ7W6whx0Rsy221vplserrdwWKT5kxsuNROJkBsyUxQfScnGwRp+fSu8VJcbikDnAh0FCWVZfO3g5T6hwhLPuUd/tDlfxw368j39/Qjyh7s4t9s3ZTpcuQXhLuSN/ycEL28A/+cF6ILcBLr7GRREY/CKQ+dtig4qDNG9pw6PKBFUFDKqDBKx9hTZOjZyuxhj3j0wmYoC4O7+vhe5NhMplBlVxTBsNMnbhj3ItHjIG+7a87szw24dulOWRlUQ8FtgyIvGqBtHbmkO51WbYMgYvjau7cPYveeWZdOoMoFFZshwfGxGaKxQOPeTK7zcl2DIikacfr2xTnPYl7bXTBSoHvpM47bRi33sRrbVRnTBoAju0mca996xhaIokDHrKhh/pYBOmihJP/lEB9nIX4mlkOtgSEUQsOtJ+8gnPnEoQ3ZEM7+aEARcOnZ5O/EC7URHQ8PgogGGRNBnZs1v34MJSFVWzH86uyxMYQMMY5EiXdqZeAU9df03I9Z40ooknwMUYFqSj2KyluODKKuoSJU0qeu1ybb3aFkMFrs7XdOitPSlaQXbJXo5PQ1KC4LQPIux9txRTjfR306txVWKJJ8XMoJaw1IvqiM0ukSWgS+p8EdRZFr1NzSFy0egl+9mu+3dUj2KDpJLeebpHV3ctRjWVQUMo8i1jjbNucRL1qdAMLn5h3ZrJUmspiH3gucdc+jdLKlguQvUpbDK9CQYNRcriUksTKAuWrQQ4Ftnr/k+1kGvHlbyGJKYtDby8EHj0KrXQ3eUhd3hihBNikOnL5nVXi9q9EShZ1OOEP5s9krAYSFsm1QD9QcXOsIgNOXpc/Se6yTOQbQWahDKJ1YqwZkgwFrHr2FVFthHdMKy4INCtmT1NM5bnXJ3vIXAmswKXOBBEy++2oOS8B+P08GpPFe+mgAAAABJRU5ErkJggg==)'", "'click'", "'span'", "'newspan'"}));
                    }
                }
                break;
            }
        }
    }
}
