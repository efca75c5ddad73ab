/*
 * Base RecyclerView holder built on a data binding's root view; subclasses fill it per item and
 * position.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<in T>(val binder: ViewDataBinding) :
  RecyclerView.ViewHolder(binder.root) {
  abstract fun bind(data: T, position: Int)
}
