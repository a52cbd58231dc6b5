/*
 * Forwards every click, from any view, to searchRoute.searchDialog by calling its method a().
 */
package com.fendelor.bus.bangalorecitybus;

import android.view.View;

class SearchRouteClickListener implements View.OnClickListener {
    final SearchRoute searchRoute;

    SearchRouteClickListener(SearchRoute searchRoute) {
        this.searchRoute = searchRoute;
    }

    @Override
	public void onClick(View v) {
            searchRoute.searchDialog.a();
    }
}
