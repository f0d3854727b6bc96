/*
 * Drives two UI widgets under Robolectric on a bare host activity: an EmptyLayout switched through
 * numeric error types, and a ConfirmDialog in its two-button and one-button forms. Each listener
 * appends a string to the shared events list. Assertions on the list's size or its toString
 * therefore check both which listeners fired and in what order. The one-button case idles the main
 * looper before asserting that the dialog has closed.
 */
package com.dravator.xinhuasdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * JUnit creates a new test object for each test method, so entries recorded in one test never
     * appear in another.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Built during field initialization, so each test gets a fresh, fully set-up host activity to
     * construct widgets against.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void emptyLayoutShowsEachErrorTypeAndReportsTapsExceptWhileLoading() {
        EmptyLayout layout = new EmptyLayout(activity);
        TextView text = (TextView) layout.findViewById(R.id.uibase_empty_text);
        View progress = layout.findViewById(R.id.uibase_empty_progress);
        layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                events.add("tap");
            }
        });

        // Type 2 shows the progress view, and a tap in that state does not reach the click
        // listener, so the count stays at 0.
        layout.setErrorType(2);
        assertEquals(View.VISIBLE, progress.getVisibility());
        layout.performClick();
        assertEquals(0, events.size());

        // Type 1 shows the network-error string, hides the progress view and lets taps through, so
        // the count goes from 0 to 1.
        layout.setErrorType(1);
        assertEquals(activity.getString(R.string.uibase_network_error), text.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
        layout.performClick();
        assertEquals(1, events.size());

        // The no-data text is set before switching to type 5, and type 5 then displays it; the
        // layout stays visible and a tap brings the count to 2.
        layout.setNoDataContent("nothing yet");
        layout.setErrorType(5);
        assertEquals("nothing yet", text.getText().toString());
        assertEquals(View.VISIBLE, layout.getVisibility());
        layout.performClick();
        assertEquals(2, events.size());

        // Type 4 hides the whole layout, not just its text or progress children.
        layout.setErrorType(4);
        assertEquals(View.GONE, layout.getVisibility());
    }

    /**
     * Each call builds and shows a new dialog, because a dialog whose button was clicked ends up
     * closed; sure and cancel append "sure" or "cancel" to events.
     */
    private ConfirmDialog twoButtonDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setDigViewTxt("title", "content", "ok", "no");
        dialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                events.add("sure");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmDialogButtonsCloseItAndReportSureOrCancel() {
        ConfirmDialog dialog = twoButtonDialog();
        assertEquals("title", dialog.getTvTitle().getText().toString());
        // Clicking a button both dismisses the dialog and fires the matching callback, so after
        // both halves events reads [sure, cancel].
        dialog.findViewById(R.id.uibase_dialog_sure).performClick();
        assertFalse(dialog.isShowing());

        dialog = twoButtonDialog();
        dialog.findViewById(R.id.uibase_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[sure, cancel]", events.toString());

        dialog = new ConfirmDialog(activity);
        // In the one-button form the given click listener is what runs on the sure button, and the
        // cancel button is set to GONE.
        dialog.setDigShowOneBtn("title", "content", "got it", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                events.add("one");
            }
        });
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.uibase_dialog_cancel).getVisibility());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.uibase_dialog_sure).performClick();
        // Runs pending main-thread tasks before checking that the dialog closed and that "one" was
        // appended after the two earlier entries.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("[sure, cancel, one]", events.toString());
    }
}
