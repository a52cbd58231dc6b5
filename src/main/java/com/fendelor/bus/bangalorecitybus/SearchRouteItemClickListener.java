/*
 * Starts a route search for the tapped list entry, using its text form.
 */
package com.fendelor.bus.bangalorecitybus;

import android.view.View;
import android.widget.AdapterView;

class SearchRouteItemClickListener implements AdapterView.OnItemClickListener {
    final SearchRoute searchRoute;

    SearchRouteItemClickListener(SearchRoute searchRoute) {
        this.searchRoute = searchRoute;
    }

    @Override
	public void onItemClick(AdapterView<?> adapter, View view, int pos,
			long id) {
        // String.valueOf turns a null entry into the text "null", so this check lets it through as
        // a search term.
        final String item = String.valueOf(adapter.getItemAtPosition(pos));

        if (item != null && !item.isEmpty()) {
            searchRoute.searchRoutes(item);
        }
    }
}
