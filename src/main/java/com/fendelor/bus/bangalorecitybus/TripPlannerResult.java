/*
 * Shows one bus route as both a stop list and a map. onCreate reads the source, destination and
 * route extras and, when all four are present, loads the route's stops into busStops and the list
 * adapter. onMapReady turns busStops into stop markers, start and end icons, one polyline and an
 * opening camera move. Each stop marker is also kept in markers, in route order, which the inner
 * MarkerAnimator walks by index to glide a moving marker between stops on uiHandler frames.
 * onClick swaps between the list and map panels.
 */
package com.fendelor.bus.bangalorecitybus;

import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.DatabaseHelper;
import com.fendelor.bus.bangalorecitybus.adapters.BusStopAdapter;
import com.fendelor.bus.bangalorecitybus.model.BusStop;

import java.util.ArrayList;
import java.util.List;

public class TripPlannerResult extends AppCompatActivity implements OnMapReadyCallback {
    private TextView tvSourceStopName;
    private TextView tvDestinationStopName;
    private ListView lvBusStopList;
    private LinearLayout lvMapView;
    /**
     * Source stop name at [0] and destination at [1], taken from the key_src_des extra.
     */
    private String [] srcDesArray = null;
    private boolean isListViewShown = true;
    private LinearLayout lvListView;
    private TextView tvToggle;
    private Typeface typeface;
    private GoogleMap mMap;
	private ImageView button;
	/**
	 * Stays the empty list made in onCreate when a required extra is missing, so onMapReady then
	 * draws nothing.
	 */
	private ArrayList<BusStop> busStops = null;
	private String routeNumber;
	private String routeId;
	private String routeStops;
	/**
	 * One marker per stop in busStops order, filled by addStopMarker; MarkerAnimator reads them by
	 * index, so this order is the animation's path.
	 */
	private List<Marker> markers = new ArrayList<Marker>();
	/**
	 * Last marker MarkerAnimator highlighted; the animator's own curr field is a separate moving
	 * marker.
	 */
	private Marker curr;
	private PolylineOptions line = new PolylineOptions();
	private AdView adView;
	
	/**
	 * Needs setContentView to have run first so that adView is found; it loads a single request
	 * built by AdConfig.
	 */
	private void initAds() {
        adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        adView.loadAd(adRequest);
    }

	/**
	 * Each call flips isListViewShown and shows exactly one panel. From the initial true, the
	 * first call shows the map and the play button and sets the toggle text to "List View", the
	 * panel a second call returns to.
	 */
	public void onClick(View v) {
		isListViewShown = !isListViewShown;

		if(isListViewShown) {
			button.setVisibility(View.GONE);
			tvToggle.setText("Map View");
			lvListView.setVisibility(View.VISIBLE);
			lvMapView.setVisibility(View.GONE);
		}else {
			button.setVisibility(View.VISIBLE);
			tvToggle.setText("List View");
			lvListView.setVisibility(View.GONE);
			lvMapView.setVisibility(View.VISIBLE);
		}

	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trip_planner_result);

		typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");
		tvToggle = findViewById(R.id.tv_map_view);
		tvSourceStopName = findViewById(R.id.tv_source_stop_name);
		tvDestinationStopName = findViewById(R.id.tv_destination_stop_name);
		lvBusStopList = findViewById(R.id.lvBusStopList);
		lvMapView = findViewById(R.id.lv_map_view);
		lvListView = findViewById(R.id.lv_list_view);
		busStops = new ArrayList<BusStop>();
		// getMapAsync delivers the map to onMapReady in this class; the fragment must be in the
		// layout, or the cast gives null and this call throws.
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.gMap_map_view);
		mapFragment.getMapAsync(this);
		tvToggle.setTypeface(typeface);
		tvSourceStopName.setTypeface(typeface);
		tvDestinationStopName.setTypeface(typeface);
		initAds();

		// The starting intent must carry extras, because getExtras returns null otherwise and the
		// reads below would throw.
		Bundle bundle = getIntent().getExtras();
		srcDesArray = bundle.getStringArray("key_src_des");
		routeId = bundle.getString("key_routeID");
		routeNumber = bundle.getString("key_routeNumber");
		routeStops= bundle.getString("key_routeStops");

		// All four extras must be non-null and non-empty before anything is shown; otherwise the
		// title and stop names keep their layout values. srcDesArray is read at [0] and [1], so it
		// needs two entries.
		if(srcDesArray != null && srcDesArray.length > 0) {
			if(routeNumber != null && routeNumber.length() > 0) {
				if(routeId != null && routeId.length() > 0) {
					if(routeStops != null && routeStops.length() > 0) {
						setTitle(routeNumber);
						tvSourceStopName.setText(String.format("%1$s", srcDesArray[0]));
						tvDestinationStopName.setText(String.format("%1$s", srcDesArray[1]));
						loadBusStops(routeNumber, true);
					}
				}
			}
		}

		// The play button starts hidden because the list panel is shown first; onClick reveals it
		// together with the map.
		this.button = findViewById(R.id.btnPlay);
		this.button.setVisibility(View.GONE);
		button.setOnClickListener(new ResultClickListener(this));

	}

    /**
     * Maps a color name to a hex string, ignoring case, e.g. "Green" gives "#02A345"; any other
     * name, "black" included, gives "#000000". A null name throws in toLowerCase.
     */
    private String colorHexForName(String color) {
        String hex;

        switch (color.toLowerCase()) {
            case "green":
                hex = "#02A345";
                break;
            case "blue":
                hex = "#006FB7";
                break;
            case "yellow":
                hex = "#FA9D26";
                break;
            case "red":
                hex = "#ED3628";
                break;
            case "purple":
                hex = "#7E449B";
                break;
            case "brown":
                hex = "#6C3800";
                break;
            case "gray":
                hex = "#658175";
                break;
            default:
                hex = "#000000";
        }

        return hex;
    }

    /**
     * Replaces busStops with the rows DatabaseHelper returns for the route (true selects the up
     * direction) and binds them through a new BusStopAdapter. A null or empty route number leaves
     * both unchanged.
     */
    private void loadBusStops(String routeNumber, boolean up) {
		if (routeNumber != null && routeNumber.length() > 0) {
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
			BusStopAdapter busStopsAdapter;
			busStops = databaseHelper.getRouteStops(routeNumber, up);
			busStopsAdapter = new BusStopAdapter(TripPlannerResult.this,
					busStops);
			lvBusStopList.setAdapter(busStopsAdapter);
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// addStopMarker and MarkerAnimator both draw on mMap, so neither can run before this
		// assignment.
		mMap = googleMap;

		// polyLinePoints collects the points of the line being built; routePoints holds every stop
		// position for the final camera move.
		List<LatLng> polyLinePoints = new ArrayList<LatLng>();
		List<LatLng> routePoints = new ArrayList<LatLng>();

		BitmapDescriptor start = BitmapDescriptorFactory.fromResource(R.drawable.start);
		BitmapDescriptor end = BitmapDescriptorFactory.fromResource(R.drawable.end);

		String lastColor = null;
		if(busStops != null){

			int index = 0;
			for (BusStop stop: busStops) {
				LatLng stopPos = new LatLng(Double.valueOf(stop.getLatitude()), Double.valueOf(stop.getLongitude()));

				// This plain marker is the one recorded in markers; the start, end or red marker
				// added below is not recorded, so each stop carries two markers.
				addStopMarker(stopPos, stop.getName(), stop.getSnippet());

				// With a single stop only this branch runs, because index 0 matches first, and
				// that stop gets the start icon.
				if(index == 0) {
					// START
					MarkerOptions marker = new MarkerOptions().position(stopPos).title(stop.getName()).snippet("Start");
					Marker myMarker = mMap.addMarker(marker);
					myMarker.setIcon(start);

				}else if (index == busStops.size() -1){
					// END
					MarkerOptions marker = new MarkerOptions().position(stopPos).title(stop.getName()).snippet("End");
					Marker myMarker = mMap.addMarker(marker);
					myMarker.setIcon(end);
				}else {
					colorHexForName("BLACK");
					MarkerOptions marker = new MarkerOptions().position(stopPos).title(stop.getName()).snippet(stop.getSnippet()).icon(BitmapDescriptorFactory.defaultMarker(0.0F));
					mMap.addMarker(marker);
				}

				// POLY LINE

				if(lastColor == null) {
					// FIRST ITERATION
					polyLinePoints.add(stopPos);
					// From here on lastColor is "BLACK", so each later stop takes the next branch
					// and extends the same list.
					lastColor = "BLACK";
					
				}else if(lastColor.equals("BLACK")) {
					
					polyLinePoints.add(stopPos);
					lastColor = "BLACK";
					
				}else if(!lastColor.equals("BLACK")) {
					
					if(polyLinePoints.size() > 0) {
						PolylineOptions polyline = new PolylineOptions().addAll(polyLinePoints).width(6.0F).color(colorForName(lastColor));
						mMap.addPolyline(polyline);
					}
					
					LatLng lastStop = polyLinePoints.get(polyLinePoints.size()-1);
					polyLinePoints.clear();
					polyLinePoints.add(lastStop);
					polyLinePoints.add(stopPos);
					lastColor = "BLACK";
					
				}

				// index counts the stops handled so far, so after the increment it equals
				// busStops.size() only on the last stop.
				routePoints.add(stopPos);
				index++;

				if(busStops.size() == index) {
					if(polyLinePoints.size() > 0) {
						PolylineOptions polyline = new PolylineOptions().addAll(polyLinePoints).width(6.0F).color(colorForName(lastColor));
						mMap.addPolyline(polyline);
					}
				}
			}
		}

		// With no stops there is no first point, and the camera stays where it is.
		if(routePoints.size() > 0) {
			// Centres on the first stop at zoom 12 over 5000 ms; null means no completion
			// callback.
			mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(routePoints.get(0), 12.0F),5000, null);
		}

	}

    /**
     * Takes the same names as colorHexForName but returns ARGB ints: purple and brown are built
     * with Color.rgb, and any other name gives Color.BLACK.
     */
    private int colorForName(String color) {
        int colorInt;

        switch (color.toLowerCase()) {
            case "green":
                colorInt = Color.GREEN;
                break;
            case "blue":
                colorInt = Color.BLUE;
                break;
            case "yellow":
                colorInt = Color.YELLOW;
                break;
            case "red":
                colorInt = Color.RED;
                break;
            case "purple":
                colorInt = Color.rgb(128, 0, 128);
                break;
            case "brown":
                colorInt = Color.rgb(127, 0, 0);
                break;
            case "gray":
                colorInt = Color.GRAY;
                break;
            default:
                colorInt = Color.BLACK;
        }

        return colorInt;
    }

    /**
     * The order of calls sets the order of markers and so MarkerAnimator's route.
     */
    public void addStopMarker(LatLng location, String name, String snippet) {
		GoogleMap map = mMap;
		MarkerOptions options = new MarkerOptions().position(location).title(name).snippet(snippet);
		Marker marker = map.addMarker(options);
		markers.add(marker);
	}

	// Moves a marker from stop to stop along the route markers.
	public class MarkerAnimator implements Runnable {
		final TripPlannerResult outer = TripPlannerResult.this;
		private Polyline polyline;
		/**
		 * Linear interpolation returns its input unchanged, so t is just elapsed/1500 and can pass
		 * 1.0 when a frame runs late.
		 */
		private final Interpolator interpolator = new LinearInterpolator();
		int index = 0;
		float tilt = 90.0f;
		float zoom = 15.5f;
        boolean firstRun = true;

		long segmentStart = SystemClock.uptimeMillis();
		/**
		 * segmentFrom holds the next stop and segmentTo the current one; run() weights them so
		 * that t = 0 is the current stop and t = 1 the next.
		 */
		LatLng segmentFrom = null;
		LatLng segmentTo = null;
		/**
		 * The moving marker is made by zoomToSegment and removed by stopAnimation; this field
		 * shadows the outer curr.
		 */
		private Marker curr;
		/**
		 * When true, run() appends each frame's position to polyline, which start creates only in
		 * that case.
		 */
		boolean followCamera = false;
		private PolylineOptions polyOptions = new PolylineOptions();

		private LatLng getCurrent()
		{
			return markers.get(index).getPosition();
		}

		/**
		 * Needs index + 1 < markers.size(); run() keeps to this by stopping once index reaches
		 * markers.size() - 1.
		 */
		private LatLng getNext() {
			return markers.get(index + 1).getPosition();
		}

		private Polyline addPolyline() {
			polyOptions.add(markers.get(0).getPosition());
			return mMap.addPolyline(polyOptions);
		}

		/**
		 * Gives every stop marker the default hue-0 (red) icon, the same one highlightMarker sets.
		 */
		private void hideAllMarkers() {
			for (Marker marker : markers) {
				marker.setIcon(BitmapDescriptorFactory.defaultMarker(0.0F));
			}
		}

		/**
		 * Goes back to the first segment, from marker 0 toward marker 1, and restarts the clock;
		 * needs at least two markers.
		 */
		public void reset()
		{
			hideAllMarkers();
			segmentStart = SystemClock.uptimeMillis();
			index = 0;
			segmentFrom = getNext();
			segmentTo = getCurrent();
		}

		/**
		 * curr must already exist from zoomToSegment, or remove() throws; dropping the callbacks
		 * cancels any frame still pending for animator.
		 */
		public void stopAnimation() {
			curr.remove();
			uiHandler.removeCallbacks(animator);
		}

        /**
         * Only stops: it calls stopAnimation on the outer animator and posts nothing new.
         */
        public void restartAnimation() {
            animator.stopAnimation();
        }

		@Override
		public void run() {

			// Example: current stop at latitude 12.90, next at 12.95, 300 ms elapsed: t = 0.2, so
			// lat = 0.2 * 12.95 + 0.8 * 12.90 = 12.91, a fifth of the way along.
			final long elapsed = SystemClock.uptimeMillis() - segmentStart;
			double t = interpolator.getInterpolation((float)elapsed/1500);

			Log.w("interpolator", "" + t);

			double lat = t * segmentFrom.latitude + (1-t) * segmentTo.latitude;
			double lng = t * segmentFrom.longitude + (1-t) * segmentTo.longitude;

			Log.w("lat. lng", lat + "," + lng);

			LatLng currentPosition = new LatLng(lat, lng);
			Log.w("newPosition", currentPosition + "");
			curr.setPosition(currentPosition);

			if(followCamera)
				appendToPath(currentPosition);

			// A frame is posted every 16 ms, so a 1500 ms segment takes about 94 frames.
			if (t < 1.0) {
				// t still under 1.0, loop back to run() after a short pause
					uiHandler.postDelayed(this, 16);
			}
			else {
				// t reached 1.0, assume the animation to next marker has completed.
                System.out.println("Move to next marker.... current = " + index + " and size = " + markers.size());
				// With 5 markers (0 to 4), segments start at index 0, 1, 2 and 3. At index 3 the
				// test 3 < 3 fails, so the else branch selects marker 4 and stops.
				if(index < markers.size() - 2) {
					++index;
					segmentFrom = getNext();
					segmentTo = getCurrent();
					segmentStart = SystemClock.uptimeMillis();
                    LatLng sourcePosition = getCurrent();
                    LatLng destinationPosition = getNext();
                    // The camera points along the new segment plus 20 degrees and keeps the
                    // current zoom.
                    float bearing = bearingBetween(sourcePosition, destinationPosition);
					selectMarker(index);
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(destinationPosition)
                            .bearing(bearing + 20)
                            .tilt(tilt)
                            .zoom(mMap.getCameraPosition().zoom)
                            .build();

                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
					segmentStart = SystemClock.uptimeMillis();
					uiHandler.postDelayed(animator, 16);
				} else {
					++index;
					selectMarker(index);
					restartAnimation();
				}
			}
		}

		/**
		 * Creates the moving marker at the first point, then turns the camera toward the second
		 * over 1000 ms. Zoom is at least 16 (14 becomes 16, 17 stays 17), and CameraMoveListener
		 * receives this animator.
		 */
		private void zoomToSegment(LatLng next, LatLng current) {
			float bearing = bearingBetween(next, current);
			GoogleMap map = mMap;
			MarkerOptions options = new MarkerOptions().position(next).title("title").snippet("snippet");
			curr = map.addMarker(options);

			CameraPosition cameraPosition = new CameraPosition.Builder()
					.target(next)
					.bearing(bearing + 20)
					.tilt(90)
					.zoom(mMap.getCameraPosition().zoom >= 16 ? mMap.getCameraPosition().zoom : 16)
					.build();

			mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, new CameraMoveListener(this));
		}

		private void selectMarker(int index) {
			Marker marker = markers.get(index);
			highlightMarker(marker);
		}

		/**
		 * Sets the default icon, opens the marker's info window and stores the marker in the outer
		 * curr.
		 */
		private void highlightMarker(Marker marker) {
			marker.setIcon(BitmapDescriptorFactory.defaultMarker(0.0F));
			marker.showInfoWindow();
			TripPlannerResult.this.curr = marker;
		}

		/**
		 * Order matters: reset rewinds before marker 0 is selected, the trail is created only when
		 * following, and zoomToSegment creates curr, which run() and stopAnimation need. Needs at
		 * least two markers.
		 */
		public void start(boolean followCamera) {
			reset();
			this.followCamera = followCamera;
			selectMarker(0);
			if(followCamera)
				polyline = addPolyline();

			zoomToSegment(markers.get(0).getPosition(), markers.get(1).getPosition());
		}
		private Location toLocation(LatLng latLng)
		{
			// bearingTo uses only the coordinates, so the provider name is just a label.
			Location loc = new Location("someLoc");
			loc.setLatitude(latLng.latitude);
			loc.setLongitude(latLng.longitude);
			return loc;
		}

		private void appendToPath(LatLng latLng)
		{
			// The point list is extended and given back through setPoints so that the drawn line
			// gains the new point.
			List<LatLng> path = polyline.getPoints();
			path.add(latLng);
			polyline.setPoints(path);
		}

		/**
		 * Initial bearing from the first point to the second, in degrees east of true north, from
		 * Location.bearingTo.
		 */
		private float bearingBetween(LatLng latLng1,
									 LatLng latLng2) {
			return toLocation(latLng1).bearingTo(toLocation(latLng2));
		}
	}



	/**
	 * Uses the looper of the thread that creates the activity, which is the main thread, so frames
	 * posted here run on the UI thread.
	 */
	private final Handler uiHandler = new Handler();
    /**
     * One animator per activity; stopAnimation and restartAnimation both refer to this instance.
     */
    MarkerAnimator animator = new MarkerAnimator();
	boolean animating = true;
}
