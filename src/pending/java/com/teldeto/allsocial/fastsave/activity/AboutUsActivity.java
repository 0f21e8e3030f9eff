/*
 * About screen that shows the installed version name and wires three buttons: one opens the
 * privacy policy page in WebviewAcitivity, one goes back, and one sends an email to the address in
 * R.string.email_tag. onCreate sets the layout before init and click because both look up views in
 * it.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.util.AppUtils;

public class AboutUsActivity extends androidx.appcompat.app.AppCompatActivity {

    private void init() {
        try {
            // If the package lookup fails, the error is logged and the version view keeps its
            // layout text.
            String pInfo=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version)).setText(pInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void click() {

        findViewById(R.id.RLPrivacyPolicy).setOnClickListener(view -> {
            Intent APRIntent = new Intent(AboutUsActivity.this, WebviewAcitivity.class);
            // The page address and title travel to the next screen as extras under the keys URL
            // and Title.
            APRIntent.putExtra("URL", "https://app-publisher.example/privacy.html");
            APRIntent.putExtra("Title", getResources().getString(R.string.prv_policy));
            startActivity(APRIntent, ActivityOptions.makeCustomAnimation(AboutUsActivity.this, R.anim.fade_in, R.anim.fade_out).toBundle());
        });

        findViewById(R.id.imBack).setOnClickListener(view -> {
            // Bumps the shared AppUtils.clickCount before leaving; the system back key skips this
            // increment.
            AppUtils.clickCount++;
            AboutUsActivity.this.onBackPressed();
        });

        findViewById(R.id.RLEmail).setOnClickListener(view -> {

            String[] list = {getResources().getString(R.string.email_tag)};
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.putExtra(Intent.EXTRA_EMAIL, list);
            mailIntent.setType("text/html");
            // The send is restricted to this one package, so the chooser can offer only that app.
            mailIntent.setPackage("com.google.android.gm");
            startActivity(Intent.createChooser(mailIntent, "Send mail"));
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade pair also applies when leaving through imBack, because that button calls this
        // method.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        init();
        click();
    }
}
