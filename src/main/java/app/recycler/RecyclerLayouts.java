/*
 * Attaches an adapter to a RecyclerView once and refreshes its items on every call. On the first
 * call it swaps an existing grid, linear or staggered layout manager for a WrapContent variant
 * with the same span count; when no manager is set it installs a horizontal linear or two-span
 * grid manager; then it sets the adapter.
 */
package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrerio.satmap.layout_manager.WrapContentGridLayoutManager;
import com.belrerio.satmap.layout_manager.WrapContentLinearLayoutManager;
import com.belrerio.satmap.layout_manager.WrapContentStaggeredGridLayoutManager;

import app.base.BaseAdapter;

import java.util.List;

public class RecyclerLayouts {
	public static void attach(RecyclerView recyclerView, BaseAdapter baseAdapter, List items, boolean useLinear, boolean defaultForLinear) {
		// A null view or item list makes the call a no-op.
		if(recyclerView != null && items != null){
			// Only the first attach, when no adapter is set yet, touches the layout manager; later
			// calls only pass the items on.
			if (recyclerView.getAdapter() == null) {
				if (recyclerView.getLayoutManager() != null) {
					// GridLayoutManager is tested before LinearLayoutManager because it extends
					// it; in the other order, grids would be replaced by linear managers.
					if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
						int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
						recyclerView.setLayoutManager(new WrapContentGridLayoutManager(recyclerView.getContext(), spanCount));
					} else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
						recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(recyclerView.getContext()));
					} else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
						// Span count and orientation are both carried over, so the staggered
						// layout keeps its shape.
						int spanCount = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
						int orientation = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getOrientation();
						recyclerView.setLayoutManager(new WrapContentStaggeredGridLayoutManager(spanCount, orientation));
					}
				} else {
					if (useLinear) {
						// This manager lays items out horizontally but reports that it cannot
						// scroll horizontally.
						LinearLayoutManager linearLayout = new LinearLayoutManager(recyclerView.getContext()) {
							@Override
							public boolean canScrollHorizontally() {
								return false;
							}
						};
						linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
						recyclerView.setLayoutManager(linearLayout);
					} else {
						GridLayoutManager layout = new GridLayoutManager(recyclerView.getContext(), 2);
						layout.setOrientation(LinearLayoutManager.HORIZONTAL);
						recyclerView.setLayoutManager(layout);
					}
				}
				recyclerView.setAdapter(baseAdapter);
			}
			// Runs on every call, including calls made after the adapter was already set.
			baseAdapter.setItems(items);
		}
	}
}
