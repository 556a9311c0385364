/*
 * Runs one test instance per set page (three kinds × three sets) and checks each page's action-bar
 * icon and ad request, one clip per card, fling-driven flipping, and the navigation buttons. The
 * page is started fresh before every test. Private state such as mySounds and the animation fields
 * is read by field name through ReflectionHelpers, so renaming those fields breaks these tests.
 */
package com.calbera.flashcards1am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Each of the nine set pages: its icon and ad, its cards, its flings and its buttons. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SetPagesTest {
    private static final String PACKAGE = "com.calbera.flashcards1am";

    /**
     * Builds the class simple names such as ActionWords1Activity. The name is also used as the
     * test label.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> pages() {
        List<Object[]> pages = new ArrayList<>();
        for (String kind : new String[] {"ActionWords", "SportsWords", "VehicleWords"}) {
            for (int set = 1; set <= 3; set++) {
                pages.add(new Object[] {kind + set + "Activity"});
            }
        }
        return pages;
    }

    /**
     * The simple class name of the page under test. The digit in it is swapped to derive the
     * sibling sets.
     */
    private final String page;
    private Activity activity;

    public SetPagesTest(String page) {
        this.page = page;
    }

    @Before
    public void openPage() throws Exception {
        // As the device's decoder would, make the button sound known to MediaPlayer.create.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + PACKAGE + "/" + R.raw.space),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // setup drives the activity through create, start and resume, so onCreate's views, ad
        // request and pool all exist before any test runs.
        activity = Robolectric.buildActivity(pageClass(page)).setup().get();
    }

    @Test
    public void opensWithItsIconAndAnAdRequest() {
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        Drawable icon = bar.getLogo();
        int expected = page.startsWith("Action") ? R.mipmap.aicon
                : page.startsWith("Sports") ? R.mipmap.sicon : R.mipmap.vicon;
        // The shadow records which resource the drawable came from, so the icon is compared by
        // resource id.
        assertEquals(expected, shadowOf(icon).getCreatedFromResId());

        AdView adView = activity.findViewById(R.id.adView);
        assertTrue(adView.isLoading());
    }

    @Test
    public void eachCardPlaysItsOwnClipAndOtherViewsNone() {
        ViewFlipper flipper = activity.findViewById(R.id.viewFlipper);
        SoundPool sounds = ReflectionHelpers.getField(activity, "mySounds");
        List<ImageView> cards = new ArrayList<>();
        // Each flipper child is one word whose first two children are taken as its two cards. A
        // layout with any other shape fails the casts.
        for (int i = 0; i < flipper.getChildCount(); i++) {
            ViewGroup word = (ViewGroup) flipper.getChildAt(i);
            cards.add((ImageView) word.getChildAt(0));
            cards.add((ImageView) word.getChildAt(1));
        }

        ((View.OnClickListener) activity).onClick(flipper);
        // Clicking the flipper itself must match no card id, so no clip may have played yet.
        for (ImageView card : cards) {
            assertEquals(0, shadowOf(sounds).getResourcePlaybacks(clipOf(card)).size());
        }

        // performClick returns true only when a click listener ran, so this also proves that every
        // card was wired.
        for (ImageView card : cards) {
            assertTrue(card.performClick());
        }
        // A card that played another card's clip leaves one clip unplayed and one played twice.
        for (ImageView card : cards) {
            String name = activity.getResources().getResourceEntryName(card.getId());
            assertEquals(name, 1, shadowOf(sounds).getResourcePlaybacks(clipOf(card)).size());
        }
    }

    @Test
    public void horizontalFlingsOverFiftyPixelsFlipTheCards() {
        ViewFlipper flipper = activity.findViewById(R.id.viewFlipper);

        // 100 px leftward from the starting card 0 must land on card 1 with the forward animations
        // installed.
        fling(300, 200);
        assertEquals(1, flipper.getDisplayedChild());
        assertSame(ReflectionHelpers.getField(activity, "animFlipInForeward"), flipper.getInAnimation());
        assertSame(ReflectionHelpers.getField(activity, "animFlipOutForeward"), flipper.getOutAnimation());

        fling(200, 300);
        assertEquals(0, flipper.getDisplayedChild());
        assertSame(ReflectionHelpers.getField(activity, "animFlipInBackward"), flipper.getInAnimation());
        assertSame(ReflectionHelpers.getField(activity, "animFlipOutBackward"), flipper.getOutAnimation());

        // 40 px each way is below the 50 px threshold, so the flipper must stay on card 0.
        fling(200, 160);
        fling(160, 200);
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void eachButtonStartsItsScreenOnce() throws Exception {
        // Example: for VehicleWords2Activity this is MainMenuActivity, VehicleWords1Activity and
        // VehicleWords3Activity. The page's own class is then removed.
        Set<Class<?>> expected = new HashSet<>();
        expected.add(MainMenuActivity.class);
        for (String set : new String[] {"1", "2", "3"}) {
            expected.add(pageClass(page.replaceAll("\\d", set)));
        }
        expected.remove(activity.getClass());

        Set<Class<?>> opened = new HashSet<>();
        for (Button button : buttons(activity.findViewById(android.R.id.content))) {
            String label = button.getText().toString();
            Class<?> target = label.equals("Main Menu") ? MainMenuActivity.class
                    : pageClass(page.replaceAll("\\d", label.replace("Set ", "")));
            // Each button is tapped twice, so it must still start its screen after the player was
            // released on the first tap.
            for (int tap = 0; tap < 2; tap++) {
                assertTrue(button.performClick());
                assertEquals(label, target.getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                // getNextStartedActivity consumes one Intent, so null here means a tap started
                // exactly one screen.
                assertNull(label, shadowOf(activity).getNextStartedActivity());
            }
            opened.add(target);
        }
        assertEquals(expected, opened);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> pageClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(PACKAGE + "." + name);
    }

    /** The clip a card should play: named as the card, but for two names spelled otherwise. */
    private int clipOf(ImageView card) {
        // The card's resource entry name is also the raw clip's name, except for two names the raw
        // folder spells differently. If a name is not found, getIdentifier returns 0.
        String name = activity.getResources().getResourceEntryName(card.getId())
                .replace("iceskateing", "iceskating").replace("pingpongcn", "pinipongcn");
        return activity.getResources().getIdentifier(name, "raw", PACKAGE);
    }

    /** A fling from x0 to x1 that no card took, as the window hands it to the activity. */
    private void fling(float x0, float x1) {
        // DOWN at x0, MOVE at the midpoint and UP at x1 span 20 ms along y=100. A 100 px move
        // therefore gives the detector a horizontal velocity to report as a fling.
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, 100, 0));
    }

    /**
     * Walks the view tree depth first and returns every Button in layout order. A Button's own
     * children are not searched.
     */
    private static List<Button> buttons(View view) {
        if (view instanceof Button) {
            return Arrays.asList((Button) view);
        }
        List<Button> found = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(buttons(group.getChildAt(i)));
            }
        }
        return found;
    }
}
