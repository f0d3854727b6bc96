package mobile.xinhuamm.model.news;

import java.util.List;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.SimpleNews;

/**
 * One page of a channel's news; Focus, Recommend and AdvertBoxData come with page one only.
 */
public class NewsListResult extends BaseResponse {
    public DataWrapper Data;

    /**
     * Lists the answer omits stay null, so check each one before use. Contents holds the page's
     * news.
     */
    public static class DataWrapper {
        public List<CarouselNews> Focus;
        public List<CarouselNews> Recommend;
        public List<CarouselNews> AdvertBoxData;
        public List<SimpleNews> Contents;
    }
}
