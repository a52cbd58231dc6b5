/*
 * Adapts a list of FareEntry items to rows with four columns: stage, adult, child and senior
 * citizen. It uses the view-holder pattern: a new row is inflated, its text views are looked up,
 * given the shared typeface and stored in the view's tag. A reused row gets its holder back from
 * the tag without further lookups. Every fare value is rendered through its toString result.
 */
package com.fendelor.bus.bangalorecitybus.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendelor.bus.bangalorecitybus.R;
import com.fendelor.bus.bangalorecitybus.model.FareEntry;

import java.util.ArrayList;

public class FareListAdapter extends BaseAdapter {

	private Activity activity;
	private Typeface typeface;
	/**
	 * Public, so callers can change the list in place; getCount and getView read it on each call,
	 * and the list shows the change after the adapter is notified.
	 */
	public ArrayList<FareEntry> fares;


	public FareListAdapter(Activity activity, ArrayList<FareEntry> fares) {
		this.activity = activity;
		this.fares = fares;
		typeface = Typeface.createFromAsset(this.activity.getAssets(),
				"fonts/msyi.ttf");
	}

	@Override
	public int getCount() {
		return fares.size();
	}

	@Override
	public Object getItem(int position) {
		return fares.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		// The inflater comes from the activity, which is why this adapter takes an Activity
		// instead of a Context.
		LayoutInflater inflater = activity.getLayoutInflater();
		FareViewHolder holder = null;
		if (convertView == null) {

			view = inflater.inflate(R.layout.template_fare_list_item, null);
			holder = new FareViewHolder();

			holder.stage = view.findViewById(R.id.stage);
			holder.adult = view.findViewById(R.id.adult);
			holder.child = view.findViewById(R.id.child);
			holder.seniorCitizen = view.findViewById(R.id.senior_citzen);

			holder.stage.setTypeface(this.typeface);
			holder.adult.setTypeface(this.typeface);
			holder.child.setTypeface(this.typeface);
			holder.seniorCitizen.setTypeface(this.typeface);

			// Storing the holder in the tag is what lets the else branch skip findViewById on
			// reused rows.
			view.setTag(holder);
		} else {
			holder = (FareViewHolder) view.getTag();
		}

		// Values are set on every call, whether the row is new or reused, so a recycled row shows
		// the current fare.
		FareEntry fare = fares.get(position);
		holder.stage.setText(fare.getStage().toString());
		holder.adult.setText(fare.getAdult().toString());
		holder.child.setText(fare.getChild().toString());
		holder.seniorCitizen.setText(fare.getSeniorCitizen().toString());
		return view;

	}

	private class FareViewHolder{
		TextView stage;
		TextView adult;
		TextView child;
		TextView seniorCitizen;
	}
}
