/*
 * Checks model classes without a server: BaseLiveResponse's success and paging flags, the
 * Parcelable round trip of UserInfoData and NotifyNumData, and the role labels. roundTrip writes a
 * value into a new Parcel, rewinds it and reads it back with the type's CREATOR, so every field
 * asserted afterwards has passed through writeToParcel and createFromParcel.
 */
package mobile.xinhuamm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.xinhuamm.model.live.NotifyNumData;
import mobile.xinhuamm.model.live.UserInfoData;

@RunWith(RobolectricTestRunner.class)
public class LiveModelTest {

    /**
     * A new response is not successful, and only status "0" is. hasMore compares currentpage with
     * totalpage: page 1 of 2 gives true, 2 of 2 gives false, and the defaults give false.
     */
    @Test
    public void successNeedsStatusZeroAndMorePagesNeedsCurrentBelowTotal() {
        BaseLiveResponse response = new BaseLiveResponse();
        assertFalse(response.isSucc());
        response.status = "1";
        assertFalse(response.isSucc());
        response.status = "0";
        assertTrue(response.isSucc());

        assertFalse(response.hasMore());
        response.currentpage = 1;
        response.totalpage = 2;
        assertTrue(response.hasMore());
        response.currentpage = 2;
        assertFalse(response.hasMore());
    }

    /**
     * Every field but email is set, so a null email read back shows that an unset string survives
     * too; isDefaultPwd is sent both true and false, so each value is seen to come back rather
     * than just the default.
     */
    @Test
    public void userInfoSurvivesParcel() {
        UserInfoData user = new UserInfoData();
        user.accountName = "reporter1";
        user.age = 30;
        user.gmtCreate = 1234567890123L;
        user.id = 7;
        user.nick = "Nick";
        user.orgId = 9;
        user.role = "reporter";
        user.state = 2;
        user.type = 3;
        user.downloadDesc = "desc";
        user.position = UserInfoData.SITE_BOTTOM_RIGHT;
        user.showWater = 1;
        user.watermark = "mark";
        user.expertsOpen = 1;
        user.isDefaultPwd = true;

        UserInfoData back = roundTrip(user, UserInfoData.CREATOR);
        assertEquals("reporter1", back.accountName);
        assertEquals(30, back.age);
        assertEquals(1234567890123L, back.gmtCreate);
        assertEquals(7, back.id);
        assertEquals("Nick", back.nick);
        assertEquals(9, back.orgId);
        assertEquals("reporter", back.role);
        assertEquals(2, back.state);
        assertEquals(3, back.type);
        assertNull(back.email);
        assertEquals("desc", back.downloadDesc);
        assertEquals(UserInfoData.SITE_BOTTOM_RIGHT, back.position);
        assertEquals(1, back.showWater);
        assertEquals("mark", back.watermark);
        assertEquals(1, back.expertsOpen);
        assertTrue(back.isDefaultPwd);
        user.isDefaultPwd = false;
        assertFalse(roundTrip(user, UserInfoData.CREATOR).isDefaultPwd);
    }

    @Test
    public void notifyNumSurvivesParcel() {
        NotifyNumData data = new NotifyNumData();
        data.type = 4;
        data.num = 12;
        NotifyNumData back = roundTrip(data, NotifyNumData.CREATOR);
        assertEquals(4, back.type);
        assertEquals(12, back.num);
    }

    /**
     * admin and sysadmin map to the first label and approver to the second; any other role, null
     * included, falls through to the reporter label.
     */
    @Test
    public void roleStringNamesAdminsEditorsAndElseReporters() {
        assertEquals("管理员", UserInfoData.getRoleString("admin"));
        assertEquals("管理员", UserInfoData.getRoleString("sysadmin"));
        assertEquals("编辑", UserInfoData.getRoleString("approver"));
        assertEquals("记者", UserInfoData.getRoleString("reporter"));
        assertEquals("记者", UserInfoData.getRoleString(null));
    }

    private static <T extends android.os.Parcelable> T roundTrip(T value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without this rewind, createFromParcel would start reading at the end of the written
        // data.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // The parcel is recycled only after the copy has been read from it.
        parcel.recycle();
        return back;
    }
}
