/*
 * Collects a feedback title and description and posts them, along with app version, app name, SDK
 * level, device model and package name, through a Retrofit service. onCreate wires the views and
 * the send handler, then keeps the soft keyboard hidden. validateAndSend rejects blank fields,
 * gathers the device details and hands everything to PostFeedback. PostFeedback uses mIsFatching
 * so only one request runs at a time, and it shows mDialog_ll while that request is pending.
 * Results are reported by toast.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.feedback.ClientVideoStatus;
import com.teldeto.allsocial.fastsave.feedback.ModelFeedback;
import com.teldeto.allsocial.fastsave.feedback.ServiceVideoStatus;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends Activity {
    EditText TextTitle, TextDescription;
    TextView SendEmail;
    /**
     * Set when a request starts and cleared when it ends, in onResponse or onFailure.
     */
    boolean mIsFatching = false;
    LinearLayout mDialog_ll;
    TextView textTitleText, DescriptionTitle;


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initUI();
        clickListener();
        removeFocus();
        closeKeyboard();
    }

    private void clickListener() {
        SendEmail.setOnClickListener(this::validateAndSend);
    }

    private void removeFocus() {
        // Keeps the keyboard from opening on its own when the window gains focus, even with an
        // EditText focused at start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void closeKeyboard() {
        try {
            // During onCreate there may be no focused view yet, in which case nothing is hidden
            // here and the window mode above does the work.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        textTitleText = findViewById(R.id.TitleText);
        DescriptionTitle = findViewById(R.id.DescriptionTitle);
        TextTitle = findViewById(R.id.TextTitle);
        TextDescription = findViewById(R.id.TextDescription);
        SendEmail = findViewById(R.id.SendEmail);
        mDialog_ll = findViewById(R.id.dialog_ll);
        findViewById(R.id.backfeedback).setOnClickListener(this::goBack);
    }

    /**
     * Checks that title and description are filled in, then posts the
     * feedback together with app and device details.
     */
    private void validateAndSend(View v) {
        // Trimming first means a title of only spaces, e.g. "   ", counts as empty; both fields
        // show the same toast.
        if (TextTitle.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(FeedbackActivity.this, "Please fill the field ", Toast.LENGTH_SHORT).show();
        } else if (TextDescription.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(FeedbackActivity.this, "Please fill the field ", Toast.LENGTH_SHORT).show();
        } else {
            PackageInfo packageInfo = null;
            try {
                // Reads this app's own package entry to get its versionName for the report.
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = packageInfo.versionName;
            String name = getResources().getString(R.string.app_name);
            // Sent as text through String.valueOf, e.g. API level 33 becomes "33".
            int sdk = Build.VERSION.SDK_INT;
            String model = Build.MODEL;
            String packageName = getPackageName();

            // The untrimmed text is sent, so surrounding spaces typed by the user reach the
            // server.
            PostFeedback(version, name, String.valueOf(sdk), model, packageName, TextTitle.getText().toString(), TextDescription.getText().toString());
        }
    }

    private void PostFeedback(String version, String name, String sdk, String model, String packageName, String title, String description) {


        // A tap while a request is pending is ignored with no message.
        if (!mIsFatching) {
            mDialog_ll.setVisibility(View.VISIBLE);
            mIsFatching = true;
            ServiceVideoStatus api = ClientVideoStatus.getClientfeedback().create(ServiceVideoStatus.class);
            // The service call takes the values in a different order from PostFeedback's
            // parameters: name, packageName, title, description, model, sdk, version.
            Call<ModelFeedback> call = api.sendfeedback(name, packageName, title, description, model, sdk, version);
            call.enqueue(new Callback<ModelFeedback>() {
                @Override
                public void onResponse(Call<ModelFeedback> call, Response<ModelFeedback> response) {
                    // Any response ends the request and hides the progress layout.
                    int status = response.raw().code();
                    mIsFatching = false;
                    mDialog_ll.setVisibility(View.GONE);
                    ModelFeedback batchesModel = response.body();
                    // A non-200 code or an empty body falls to the Play Store toast; a 200 body
                    // shows its message even when its status is false.
                    if (status == 200 && batchesModel != null) {
                        Toast.makeText(FeedbackActivity.this, "" + batchesModel.getMessage(), Toast.LENGTH_SHORT).show();
                        // The form is cleared only when the body reports success.
                        if (batchesModel.getStatus()) {
                            TextDescription.setText("");
                            TextTitle.setText("");
                        }
                    } else {
                        Toast.makeText(FeedbackActivity.this, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ModelFeedback> call, Throwable t) {
                    // Hides the progress layout and ends the request.
                    mIsFatching = false;
                    mDialog_ll.setVisibility(View.GONE);
                    Toast.makeText(FeedbackActivity.this, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
                }
            });


        }


    }

    private void goBack(View v) {
        // The click is counted before the screen closes.
        AppUtils.clickCount++;
        onBackPressed();
    }
}
