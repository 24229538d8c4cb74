/*
 * Lets the user pick one of three text sizes and previews the choice at once. Each size button
 * writes its choice into the shared MAppliction.dataManager and then calls applyTextSize(). That
 * method reads the title, subtitle and body sizes back from the shared object and applies them to
 * the title and ten sample texts. The same call at the end of onCreate() makes the screen open
 * showing the current choice.
 */
package org.yy.electrician.size;

import android.os.Bundle;
import android.view.View;

import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.base.MAppliction;

import unnamed.ActivitySizeSettingBinding;
import unnamed.DataManager;

public class SizeSettingActivity extends BaseActivity {

    public ActivitySizeSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySizeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.smallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setter must run first, because applyTextSize() only reads the sizes and
                // never changes them.
                MAppliction.dataManager.setSmallSize();
                applyTextSize();
            }
        });
        binding.largeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MAppliction.dataManager.setLargeSize();
                applyTextSize();
            }
        });
        binding.mediumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MAppliction.dataManager.setMediumSize();
                applyTextSize();
            }
        });

        applyTextSize();
    }

    /**
     * Each text has a fixed role. The title and samples 1, 9 and 10 use the title size, samples 2,
     * 3 and 5 the subtitle size, and samples 4, 6, 7 and 8 the body size. TextView.setTextSize
     * treats each value as scaled pixels.
     */
    public final void applyTextSize() {
        DataManager textSizeConfig = MAppliction.dataManager;
        binding.titleText.setTextSize(textSizeConfig.getTitleSize());
        binding.sampleText1.setTextSize(textSizeConfig.getTitleSize());
        binding.sampleText2.setTextSize(textSizeConfig.getSubtitleSize());
        binding.sampleText3.setTextSize(textSizeConfig.getSubtitleSize());
        binding.sampleText4.setTextSize(textSizeConfig.getBodySize());
        binding.sampleText5.setTextSize(MAppliction.dataManager.getSubtitleSize());
        binding.sampleText6.setTextSize(MAppliction.dataManager.getBodySize());
        binding.sampleText7.setTextSize(MAppliction.dataManager.getBodySize());
        binding.sampleText8.setTextSize(MAppliction.dataManager.getBodySize());
        binding.sampleText9.setTextSize(MAppliction.dataManager.getTitleSize());
        binding.sampleText10.setTextSize(MAppliction.dataManager.getTitleSize());
    }
}
