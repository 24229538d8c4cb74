/*
 * Pull-to-refresh header: the constructor inflates view_header into this component and keeps its
 * headerText view, and the refresh layout then drives onStateChanged, which swaps the line's text
 * as the pull moves through its states. States other than the three handled leave the text as it
 * was.
 */
package org.yy.electrician.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.yy.electrician.R;
import org.yy.electrician.databinding.ViewHeaderBinding;

/**
 * The app's pull-to-refresh header: a spinner and a line that follows the pull (pull, release,
 * refreshing).
 */
public class Header extends SimpleComponent implements RefreshHeader {
    public ViewHeaderBinding binding;
    public TextView text;

    public Header(Context context) {
        this(context, null);
    }

    public Header(Context context, AttributeSet attrs) {
        // Style attribute 0 means no default style attribute is applied.
        super(context, attrs, 0);
        binding = new ViewHeaderBinding();
        // Inflated without attaching so the returned root is the LinearLayout itself, then added
        // by hand as this component's child.
        binding.rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_header, this, false);
        addView(binding.rootView);
        text = binding.rootView.findViewById(R.id.headerText);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only these three states change the line; any other state, such as the one after a
        // refresh ends, leaves the last text showing.
        switch (newState) {
            case PullDownToRefresh:
                text.setText(R.string.refresh_pull);
                break;
            case ReleaseToRefresh:
                text.setText(R.string.refresh_release);
                break;
            case Refreshing:
                text.setText(R.string.refreshing);
                break;
        }
    }
}
