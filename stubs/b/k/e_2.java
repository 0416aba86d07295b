// Stand-in for the data binding runtime's DataBindingUtil as the app calls it obfuscated (b.k.e): inflate and the default component.
package b.k;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class e_2 {
    /** the default binding component; none is set */
    public static d_2 b;

    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, b);
    }
}
