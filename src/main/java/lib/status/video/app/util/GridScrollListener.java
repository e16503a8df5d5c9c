package lib.status.video.app.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once each time the grid is scrolled to its last item. Pages count from 1.
 */
public abstract class GridScrollListener extends RecyclerView.OnScrollListener {

    public final GridLayoutManager layoutManager;
    public int page;
    public int loadedItemCount;

    public GridScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = layoutManager.getItemCount();
        // An end already reported waits until the list has grown.
        if (itemCount > loadedItemCount && layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
            loadedItemCount = itemCount;
            onLoadMore(++page);
        }
    }
}
