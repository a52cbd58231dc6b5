/*
 * Adapts a list of RouteNumber items to rows that show the route number as the title and the route
 * name as the subtitle, beside a fixed blue bus icon. A row view is inflated only when the list
 * offers none to reuse. The three child views are looked up again and the shared asset typeface is
 * reapplied on every getView call.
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
import com.fendelor.bus.bangalorecitybus.model.RouteNumber;

import java.util.List;

public class RouteNumberAdapter extends BaseAdapter {
	Context context;
	List<RouteNumber> items;
	private Typeface typeface;

	public RouteNumberAdapter(Context context, List<RouteNumber> items) {
		this.context = context;
		this.items = items;
		// The font is read from assets once per adapter, not once per row.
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
		// The position is used as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RouteNumberViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.template_route_number_list_item, null);
		}

		// The holder is not kept in the view's tag, so each call repeats the three findViewById
		// lookups.
		holder = new RouteNumberViewHolder();
		holder.title = convertView.findViewById(R.id.title);
		holder.subTitle = convertView.findViewById(R.id.sub_title);
		holder.icon = convertView.findViewById(R.id.profile_icon);

		holder.title.setTypeface(this.typeface);
		holder.subTitle.setTypeface(this.typeface);

		// getItem returns Object, so the row item is cast back to RouteNumber.
		RouteNumber rowItem = (RouteNumber) getItem(position);

		holder.title.setText(rowItem.getNumber());
		holder.subTitle.setText(rowItem.getName());
		// Every row gets the same icon, whatever the route.
		holder.icon.setImageResource(R.drawable.blue_bus);

		return convertView;
	}

	private class RouteNumberViewHolder {
		ImageView icon;
		TextView title;
		TextView subTitle;
	}
}
