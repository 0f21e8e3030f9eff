/*
 * Shows a profile header and two tabs, feed and story, for the user id read through j_2. onCreate
 * loads the layout, calls AppUtils.prepare, then findids before initViews, because the handlers
 * and the delayed setup read the viewpager and activity fields that findids sets. The pager and
 * tabs are filled by a Handler post 10 ms later, so they start empty. After confirmation, the
 * switch-login control passes empty strings for the cookie and session keys and closes the screen.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.FeedFragment;
import com.teldeto.allsocial.fastsave.fragment.StoryFragment;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.ViewPagerAdapter;

public class StoryFeedDetailActivity extends AppCompatActivity {
    public ViewPager viewpager;
    /**
     * Set in setupViewPager and handed to both fragments; empty until then.
     */
    String UserId = "";
    /**
     * Set to this in findids and null before that call, so setupViewPager must run after it.
     */
    StoryFeedDetailActivity activity;

    /**
     * Builds the adapter with the FeedFragment first and the StoryFragment second, each given the
     * user id under argument key m; fragments and titles are appended in pairs, so both lists stay
     * in the same order. It then fills the header name, user name and profile image from values
     * read through j_2.
     */
    private void setupViewPager(ViewPager viewPager2) {
        this.UserId = com.google.firebase.messaging.j_2.b(this.activity).c("user_id");
        ViewPagerAdapter adapter = new ViewPagerAdapter(this.activity.getSupportFragmentManager());
        String userId = this.UserId;
        Fragment storyFragment = new FeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("m", userId);
        storyFragment.setArguments(bundle);
        String string = this.activity.getResources().getString(R.string.feed);
        adapter.fragments.add(storyFragment);
        adapter.titles.add(string);
        String userId2 = this.UserId;
        Fragment storyFragment2 = new StoryFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("m", userId2);
        storyFragment2.setArguments(bundle2);
        String string2 = this.activity.getResources().getString(R.string.story);
        adapter.fragments.add(storyFragment2);
        adapter.titles.add(string2);
        viewPager2.setAdapter(adapter);
        ((TextView) findViewById(R.id.tvHeadName)).setText(com.google.firebase.messaging.j_2.b(this.activity).c("Fullname"));
        ((TextView) findViewById(R.id.tvHeadUserName)).setText(com.google.firebase.messaging.j_2.b(this.activity).c("Username"));
        Glide.b(this.activity).c(this.activity).o(com.google.firebase.messaging.j_2.b(this.activity).c("ProfileImageUrl")).F((CircleImageView) findViewById(R.id.imHeadImage));
    }

    public void findids() {
        this.viewpager = (ViewPager) findViewById(R.id.viewpager);
        this.activity = this;
    }

    public void initViews() {
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Bumps the shared AppUtils.clickCount before closing.
                AppUtils.clickCount++;
                onBackPressed();
            }
        });
        findViewById(R.id.SwitchLogin).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The confirmation dialog is only offered when j_2.b(...).a() returns true;
                // otherwise the tap does nothing.
                if (com.google.firebase.messaging.j_2.b(StoryFeedDetailActivity.this).a()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StoryFeedDetailActivity.this);
                    builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Passes false to d and empty strings for the Cookies, csrf,
                            // session_id and user_id keys, then closes the screen.
                            com.google.firebase.messaging.j_2.b(StoryFeedDetailActivity.this).d(Boolean.valueOf(false));
                            com.google.firebase.messaging.j_2.b(StoryFeedDetailActivity.this).e("Cookies", "");
                            com.google.firebase.messaging.j_2.b(StoryFeedDetailActivity.this).e("csrf", "");
                            com.google.firebase.messaging.j_2.b(StoryFeedDetailActivity.this).e("session_id", "");
                            com.google.firebase.messaging.j_2.b(StoryFeedDetailActivity.this).e("user_id", "");
                            dialogInterface.cancel();
                            finish();
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    AlertDialog create = builder.create();
                    create.setTitle(getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
                    create.show();
                }
            }
        });
        this.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float f, int i2) {
            }

            public void onPageSelected(int i) {
            }
        });
        // Runs on the main looper about 10 ms after onCreate; the tabs are attached after the
        // adapter is set so they take its pages.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                StoryFeedDetailActivity.this.setupViewPager(StoryFeedDetailActivity.this.viewpager);
                ((TabLayout) StoryFeedDetailActivity.this.findViewById(R.id.tabs)).setupWithViewPager(StoryFeedDetailActivity.this.viewpager);
            }
        }, 10);
    }

    /**
     * Only finishes the activity; the superclass back handling is not called.
     */
    public void onBackPressed() {
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_story_feed_detail);
        AppUtils.prepare();
        findids();
        initViews();
    }
}
