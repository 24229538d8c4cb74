/*
 * Shows a fixed version label and opens the privacy policy or disclaimer pages in WebActivity; the
 * back button just finishes the activity.
 */
package org.yy.electrician.settings;

import android.os.Bundle;
import android.view.View;

import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.databinding.ActivityAboutBinding;
import org.yy.electrician.web.WebActivity;


public class AboutActivity extends BaseActivity {

    public ActivityAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The version string resource is used as a format with the fixed version text filled in,
        // the same label MoreSettingActivity shows when no update work is pending.
        binding.versionTextView.setText(String.format(getString(R.string.version), "3.0.2"));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both document buttons open a fixed page address through
                // WebActivity.startActivity, passing this activity as the context.
                WebActivity.startActivity(AboutActivity.this, "https://electrician.example/public/v2/privacy.html");
            }
        });
        binding.disclaimerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(AboutActivity.this, "https://electrician.example/public/disclaimer.html");
            }
        });
    }

}
