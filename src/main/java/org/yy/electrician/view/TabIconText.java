/*
 * Builds a tab from view_icon_text_tab: the layout is inflated into this frame, its icon and label
 * are filled from the android:src and android:text attributes, and both are recoloured whenever
 * the selection changes. The constructor ends by calling setSelected(false), which needs icon and
 * text to be assigned already, so a tab starts unselected.
 */
package org.yy.electrician.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.yy.electrician.R;
import org.yy.electrician.databinding.ViewIconTextTabBinding;

/**
 * A bottom tab: an icon over a label (android:src, android:text in the layout). The selected tab
 * shows both in the accent colour, the others in grey.
 */
public class TabIconText extends FrameLayout {
    public ViewIconTextTabBinding binding;
    public ImageView icon;
    public TextView text;

    public TabIconText(Context context) {
        this(context, null);
    }

    public TabIconText(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = new ViewIconTextTabBinding();
        // Inflating with this as parent but without attaching returns the LinearLayout itself,
        // sized by this frame's layout params, so it can be cast and then added.
        binding.rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_icon_text_tab, this, false);
        addView(binding.rootView);
        icon = binding.rootView.findViewById(R.id.tabIcon);
        text = binding.rootView.findViewById(R.id.tabText);
        // Reads the attributes from the layout XML; absent ones give a null drawable and null
        // text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabIconText);
        icon.setImageDrawable(a.getDrawable(R.styleable.TabIconText_android_src));
        text.setText(a.getText(R.styleable.TabIconText_android_text));
        // The TypedArray must be recycled after the reads above.
        a.recycle();
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = ContextCompat.getColor(getContext(), selected ? R.color.colorBlue : R.color.colorGray);
        text.setTextColor(color);
        // SRC_IN keeps the drawable's shape and alpha but replaces all its colours, so a coloured
        // icon still turns fully grey or blue.
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
