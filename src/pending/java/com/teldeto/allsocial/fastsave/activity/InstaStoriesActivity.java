/*
 * Shows Instagram stories in two lists: a horizontal row of users with stories and, once one is
 * chosen, a two-column grid of that user's story items. Both lists come from CommonClassForAPI
 * calls that send a cookie header built from the stored "user_id" and "session_id" values, with
 * results delivered to DisposableObserver instances. Each request disposes the previous observer
 * of its kind before creating a new one, and onDestroy disposes both. Whether the lists load
 * depends on j_2.b(this).a(), checked at start, after LoginActivity returns with request code 100,
 * and after the logout dialog. Banner and interstitial ads come from ads.AdManager.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.j_2;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.api.CommonClassForAPI;
import com.teldeto.allsocial.fastsave.model.story.FullDetailModel1;
import com.teldeto.allsocial.fastsave.model.story.StoryModel;
import com.teldeto.allsocial.fastsave.model.story.TrayModel;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;

@SuppressWarnings("unchecked")
public class InstaStoriesActivity extends AppCompatActivity {

    RecyclerView mRVUserList, mRV_Stories;
    adapter.UserListAdapter mUserListAdapter;
    adapter.StoriesListAdapter mStoriesListAdapter;
    LinearLayout mLllogin;
    Switch mSwitchLogin;
    TextView mTxt_nodata, txt_ViewStories;
    ProgressBar mPr_loading_bar;
    CommonClassForAPI api_commonClass;
    ImageView img_tvLogin;

    /**
     * Holds the subscription of the latest user-row request; it is replaced on every call and
     * disposed in onDestroy.
     */
    private DisposableObserver storyObserver;

    /**
     * A fresh observer is built for each request because a DisposableObserver can only be
     * subscribed once.
     */
    private DisposableObserver newStoryObserver() {
        return new DisposableObserver<StoryModel>() {
        @Override
        public void onNext(StoryModel storyModel) {
            try {
                List<TrayModel> trayModelList = new ArrayList<>();
                // Only entries with a user are kept because openUserStories reads
                // getUser().getPk(); e.g. a tray of 5 with 2 null users yields a list of 3.
                for (int i = 0; i < storyModel.getTray().size(); i++) {
                    if (storyModel.getTray().get(i).getUser() != null) {
                        trayModelList.add(storyModel.getTray().get(i));
                    }
                }
                mRVUserList.setVisibility(View.VISIBLE);
                mPr_loading_bar.setVisibility(View.GONE);
                try {
                    // With an empty filtered list no new adapter is set, so the row keeps whatever
                    // adapter it already had, none on the first load.
                    if (trayModelList.size() > 0) {
                        mUserListAdapter = new adapter.UserListAdapter(InstaStoriesActivity.this, trayModelList,
                                (mPosition, mTrayModel) -> openUserStories(mPosition, mTrayModel));
                        mRVUserList.setAdapter(mUserListAdapter);
                        mUserListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            mPr_loading_bar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            mPr_loading_bar.setVisibility(View.GONE);
        }
    };
    }
    /**
     * Open stories of selected user stories
     */
    private void openUserStories(int mPosition, TrayModel mTrayModel) {
        // Only the user's pk is used, turned into a string id for the detail request.
        this.callStoriesDetailApi(String.valueOf(mTrayModel.getUser().getPk()));
    }

    private DisposableObserver storyDetailObserver;

    private DisposableObserver newStoryDetailObserver() {
        return new DisposableObserver<FullDetailModel1>() {
        @Override
        public void onNext(FullDetailModel1 storyModel) {
            mRV_Stories.setVisibility(View.VISIBLE);
            mPr_loading_bar.setVisibility(View.GONE);
            try {
                // Only the first reel of the feed is read; an empty or null array throws and is
                // caught below, leaving the previous grid and the no-data text unchanged.
                if (storyModel.getReel_feed()[0].getItems().size() != 0) {
                    mTxt_nodata.setVisibility(View.GONE);
                } else {
                    mTxt_nodata.setVisibility(View.VISIBLE);
                }
                // The adapter is set even when the item list is empty, so an earlier user's
                // stories are cleared while the no-data text shows.
                mStoriesListAdapter = new adapter.StoriesListAdapter(InstaStoriesActivity.this, storyModel.getReel_feed()[0].getItems());
                mRV_Stories.setAdapter(mStoriesListAdapter);
                mStoriesListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(Throwable e) {
            mPr_loading_bar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            mPr_loading_bar.setVisibility(View.GONE);
        }
    };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));
        // Dark status-bar icons so they stay visible on the white bar set just above.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_insta_stories);
        ads.AdManager.loadBanner(this, "banner_my_story", findViewById(R.id.flBanner), findViewById(R.id.ad_media), findViewById(R.id.adText));
        findIds();

        // A one-span grid switched to horizontal works as a single-row scrolling list of users.
        LinearLayoutManager mLayoutManager1 = new GridLayoutManager(this, 1);
        mRVUserList.setLayoutManager(mLayoutManager1);
        mRVUserList.setNestedScrollingEnabled(false);
        mLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);

        // When a() returns true the login prompts are hidden and stories are requested at once;
        // otherwise nothing loads until the login result comes back.
        if (j_2.b(InstaStoriesActivity.this).a()) {
            layoutCondition();
            callStoriesApi();
            mSwitchLogin.setChecked(true);
        } else {
            mSwitchLogin.setChecked(false);
        }
    }

    /**
     * Load the full story feed of the given user
     **/
    private void callStoriesDetailApi(String id) {
        try {
            new AppUtils(this);
            // With no network or no API client the request is skipped silently and the loading bar
            // stays hidden.
            if (AppUtils.isNetworkAvailable() && api_commonClass != null) {
                mPr_loading_bar.setVisibility(View.VISIBLE);
                // Disposing the earlier observer drops a slower reply for a previously chosen
                // user, so it cannot overwrite the grid for the latest choice.
                if (storyDetailObserver != null) {
                    storyDetailObserver.dispose();
                }
                storyDetailObserver = newStoryDetailObserver();
                // The header reads "ds_user_id=<user_id>; sessionid=<session_id>", e.g. stored
                // values 42 and abc give "ds_user_id=42; sessionid=abc".
                api_commonClass.getFullDetailFeed(storyDetailObserver, id, "ds_user_id=" + j_2.b(InstaStoriesActivity.this).c("user_id") + "; sessionid=" + j_2.b(InstaStoriesActivity.this).c("session_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hit API for stories
     */
    private void callStoriesApi() {
        try {
            new AppUtils(this);
            if (AppUtils.isNetworkAvailable() && api_commonClass != null) {
                mPr_loading_bar.setVisibility(View.VISIBLE);
                if (storyObserver != null) {
                    storyObserver.dispose();
                }
                storyObserver = newStoryObserver();
                api_commonClass.getStories(storyObserver, "ds_user_id=" + j_2.b(InstaStoriesActivity.this).c("user_id") + "; sessionid=" + j_2.b(InstaStoriesActivity.this).c("session_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Find all ids
     */
    private void findIds() {
        // The API client is fetched before any request; both request methods still check it for
        // null.
        api_commonClass = CommonClassForAPI.getInstance(this);
        img_tvLogin = findViewById(R.id.tvLogin);
        mLllogin = findViewById(R.id.lllogin);
        mSwitchLogin = findViewById(R.id.SwitchLogin);
        mRVUserList = findViewById(R.id.RVUserList);
        mRV_Stories = findViewById(R.id.RVStories);
        mTxt_nodata = findViewById(R.id.txt_nodata);
        txt_ViewStories = findViewById(R.id.tvViewStories);
        mPr_loading_bar = findViewById(R.id.pr_loading_bar);

        img_tvLogin.setOnClickListener(this::openLogin);
        findViewById(R.id.back).setOnClickListener(this::goBack);
        findViewById(R.id.RLLoginInstagram).setOnClickListener(this::onPrivateViewClick);

        // Story items are laid out as a vertical grid of two columns.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mRV_Stories.setLayoutManager(mLayoutManager);
        mRV_Stories.setNestedScrollingEnabled(false);
        ((GridLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
    }

    private void goBack(View v) {
        AppUtils.clickCount++;
        onBackPressed();
    }

    private void openLogin(View v) {
        AppUtils.clickCount++;
        // Request code 100 is the one onActivityResult matches to reload stories.
        startActivityForResult(new Intent(this, LoginActivity.class), 100);
    }
    /**
     * Dialog button clicks
     */
    private void logout(DialogInterface dialog, int which) {
        // Clears the stored values, then reads a() again to choose the layout; if it still returns
        // true only the switch is updated and the lists stay.
        j_2.b(InstaStoriesActivity.this).d(Boolean.FALSE);
        j_2.b(InstaStoriesActivity.this).e("Cookies", "");
        j_2.b(InstaStoriesActivity.this).e("csrf", "");
        j_2.b(InstaStoriesActivity.this).e("session_id", "");
        j_2.b(InstaStoriesActivity.this).e("user_id", "");
        if (j_2.b(InstaStoriesActivity.this).a()) {
            mSwitchLogin.setChecked(true);
        } else {
            mSwitchLogin.setChecked(false);
            mRVUserList.setVisibility(View.GONE);
            mRV_Stories.setVisibility(View.GONE);
            // Restores the layout that layoutCondition hid, so the login prompts show again.
            txt_ViewStories.setText(getResources().getText(R.string.view_stories));
            img_tvLogin.setVisibility(View.VISIBLE);
            mLllogin.setVisibility(View.VISIBLE);
        }
        dialog.cancel();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onPrivateViewClick(View v) {
        AppUtils.clickCount++;
        // When a() returns false the tap opens LoginActivity; otherwise it asks for confirmation
        // and logs out on the positive button.
        if (!j_2.b(InstaStoriesActivity.this).a()) {
            startActivityForResult(new Intent(InstaStoriesActivity.this, LoginActivity.class), 100);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(InstaStoriesActivity.this);
            builder.setPositiveButton(getResources().getString(R.string.yes), this::logout);
            builder.setNegativeButton(getResources().getString(R.string.cancel), InstaStoriesActivity::dismissDialog);
            AlertDialog alertToLauchLoginPage = builder.create();
            alertToLauchLoginPage.setTitle(getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
            try {
                // The dialog is only shown while the activity is not finishing, since showing it
                // on a closing window can throw.
                if (!(InstaStoriesActivity.this.isFinishing()))
                    alertToLauchLoginPage.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a RESULT_OK reply to request 100 is handled; a cancelled login leaves the
            // screen as it was.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                if (j_2.b(InstaStoriesActivity.this).a()) {
                    mSwitchLogin.setChecked(true);
                    layoutCondition();
                    callStoriesApi();
                } else {
                    mSwitchLogin.setChecked(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the heading to the stories text and hides the login prompts; logout reverses these
     * three changes.
     */
    public void layoutCondition() {
        txt_ViewStories.setText(getResources().getString(R.string.stories));
        img_tvLogin.setVisibility(View.GONE);
        mLllogin.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Both observers are disposed so no callback touches the views after the activity is
        // destroyed.
        if (storyObserver != null) {
            storyObserver.dispose();
        }
        if (storyDetailObserver != null) {
            storyDetailObserver.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before finish, on the system back key as well as the
        // on-screen back control.
        ads.AdManager.showInterstitial(this, "interstitial_my_story_back");
        finish();
    }
}
