package app.findbody;

import androidx.viewbinding.ViewBinding;

import findbody.FindBodyBaseFragment;

/** Hilt base of a find-my-size step screen, whose binding is read as a plain ViewBinding. */
public abstract class HeightWeightBaseFragment extends FindBodyBaseFragment<ViewBinding> {
}
