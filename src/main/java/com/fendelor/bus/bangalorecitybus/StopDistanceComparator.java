/*
 * Sorts Fare objects in ascending order of getFare() so the smallest values come first.
 */
package com.fendelor.bus.bangalorecitybus;

import com.fendelor.bus.bangalorecitybus.model.Fare;

import java.util.Comparator;

class StopDistanceComparator implements Comparator<Fare> {
	final NearByBusStopsList nearByList;

	StopDistanceComparator(NearByBusStopsList nearByList) {
		this.nearByList = nearByList;
	}

	@Override
	public int compare(Fare p1, Fare p2) {
		// Double.compare gives a total order: -0.0 sorts before 0.0 and NaN sorts after every
		// number, e.g. 1.5 vs 2.0 returns a negative value.
		return Double.compare(p1.getFare(), p2.getFare());
	}
}
