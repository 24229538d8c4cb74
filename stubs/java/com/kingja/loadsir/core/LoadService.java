// Stand-in for LoadSir's LoadService (com.kingja.loadsir): the library is not served by any
// registry here, so this small replacement holds only what the app's code uses.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * A frame put in the target's place (same parent, index and layout params) that holds the target
 * and the views of the states shown so far; one of them is visible at a time.
 */
public class LoadService {
    private final FrameLayout loadLayout;
    private final View content;
    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;

    LoadService(View target, Map<Class<? extends Callback>, Callback> callbacks,
                Callback.OnReloadListener onReloadListener) {
        this.content = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the view of the state registered under that class, made on first use. */
    public void showCallback(Class<? extends Callback> type) {
        View view = views.get(type);
        if (view == null) {
            final Callback callback = callbacks.get(type);
            if (callback == null) {
                throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
            }
            final Context context = loadLayout.getContext();
            view = callback.onCreateView(context);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!callback.onReloadEvent(context, v) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            views.put(type, view);
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        show(view);
    }

    /** Shows the wrapped content again. */
    public void showSuccess() {
        show(content);
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    private void show(View view) {
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }
}
