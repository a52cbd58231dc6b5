/*
 * Adapts a list of BusStop items to list rows, showing the stop name as the title and the stop
 * code as the subtitle beside a fixed bus-stop icon. A row view is inflated only when the list
 * offers none to reuse. Its child views are looked up again on every getView call, and the
 * adapter-wide typeface is applied to both text views.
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
import com.fendelor.bus.bangalorecitybus.model.BusStop;

import java.util.List;

public class BusStopAdapter extends BaseAdapter {
	Context context;
	List<BusStop> items;
	private Typeface typeface;

	public BusStopAdapter(Context context, List<BusStop> items) {
		this.context = context;
		this.items = items;
		// The font is loaded from assets once per adapter and shared by every row.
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
		// The row id is the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusStopViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.template_bus_stop_list_item, null);
		}

		// A fresh holder is built on each call and never stored in the view's tag, so every call
		// repeats the findViewById lookups.
		holder = new BusStopViewHolder();
		holder.title = convertView.findViewById(R.id.title);
		holder.subTitle = convertView.findViewById(R.id.sub_title);
		holder.icon = convertView
				.findViewById(R.id.profile_icon);

		holder.title.setTypeface(this.typeface);
		holder.subTitle.setTypeface(this.typeface);

		// getItem returns Object, so the item is cast back to BusStop.
		BusStop rowItem = (BusStop) getItem(position);

		holder.title.setText(rowItem.getStopName());
		holder.subTitle.setText(rowItem.getStopCode());
		holder.icon.setImageResource(R.drawable.blue_bus_stop);
		return convertView;
	}

	private class BusStopViewHolder {
		ImageView icon;
		TextView title;
		TextView subTitle;
	}

}
