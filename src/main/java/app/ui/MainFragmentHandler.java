package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import binding.MainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of a main-screen request (a Boolean); kind picks the request. Each acts on true and
 * hands false back to its field.
 * Kind 0 (tabEvent): the screen chosen on the home screen (selectTab: mediaState, such as
 * "Facebook") is opened from the home page (openPageEvent).
 * Kind 2 (openEvent): the page container is shown. Kind 3 (closeEvent): it is hidden again.
 * Kind 4 (navigationEvent): the main screen's back handling runs.
 * Kind 5 (listVisible, from the browser's menu): the bookmarks or the history, as historyMode
 * names, open as their home tiles open them.
 */
public final class MainFragmentHandler implements Function1 {
    public final MainFragment fragment;
    public final View view;
    public final int kind;

    public MainFragmentHandler(MainFragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    public MainFragmentHandler(View view, MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (!Boolean.TRUE.equals(value)) {
            return Unit.INSTANCE;
        }
        MainBinding binding = fragment.binding;
        switch (kind) {
            case 0:
                if (binding != null) {
                    ((ViewPager2) binding.viewPager).setCurrentItem(0, false);
                }
                fragment.getMainViewModel().openPageEvent.setValue(fragment.getMainViewModel().mediaState.getValue());
                fragment.getMainViewModel().openTabEvent.setValue(Boolean.FALSE);
                break;
            case 2:
                if (binding != null) {
                    ((FrameLayout) binding.fragmentContainer).setVisibility(View.VISIBLE);
                }
                fragment.getMainViewModel().openEvent.setValue(Boolean.FALSE);
                break;
            case 3:
                if (binding != null) {
                    ((FrameLayout) binding.fragmentContainer).setVisibility(View.GONE);
                }
                fragment.getMainViewModel().closeEvent.setValue(Boolean.FALSE);
                break;
            case 5:
                if ("Bookmark".equals(fragment.getMainViewModel().historyMode)) {
                    fragment.getMainViewModel().bookmarkRequested.setValue(Boolean.TRUE);
                } else {
                    fragment.getMainViewModel().historyRequested.setValue(Boolean.TRUE);
                }
                fragment.getMainViewModel().listVisible.setValue(Boolean.FALSE);
                break;
            default:
                fragment.handleBackPress();
                fragment.getMainViewModel().navigationEvent.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
