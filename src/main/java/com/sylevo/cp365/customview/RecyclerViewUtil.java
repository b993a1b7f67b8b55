package com.sylevo.cp365.customview;

import android.support.v7.widget.RecyclerView;

/**
 * Load-more for a RecyclerView. It attaches the adapter to the list and calls
 * {@link RecyclerCallBack#onLoadMore()} once each time the user scrolls to the end of the list,
 * until the caller reports the result with {@link #setLoadComplete(boolean)} or
 * {@link #resetLoadMore()}.
 */
public class RecyclerViewUtil {

    public interface RecyclerCallBack {
        void onLoadMore();
    }

    private final RecyclerCallBack callBack;
    /** true from onLoadMore until the caller reports the page's result. */
    private boolean loading;
    /** true once the last page has been loaded; no further onLoadMore calls. */
    private boolean complete;

    public RecyclerViewUtil(RecyclerCallBack callBack, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.callBack = callBack;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only a downward scroll that cannot go any further counts as reaching the end.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (loading || complete) {
            return;
        }
        loading = true;
        callBack.onLoadMore();
    }

    /**
     * Ends the current load. true means there are no more pages, so load-more stops; false lets
     * the next scroll to the end load again.
     */
    public void setLoadComplete(boolean complete) {
        this.complete = complete;
        loading = false;
    }

    /**
     * Ends the current load without changing whether more pages exist, e.g. after a failed
     * request, so the next scroll to the end retries.
     */
    public void resetLoadMore() {
        loading = false;
    }
}
