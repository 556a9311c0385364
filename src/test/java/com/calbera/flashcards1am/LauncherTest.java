/*
 * Checks, under Robolectric, that the manifest's launcher resolves to MainMenuActivity. It also
 * checks that the menu's three buttons, in layout order, start the first action, sports and
 * vehicle sets.
 */
package com.calbera.flashcards1am;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher opens the main menu, whose buttons open the first sets. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensTheMainMenuWhoseButtonsOpenTheFirstSets() throws Exception {
        // Resolve the launcher through the package manager, as a home screen does.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calbera.flashcards1am");
        // Loads the launcher class named by the resolved Intent, so the assertion fails if the
        // manifest points anywhere else.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainMenuActivity.class, launcher);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        // The buttons must be direct children of the layout root, which is the content frame's
        // first child. The count check makes a fourth button or a missing one fail.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] firstSets = {ActionWords1Activity.class, SportsWords1Activity.class, VehicleWords1Activity.class};
        assertEquals(firstSets.length, buttons.getChildCount());
        for (int i = 0; i < firstSets.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            System.out.println("Main menu shows: " + button.getText());
            // Each click queues one started Intent. getNextStartedActivity takes it, so the next
            // iteration sees only its own.
            button.performClick();
            assertEquals(firstSets[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
