/*
 * Supplies LoadSir with the loading view, inflated from view_loading. The view is a spinner whose
 * clicks are absorbed rather than passed on as a reload.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kingja.loadsir.callback.Callback;

import org.yy.electrician.R;
import org.yy.electrician.databinding.ViewLoadingBinding;

/**
 * The loading state: a spinner; a click on it does not reload.
 */
public class LoadingCallback extends Callback {
    @Override
    public View onCreateView(Context context) {
        ViewLoadingBinding binding = new ViewLoadingBinding();
        binding.rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.view_loading, null);
        return binding.getRoot();
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        // Returning true marks the click as handled by this callback, so LoadSir's reload listener
        // is not called while loading.
        return true;
    }
}
