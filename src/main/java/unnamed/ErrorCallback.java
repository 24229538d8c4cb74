/*
 * Supplies LoadSir with the view for the failed state, inflated from view_error; since
 * onReloadEvent is not overridden here, clicks on it follow the base Callback behaviour.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kingja.loadsir.callback.Callback;

import org.yy.electrician.R;
import org.yy.electrician.databinding.ViewErrorBinding;

/**
 * The failed state ("tap to retry"): a click on it reloads.
 */
public class ErrorCallback extends Callback {
    @Override
    public View onCreateView(Context context) {
        ViewErrorBinding binding = new ViewErrorBinding();
        // Inflated with a null parent, so the view comes back unattached and without parent layout
        // params; the cast holds only while view_error's root element is a ConstraintLayout.
        binding.rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.view_error, null);
        return binding.getRoot();
    }
}
