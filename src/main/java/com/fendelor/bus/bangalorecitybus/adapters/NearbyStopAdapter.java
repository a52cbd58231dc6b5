/*
 * Adapts a list of Fare items to nearby-stop rows. Each row shows a location-pin icon, with the
 * source as the title, the destination as the subtitle and the route name in the third text view.
 * A row is inflated only when no view is offered for reuse. The holder and its four view lookups
 * are rebuilt on every getView call, and the adapter-wide typeface is applied to the three text
 * views.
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
import com.fendelor.bus.bangalorecitybus.model.Fare;

import java.util.List;

public class NearbyStopAdapter extends BaseAdapter {
	Context context;
	List<Fare> items;
	private Typeface typeface;

	public NearbyStopAdapter(Context context, List<Fare> items) {
		this.context = context;
		this.items = items;
		// The asset font is loaded once when the adapter is built and reused for every row.
		this.typeface = Typeface.createFromAsset(this.context.getAssets(),"fonts/msyi.ttf");
	}

	/*private view holder class*/
	private class NearbyStopViewHolder {
		ImageView icon;
		TextView title;
		TextView subTitle;
		TextView kmTitle;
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
		// The position is used as the id, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyStopViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.template_nearby_stop_list_item, null);
		}

		// The holder is not kept in the view's tag, so each call looks up the four child views
		// again.
		holder = new NearbyStopViewHolder();
		holder.icon = convertView
				.findViewById(R.id.profile_icon);
		holder.title = convertView.findViewById(R.id.title);
		holder.subTitle = convertView.findViewById(R.id.sub_title);
		holder.kmTitle = convertView.findViewById(R.id.km_title);

		holder.title.setTypeface(this.typeface);
		holder.subTitle.setTypeface(this.typeface);
		holder.kmTitle.setTypeface(this.typeface);

		// The item is cast back from Object to Fare before its fields are read.
		Fare row_pos = (Fare) getItem(position);

		holder.icon.setImageResource(R.drawable.bus_stop_location_pin);
		holder.title.setText(row_pos.getSource());
		holder.subTitle.setText(row_pos.getDestination());
		// The route name goes into the view with the km_title id.
		holder.kmTitle.setText(row_pos.getRouteName());

		return convertView;
	}
}
