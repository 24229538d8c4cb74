package org.yy.electrician.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.yy.electrician.exam.bean.StudyItem;

import unnamed.AssetReader;
import unnamed.CacheDirs;
import unnamed.PreferenceUtil;

/**
 * A study item's page, with previous and next through study.json's items. The item shown is kept
 * as "last_study_index" and posted, so the exam tab's "last read" panel follows.
 */
public class StudyActivity extends WebActivity {

    public List<StudyItem> items;
    public int index;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, StudyActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void open(String url) {
        items = CacheDirs.parseList(AssetReader.read("study.json"), StudyItem.class);
        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(index - 1);
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(index + 1);
            }
        });
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).url.equals(url)) {
                show(i);
                return;
            }
        }
        // Not one of the study items: a plain page.
        super.open(url);
    }

    public void show(int i) {
        index = i;
        StudyItem item = items.get(i);
        binding.titleText.setText(item.title);
        binding.prevButton.setEnabled(i > 0);
        binding.nextButton.setEnabled(i < items.size() - 1);
        binding.webView.loadUrl(item.url);
        PreferenceUtil.putInt("last_study_index", i);
        EventBus.getDefault().post(item);
    }

    /** Back leaves at once: previous and next are the way between items. */
    @Override
    public void onBackPressed() {
        finish();
    }
}
