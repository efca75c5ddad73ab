// Stand-in for the data-binding runtime/adapters: androidx.databinding.DataBindingComponent under the
// short name `va` that the hand-written bindings take.
package unnamed;

import androidx.databinding.DataBindingComponent;

public interface va extends DataBindingComponent {
}
