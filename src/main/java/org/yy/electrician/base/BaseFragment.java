/*
 * Empty Fragment subclass that adds nothing of its own.
 */
package org.yy.electrician.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

}
