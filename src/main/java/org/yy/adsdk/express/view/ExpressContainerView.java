/*
 * Declares another TTNativeAdView subclass with no state or overrides of its own; each constructor
 * hands its arguments unchanged to the superclass.
 */
package org.yy.adsdk.express.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.msdk.api.format.TTNativeAdView;

public class ExpressContainerView extends TTNativeAdView {
    public ExpressContainerView(Context context) {
        super(context);
    }

    public ExpressContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Following the usual Android view constructor convention, defStyleAttr selects a theme
     * attribute for default styling, and defStyleRes below supplies a fallback style.
     */
    public ExpressContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpressContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
