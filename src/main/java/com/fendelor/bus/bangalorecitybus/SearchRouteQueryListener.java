/*
 * Receives a query through a(String, int), trims it, writes it into routeNumberInput and searches
 * routes for it. On devices below API 17 the query is ignored.
 */
package com.fendelor.bus.bangalorecitybus;

import android.os.Build;

class SearchRouteQueryListener implements c.a.a.a_2 {
    final SearchRoute searchRoute;

    SearchRouteQueryListener(SearchRoute searchRoute) {
        this.searchRoute = searchRoute;
    }

    @Override
    public void a(String pText, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A null pText throws here; text that is only blanks trims to empty and is skipped.
            final String item = pText.trim();

            if (item != null && !item.isEmpty()) {
                searchRoute.routeNumberInput.setText(item, false);
                searchRoute.searchRoutes(item);
            }
        }
    }
}
