/*
 * Exercises several widgets of the view module under Robolectric, each on an Activity built and
 * set up in a field initializer, so every test method gets its own activity. The tests cover the
 * wheel's reported selection and how it follows a shrinking range, the ruler's value in tenths
 * with a cap at its maximum, the confirm dialog's OK path, pixels drawn by the line chart in
 * native graphics mode, and the percent bar invalidating after setPercent.
 */
package com.solbevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.CommonConfirmDialog;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.utils.Unit;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewLibraryTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void wheelReportsTheSelectedRowAndFollowsAShrinkingRange() {
        WheelView wheel = new WheelView(activity);
        WheelViewAdapter adapter = new WheelViewAdapter(activity, 1, 31);
        wheel.setAdapter(adapter);
        final int[] selected = {-1};
        final String[] text = {null};
        wheel.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                selected[0] = position;
                text[0] = ((TextView) view).getText().toString();
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {
            }
        });
        // The wheel is never attached to the activity, so it is measured and laid out by hand at
        // 200 by 300 pixels.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 300);

        // With items 1 to 31, position 30 holds 31, which is why the selected row's text is "31".
        wheel.setSelection(30);
        // The listener is only called once the main looper runs, so the assertions come after
        // idling it.
        ShadowLooper.idleMainLooper();
        assertEquals(30, selected[0]);
        assertEquals("31", text[0]);
        assertEquals(31, (int) (Integer) adapter.getItem(30));

        // A shorter month: the selection may not stay past the new last day.
        adapter.setDateRanger(28);
        // setDateRanger(28) leaves 28 items, and the old position 30 is out of range. The wheel
        // must move the selection to 27, the new last position.
        ShadowLooper.idleMainLooper();
        assertEquals(27, selected[0]);
        assertEquals(28, adapter.getCount());
    }

    @Test
    public void rulerGivesTenthsAndStaysWithinItsMaximum() {
        RulerWheel1 ruler = new RulerWheel1(activity);
        // The value comes back in tenths: 65.5 gives 655. Below, 250 exceeds the maximum 200 and
        // gives 2000, the maximum in tenths.
        ruler.setValue(65.5f, 200f);
        assertEquals(655, ruler.getValue());
        ruler.setValue(250f, 200f);
        assertEquals(2000, ruler.getValue());
    }

    @Test
    public void confirmDialogShowsItselfAndDismissesOnOk() {
        final boolean[] ok = {false};
        CommonConfirmDialog dialog = new CommonConfirmDialog(activity, "title", "message", "no", "yes",
                new CommonConfirmDialog.Callback() {
                    @Override
                    public void onOk() {
                        ok[0] = true;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        // The constructor shows the dialog itself; the test never calls show.
        assertTrue(dialog.isShowing());
        // Clicking the OK view must both call onOk and dismiss the dialog.
        dialog.findViewById(R.id.ok_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ok[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lineChartDrawsItsPoints() {
        CommonSuitLines chart = new CommonSuitLines(activity);
        chart.setDefaultOneLineColor(Color.RED, Color.TRANSPARENT);
        List<Unit> units = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Values cycle through 60, 61 and 62 at x positions 0 to 6, so the line is not flat.
            units.add(new Unit(60 + i % 3, i));
        }
        chart.feedWithAnim(units);
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 300);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        int red = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                // Only pixels exactly equal to opaque red count; at least one must come from the
                // line drawn in that color.
                if (bitmap.getPixel(x, y) == Color.RED) {
                    red++;
                }
            }
        }
        assertNotEquals(0, red);
    }

    @Test
    public void percentBarOnScreenRedrawsWhenItsPercentChanges() {
        HorizontalPercentBar bar = new HorizontalPercentBar(activity);
        // Attaching the bar and idling the looper lets the first layout and draw happen before the
        // flag is cleared.
        activity.setContentView(bar);
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowView shadow = org.robolectric.Shadows.shadowOf(bar);
        // With the flag cleared, wasInvalidated can only become true from the setPercent call
        // below.
        shadow.clearWasInvalidated();
        bar.setPercent(80);
        assertTrue(shadow.wasInvalidated());
    }
}
