/*
 * Abstract host that finds views by id and reports whether it has one; instantiateFragment builds
 * a fragment from a class name and arguments through Fragment.instantiate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentContainer {

    public abstract View findViewById(int id);

    public abstract boolean hasView();

    @Deprecated
    public Fragment instantiateFragment(Context context, String className, Bundle arguments) {
        return Fragment.instantiate(context, className, arguments);
    }
}
