/*
 * Adapts a list of RouteSummary items to route rows that show each stop name. A flag set at
 * construction decides whether rows also show the stop count and a blue bus-stop icon. A row is
 * inflated only when no view is offered for reuse, and its child views are looked up again on
 * every call. The asset typeface loaded once per adapter is applied to the name and count views.
 */
package com.fendelor.bus.bangalorecitybus.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendelor.bus.bangalorecitybus.R;
import com.fendelor.bus.bangalorecitybus.model.RouteSummary;

import java.util.List;

public class RouteAdapter extends BaseAdapter {
	Context context;
	List<RouteSummary> items;
	/**
	 * Fixed for the adapter's life. When it is false, the count text and icon are left as the row
	 * view already has them.
	 */
	private boolean showStopCount;
	private Typeface typeface;

	public RouteAdapter(Context context, List<RouteSummary> items, boolean showStopCount) {
		this.context = context;
		this.items = items;
		this.showStopCount = showStopCount;
		this.typeface = Typeface.createFromAsset(this.context.getAssets(),"fonts/msyi.ttf");
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RouteViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.template_route_list_item, null);
		}

		// A new holder is built on every call and never stored in the tag.
		holder = new RouteViewHolder();
		holder.stopName = convertView.findViewById(R.id.stop_name);
		holder.stopCount = convertView.findViewById(R.id.bus_stop_count);
		holder.icon = convertView
				.findViewById(R.id.profile_pic);

		holder.stopName.setTypeface(this.typeface);
		holder.stopCount.setTypeface(this.typeface);

		RouteSummary rowItem = (RouteSummary) getItem(position);

		holder.stopName.setText(rowItem.getStopName());

		if(this.showStopCount) {
			// The count is an int, so it is turned into text first; passing the bare int to
			// setText would be taken as a resource id.
			holder.stopCount.setText(Integer.toString(rowItem.getStopCount()));
			holder.icon.setImageResource(R.drawable.blue_bus_stop);
		}
		return convertView;
	}

	private class RouteViewHolder {
		ImageView icon;
		TextView stopName;
		TextView stopCount;
	}
}
