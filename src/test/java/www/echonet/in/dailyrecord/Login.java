/*
 * Drives the launcher screen the way a user would: it selects the year and society spinner entries
 * whose text matches, runs the main looper, clicks login and returns the Intent started. The other
 * helpers depend on this login having set zcommon.commondatabase and the period dates.
 */
package www.echonet.in.dailyrecord;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.robolectric.Robolectric;

/** Logs in through the launcher as a person would, so the year's tables exist. */
final class Login {
    static final String SOCIETY = "Greenpark";

    private Login() {
    }

    /** Picks the year and the society Greenpark, taps Login and returns the Intent it started. */
    static Intent as(String year) {
        MainActivityfordailyrecord main = Robolectric.setupActivity(MainActivityfordailyrecord.class);
        Spinner years = main.findViewById(R.id.spms);
        Spinner societies = main.findViewById(R.id.spsoc);
        // If no entry equals the year, the spinner keeps its default selection and nothing fails
        // here.
        for (int i = 0; i < years.getCount(); i++) {
            if (year.equals(years.getItemAtPosition(i))) {
                years.setSelection(i);
            }
        }
        for (int i = 0; i < societies.getCount(); i++) {
            if (SOCIETY.equals(societies.getItemAtPosition(i))) {
                societies.setSelection(i);
            }
        }
        // Idling lets the selection callbacks run before the login click reads the spinners.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.loginx).performClick();
        // This is null if the click started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    static Intent as2025() {
        return as("2025");
    }
}
