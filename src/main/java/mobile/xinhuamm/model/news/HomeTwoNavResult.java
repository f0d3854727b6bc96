package mobile.xinhuamm.model.news;

import java.util.List;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.CarouselNews;

/**
 * The home navigation: the channels of the left menu and the app-wide values kept in GlobalCache.
 */
public class HomeTwoNavResult extends BaseResponse {
    public NavData Data;

    public static class NavData {
        public String AppColor;
        public long AppId;
        /**
         * UIDataSource.getLeftMenu stores AppColor, AppId and HasNewVer in GlobalCache after a
         * successful answer.
         */
        public int HasNewVer;
        public List<CarouselNews> Channels;
    }
}
