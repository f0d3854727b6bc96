/*
 * Builds SpinnerButton in code with the application context. It first shows the high-definition
 * label; clicking the selected text opens the choice list, and picking the standard option hides
 * it, reports quality 2 to the listener and stores 2 under video_quality in Setting.config. A
 * second button made afterwards reads the stored value and shows the standard label.
 */
package mobile.dravator.alivcplayer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpinnerButtonTest {

    @Test
    public void chosenQualityIsSavedAndReadBackByANewButtonMadeInCode() {
        Context context = RuntimeEnvironment.getApplication();
        SpinnerButton button = new SpinnerButton(context);
        // A one-element array lets the anonymous listener record the value, since a captured local
        // must be effectively final.
        final int[] chosen = {0};
        button.setOnSpinnerClickListener(new SpinnerButton.OnSpinnerClickListener() {
            @Override
            public void onSpinnerClick(int videoQuality) {
                chosen[0] = videoQuality;
            }
        });
        TextView selected = (TextView) button.findViewById(R.id.tv_seleceted);
        assertEquals("高清", selected.getText().toString());

        selected.performClick();
        assertEquals(View.VISIBLE, button.findViewById(R.id.ll_show_spinner).getVisibility());
        button.findViewById(R.id.tv_standard).performClick();

        assertEquals(2, chosen[0]);
        assertEquals(View.GONE, button.findViewById(R.id.ll_show_spinner).getVisibility());
        assertEquals(2, context.getSharedPreferences("Setting.config", Context.MODE_PRIVATE)
                .getInt("video_quality", 0));
        TextView readBack = (TextView) new SpinnerButton(context).findViewById(R.id.tv_seleceted);
        assertEquals("标清", readBack.getText().toString());
    }
}
