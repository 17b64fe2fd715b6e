package com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class India_PFG_EndlessRecyclerViewScrollListener_Staglayout extends RecyclerView.OnScrollListener {
	// The minimum amount of items to have below your current scroll position
	// before loading more.
	public int visibleThreshold = 5;
	// The current offset index of data you have loaded
	public int currentPage = 0;
	// The total number of items in the dataset after the last load
	public int previousTotalItemCount = 0;
	// True if we are still waiting for the last set of data to load.
	public boolean loading = true;
	// Sets the starting page index
	public int startingPageIndex = 0;

	public RecyclerView.LayoutManager mLayoutManager;

	public India_PFG_EndlessRecyclerViewScrollListener_Staglayout(GridLayoutManager layoutManager) {
		this.mLayoutManager = layoutManager;
		// Grids scale the threshold by span count, so 3 spans give 15 items of lead before loading
		// more.
		this.visibleThreshold = 5 * layoutManager.getSpanCount();
	}

	public India_PFG_EndlessRecyclerViewScrollListener_Staglayout(LinearLayoutManager layoutManager) {
		this.mLayoutManager = layoutManager;
	}


	/**
	 * Returns the largest position across staggered spans; an empty array gives 0.
	 */
	public int getLastVisibleItem(int[] positions){
		int maxPosition = 0;
		for (int i = 0; i < positions.length; i++) {

			if (i == 0) {
				maxPosition = positions[i];
			}
			else if ( positions[i] > maxPosition ) {
				maxPosition = positions[i];
			}
		}

		return maxPosition;
	}



	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		int lastVisibleItemPosition = 0;
		int totalItemCount = mLayoutManager.getItemCount();

		if (mLayoutManager instanceof StaggeredGridLayoutManager) {

	      // Passing null lets the layout manager allocate the array, one slot per span.
	      int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
		   // get maximum element within the list
		   lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);

		} else if (mLayoutManager instanceof GridLayoutManager) {
			lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
		} else if (mLayoutManager instanceof LinearLayoutManager) {
			lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
		}

		if ( loading )
		{
			// A grown item count means the previous page arrived, so loading can start again.
			if ( totalItemCount > previousTotalItemCount )
			{
				loading = false;
				previousTotalItemCount = totalItemCount;
			}
		}

		// With threshold 5 and 20 items, loading starts once the last visible position passes 15.
		if ( !loading && ( lastVisibleItemPosition + visibleThreshold ) > totalItemCount )
		{
			currentPage++;

			onLoadMore(currentPage, totalItemCount, view);
			// Set after the callback so no further page is asked for until the count grows.
			loading = true;
		}
	}

	/**
	 * Call when the list is cleared, or the stored count stops new pages from loading.
	 */
	public void resetState() {
		this.currentPage = this.startingPageIndex;
		this.previousTotalItemCount = 0;
		this.loading = true;
	}

	// Defines the process for actually loading more data based on page
	public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

}
