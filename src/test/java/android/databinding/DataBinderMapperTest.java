/*
 * Checks data binding against real layouts under Robolectric. Inflating a layout gives a binding
 * whose fields hold views with the expected ids, and the binding can be found again from its root.
 * Binding a view whose layout tag names a different layout throws. The mapper turns a layout tag
 * into its layout id, or 0.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dravator.xinhuasdk.databinding.ItemListCamBinding;
import com.dravator.xinhuasdk.media.view.SquareLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.databinding.JjrbItemListReportVideoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void inflateGivesTheLayoutsBindingWithItsViews() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        JjrbItemListReportVideoBinding video = DataBindingUtil.inflate(inflater, R.layout.jjrb_item_list_report_video, null, false);
        assertEquals(R.id.repot_videoView, video.repotVideoView.getId());
        assertEquals(R.id.tvContent, video.tvContent.getId());
        assertEquals(R.id.lineHorizontal, video.lineHorizontal.getId());
        // The layout tag is cleared from the root once the binding is made.
        assertNull(video.getRoot().getTag());
        assertSame(video, DataBindingUtil.getBinding(video.getRoot()));

        ItemListCamBinding cam = DataBindingUtil.inflate(inflater, R.layout.item_list_cam, null, false);
        // The lookup from the root also works when the layout's root is a custom view.
        assertTrue(cam.getRoot() instanceof SquareLayout);
        assertSame(cam, DataBindingUtil.getBinding(cam.getRoot()));
    }

    @Test
    public void bindingAViewTaggedForAnotherLayoutThrows() {
        View view = new View(activity);
        view.setTag("layout/t_listitem_videodouble_0");
        assertRejected(view, R.layout.item_list_cam);
        view.setTag("layout/item_list_cam_0");
        assertRejected(view, R.layout.t_listitem_videodouble);
    }

    private static void assertRejected(View view, int layoutId) {
        try {
            DataBindingUtil.bind(null, view, layoutId);
            fail("bound " + view.getTag());
        } catch (RuntimeException e) {
            // The message must match exactly, the view's tag included.
            assertEquals("view tag isn't correct on view:" + view.getTag(), e.getMessage());
        }
    }

    @Test
    public void layoutIdOfATag() {
        DataBinderMapper mapper = new DataBinderMapper();
        assertEquals(R.layout.t_listitem_videodouble, mapper.getLayoutId("layout/t_listitem_videodouble_0"));
        // Only the _0 suffix maps; another suffix and a null tag both give 0.
        assertEquals(0, mapper.getLayoutId("layout/t_listitem_videodouble_1"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
