/*
 * Starts MainActivity under Robolectric and sets the start and end from the from and to system
 * properties. It then taps the submit button and prints the result text. MainActivityTest also
 * uses pick and select to drive the same spinners.
 */
package com.welbetor.subwaycal;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric does Android's part. Run as
 * mvn -q test -Dtest=Launch -Dfrom=LINE/STATION -Dto=LINE/STATION
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		pick(activity, R.id.fromsubwayNum, R.id.fromsubwayStation, System.getProperty("from"));
		pick(activity, R.id.tosubwayNum, R.id.tosubwayStation, System.getProperty("to"));
		activity.findViewById(R.id.submit).performClick();
		System.out.println(((TextView) activity.findViewById(R.id.textResult)).getText());
	}

	/** Picks LINE/STATION: the line first, so that the app's listener refills the station list. */
	static void pick(Activity activity, int lineSpinner, int stationSpinner, String choice) {
		// With no property set, that side keeps the activity's default selection.
		if (choice == null) {
			return;
		}
		// Text without a slash leaves lineAndStation with one element, so reading index 1 throws.
		String[] lineAndStation = choice.split("/");
		select(activity.findViewById(lineSpinner), lineAndStation[0]);
		select(activity.findViewById(stationSpinner), lineAndStation[1]);
	}

	static void select(Spinner spinner, String item) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (item.equals(spinner.getItemAtPosition(i))) {
				spinner.setSelection(i);
				// Idling the main looper runs the selection listener's work now, so the station
				// spinner is refilled before it is searched.
				shadowOf(getMainLooper()).idle();
				return;
			}
		}
		throw new IllegalArgumentException(item + " is not in the list");
	}
}
