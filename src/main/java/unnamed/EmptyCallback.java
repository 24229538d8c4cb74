/*
 * Supplies LoadSir with the view for the empty state, inflated from view_empty; since
 * onReloadEvent is not overridden here, clicks on it follow the base Callback behaviour.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kingja.loadsir.callback.Callback;

import org.yy.electrician.R;
import org.yy.electrician.databinding.ViewEmptyBinding;

/**
 * The nothing-to-show state: a click on it reloads.
 */
public class EmptyCallback extends Callback {
    @Override
    public View onCreateView(Context context) {
        ViewEmptyBinding binding = new ViewEmptyBinding();
        // Inflated with a null parent, so the view comes back unattached and without parent layout
        // params; the cast holds only while view_empty's root element is a ConstraintLayout.
        binding.rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        return binding.getRoot();
    }
}
