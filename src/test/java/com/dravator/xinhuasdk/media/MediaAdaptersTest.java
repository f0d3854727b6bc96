/*
 * Shows ImageAdapter and ImageFolderAdapter in a real RecyclerView and checks the bound row views.
 * The loader records each displayImage call as a view followed by a path in loaded, so assertions
 * can check both what was loaded and in what order. show attaches the list to the activity and
 * runs the main looper, so layout creates and binds the children before any assertion.
 */
package com.dravator.xinhuasdk.media;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.media.adapter.ImageAdapter;
import com.dravator.xinhuasdk.media.adapter.ImageFolderAdapter;
import com.dravator.xinhuasdk.media.bean.Image;
import com.dravator.xinhuasdk.media.bean.ImageFolder;
import com.dravator.xinhuasdk.media.contract.ImageLoaderListener;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaAdaptersTest {
    private final List<Object> loaded = new ArrayList<>();
    private final ImageLoaderListener loader = new ImageLoaderListener() {
        @Override
        public void displayImage(SimpleDraweeView imageView, String imagePath) {
            // Two entries per call, so for the first call index 0 holds the view and index 1 the
            // path.
            loaded.add(imageView);
            loaded.add(imagePath);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    private RecyclerView show(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Lets the pending layout pass run, so the list's children exist when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static Image image(long id, String path, boolean select) {
        Image image = new Image();
        image.setId(id);
        image.setPath(path);
        image.setSelect(select);
        return image;
    }

    @Test
    public void imageGridShowsCameraCellThenPhotosWithTheirStates() {
        ImageAdapter adapter = new ImageAdapter(activity, loader);
        // The first entry has id 0 and no path and is shown as the camera cell; the other two are
        // photos, and only the first of them is selected.
        adapter.addList(true, Arrays.asList(image(0, null, false),
                image(11, "/dcim/Anim.GIF", true), image(12, "/dcim/photo.jpg", false)));
        // Three columns fit all three items in one row, so each one is a laid-out child.
        RecyclerView list = show(adapter, new GridLayoutManager(activity, 3));

        assertEquals(3, list.getChildCount());
        // The camera cell's root carries its data binding layout tag.
        assertEquals("layout/item_list_cam_0", list.getChildAt(0).getTag());
        View gif = list.getChildAt(1);
        assertTrue(gif.findViewById(R.id.cb_selected).isSelected());
        assertEquals(View.VISIBLE, gif.findViewById(R.id.lay_mask).getVisibility());
        // The upper-case GIF extension still shows the badge.
        assertEquals(View.VISIBLE, gif.findViewById(R.id.iv_is_gif).getVisibility());
        View jpeg = list.getChildAt(2);
        assertFalse(jpeg.findViewById(R.id.cb_selected).isSelected());
        assertEquals(View.GONE, jpeg.findViewById(R.id.lay_mask).getVisibility());
        assertEquals(View.GONE, jpeg.findViewById(R.id.iv_is_gif).getVisibility());
        // Only the two photos reach the loader, in list order; the camera cell loads nothing.
        assertEquals(Arrays.<Object>asList(gif.findViewById(R.id.iv_image), "/dcim/Anim.GIF",
                jpeg.findViewById(R.id.iv_image), "/dcim/photo.jpg"), loaded);
    }

    @Test
    public void folderRowShowsNameCountAndCover() {
        ImageFolder folder = new ImageFolder();
        folder.setName("Camera");
        folder.setAlbumPath("/dcim/photo.jpg");
        folder.getImages().add(image(11, "/dcim/Anim.GIF", false));
        folder.getImages().add(image(12, "/dcim/photo.jpg", false));
        ImageFolderAdapter adapter = new ImageFolderAdapter(activity, loader);
        adapter.addList(true, Arrays.asList(folder));
        View row = show(adapter, new LinearLayoutManager(activity)).getChildAt(0);

        assertEquals("Camera", ((TextView) row.findViewById(R.id.tv_folder_name)).getText().toString());
        // The count is the folder's number of images, in parentheses.
        assertEquals("(2)", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        assertSame(row.findViewById(R.id.iv_folder), loaded.get(0));
        // The cover is loaded from the album path, not from the first image.
        assertEquals("/dcim/photo.jpg", loaded.get(1));
    }
}
