/*
 * Each click flips the route direction and, if that direction's list has been loaded, shows it
 * along with the direction label.
 */
package com.fendelor.bus.bangalorecitybus;

import android.view.View;

class SearchRouteToggleListener implements View.OnClickListener {
    final SearchRoute searchRoute;

    SearchRouteToggleListener(SearchRoute searchRoute) {
        this.searchRoute = searchRoute;
    }

    @Override
    public void onClick(View v) {
        searchRoute.upDirection = !searchRoute.upDirection;

        // When the list for the new direction is null, the flag still flips but nothing on screen
        // changes. refresh is true only for a non-empty list, e.g. three up routes give
        // showRoutes(upRoutes, true).
        if(searchRoute.upDirection && searchRoute.upRoutes != null) {
				boolean refresh = searchRoute.upRoutes.size() > 0;
				searchRoute.showRoutes(searchRoute.upRoutes, refresh);
				searchRoute.showDirection(searchRoute.upDirection);
		}else if(!searchRoute.upDirection && searchRoute.downRoutes != null) {
            boolean refresh = searchRoute.downRoutes.size() > 0;
			searchRoute.showRoutes(searchRoute.downRoutes, refresh);
            searchRoute.showDirection(searchRoute.upDirection);
		}
    }
}
