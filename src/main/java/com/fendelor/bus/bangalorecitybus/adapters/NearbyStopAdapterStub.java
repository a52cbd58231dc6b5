/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.fendelor.bus.bangalorecitybus.adapters;

class NearbyStopAdapterStub {
}
