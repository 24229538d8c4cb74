/*
 * Subclasses TTNativeAdView in this package without adding fields or overriding methods, so every
 * constructor only forwards its arguments to the matching superclass constructor.
 */
package org.yy.adsdk.express;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.msdk.api.format.TTNativeAdView;

public class ExpressContainer extends TTNativeAdView {
    public ExpressContainer(Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one layout inflation calls when this view appears in XML.
     */
    public ExpressContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpressContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
