/*
 * Opens the fare screen from its home tile and checks the table's fifteen rows through their first
 * and last entries.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;

public class FaresTest extends ScreenTestBase {

    @Test
    public void faresTileShowsEveryStageWithItsThreeFares() {
        MainActivity home = home();
        clickTile(home, R.id.tv_fare_title);
        Fares fares = opened(home, Fares.class);

        ListView table = fares.findViewById(R.id.lv_fare);
        assertEquals(15, table.getAdapter().getCount());
        // Row 0 is stage 1 with adult, child and senior fares 5, 3 and 4; row 14 is stage 15 with
        // 30, 15 and 23.
        assertEquals("1", rowText(table, 0, R.id.stage));
        assertEquals("5", rowText(table, 0, R.id.adult));
        assertEquals("3", rowText(table, 0, R.id.child));
        assertEquals("4", rowText(table, 0, R.id.senior_citzen));
        assertEquals("15", rowText(table, 14, R.id.stage));
        assertEquals("30", rowText(table, 14, R.id.adult));
        assertEquals("15", rowText(table, 14, R.id.child));
        assertEquals("23", rowText(table, 14, R.id.senior_citzen));
    }
}
