/*
 * Shows a list of badge categories. Each row inflates badges_holder_cell, shows the category name,
 * and fills a nested three-column grid with a BadgeAdapter holding that category's badges.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.databinding.BadgesHolderCellBinding

class BadgeCategoryAdapter(val badgeCategoryList: List<BadgeCategory>) :
  RecyclerView.Adapter<BindingViewHolder<BadgeCategory>>() {

  override fun onBindViewHolder(holder: BindingViewHolder<BadgeCategory>, position: Int) =
    holder.bind(badgeCategoryList[position], position)

  override fun getItemCount() = badgeCategoryList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BadgeCategory> {
    val badgesHolderCellBinding: BadgesHolderCellBinding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.context), R.layout.badges_holder_cell, parent, false
    )
    return BadgeCategoryViewHolder(
        badgesHolderCellBinding)
  }

  /**
   * Because BindingViewHolder declares T as in, a holder for BadgeCategory? also counts as a
   * holder for BadgeCategory, so onCreateViewHolder can return it.
   */
  class BadgeCategoryViewHolder(private val binding: BadgesHolderCellBinding) :
    BindingViewHolder<BadgeCategory?>(binding) {

    override fun bind(data: BadgeCategory?, position: Int) {
      // A null category leaves the recycled row showing whatever it bound last.
      if (data != null) {
        binding.badgeCategoryNameTextView.text = data.categoryName
        binding.gridRecyclerView.layoutManager = GridLayoutManager(binding.root.context, 3)
        // orEmpty turns a null badge list into an empty grid. A new layout manager and adapter are
        // set on every bind, so a recycled row rebuilds its grid.
        binding.gridRecyclerView.adapter = BadgeAdapter(data.badges.orEmpty())
      }
    }
  }
}
