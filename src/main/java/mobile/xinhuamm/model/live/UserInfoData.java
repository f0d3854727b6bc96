/*
 * Profile of a user, plus app-level settings sent with it such as share and download text, logo
 * and watermark options, made parcelable so the record can pass between Android components.
 * writeToParcel and the Parcel constructor move the same thirty-one fields in the same order.
 * getRoleString turns a role string into a display label.
 */
package mobile.xinhuamm.model.live;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoData implements Parcelable {
    /**
     * Corner codes stored in position; a value outside 0 to 3 matches none of them.
     */
    public static final int SITE_TOP_RIGHT = 0;
    public static final int SITE_TOP_LEFT = 1;
    public static final int SITE_BOTTOM_LEFT = 2;
    public static final int SITE_BOTTOM_RIGHT = 3;
    public String accountName;
    public int age;
    public String countryMobileCode;
    public String email;
    public long gmtCreate;
    public long gmtModify;
    public long id;
    public String mobile;
    public String nick;
    public long orgId;
    public String orgName;
    public String portrait;
    public String regAddress;
    public String role;
    public String sex;
    public int state;
    public int type;

    public String iosDownload;
    public String androidDownload;
    public String appName;
    public String impressionImg;
    public String shareContent;
    public String appDownload;
    public String logo;
    public String downloadTitle;
    public String downloadDesc;
    public int position;//水印位置:0:右上角,1:左上角,2:左下角，3:右下角
    public int showWater;
    public String watermark;
    public int expertsOpen;
    public boolean isDefaultPwd;

    /**
     * admin and sysadmin share the administrator label, and approver gets the editor label.
     * reporter, any other role and null all get the reporter label. The literals come first in
     * each equals call, so a null role does not throw.
     */
    public static String getRoleString(String role) {
        String roleString = "";
        if ("admin".equals(role) || "sysadmin".equals(role)) {
            roleString = "管理员";
        } else if ("approver".equals(role)) {
            roleString = "编辑";
        } else if ("reporter".equals(role)) {
            roleString = "记者";
        } else {
            roleString = "记者";
        }
        return roleString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. A Parcel holds no field names, so the Parcel constructor
        // must read each value with the matching type in exactly this order, and a new field must
        // go at the same spot in both.
        dest.writeString(this.accountName);
        dest.writeInt(this.age);
        dest.writeString(this.countryMobileCode);
        dest.writeString(this.email);
        dest.writeLong(this.gmtCreate);
        dest.writeLong(this.gmtModify);
        dest.writeLong(this.id);
        dest.writeString(this.mobile);
        dest.writeString(this.nick);
        dest.writeLong(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.portrait);
        dest.writeString(this.regAddress);
        dest.writeString(this.role);
        dest.writeString(this.sex);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
        dest.writeString(this.iosDownload);
        dest.writeString(this.androidDownload);
        dest.writeString(this.appName);
        dest.writeString(this.impressionImg);
        dest.writeString(this.shareContent);
        dest.writeString(this.appDownload);
        dest.writeString(this.logo);
        dest.writeString(this.downloadTitle);
        dest.writeString(this.downloadDesc);
        dest.writeInt(this.position);
        dest.writeInt(this.showWater);
        dest.writeString(this.watermark);
        dest.writeInt(this.expertsOpen);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.isDefaultPwd ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this by name under the Parcelable contract; newArray lets it build typed
     * arrays of this class.
     */
    public static final Creator<UserInfoData> CREATOR = new Creator<UserInfoData>() {
        @Override
        public UserInfoData createFromParcel(Parcel source) {
            return new UserInfoData(source);
        }

        @Override
        public UserInfoData[] newArray(int size) {
            return new UserInfoData[size];
        }
    };

    /**
     * Leaves every field at its Java default: null strings, zero numbers and a false flag.
     */
    public UserInfoData() {
    }

    /**
     * Reads in the order writeToParcel writes. Data written with a different field layout would
     * shift every later value into the wrong field.
     */
    protected UserInfoData(Parcel in) {
        this.accountName = in.readString();
        this.age = in.readInt();
        this.countryMobileCode = in.readString();
        this.email = in.readString();
        this.gmtCreate = in.readLong();
        this.gmtModify = in.readLong();
        this.id = in.readLong();
        this.mobile = in.readString();
        this.nick = in.readString();
        this.orgId = in.readLong();
        this.orgName = in.readString();
        this.portrait = in.readString();
        this.regAddress = in.readString();
        this.role = in.readString();
        this.sex = in.readString();
        this.state = in.readInt();
        this.type = in.readInt();
        this.iosDownload = in.readString();
        this.androidDownload = in.readString();
        this.appName = in.readString();
        this.impressionImg = in.readString();
        this.shareContent = in.readString();
        this.appDownload = in.readString();
        this.logo = in.readString();
        this.downloadTitle = in.readString();
        this.downloadDesc = in.readString();
        this.position = in.readInt();
        this.showWater = in.readInt();
        this.watermark = in.readString();
        this.expertsOpen = in.readInt();
        this.isDefaultPwd = in.readByte() != 0;
    }
}
