/*
 * Each method is a single RemoteApi call against a fixed path, so it returns the parsed answer, or
 * null on any failure. The reads go out as GET requests whose parameters are URL-encoded into the
 * query, while addComment and addLike POST their parameter object as JSON.
 */
package mobile.xinhuamm.datamanager.news;

import android.content.Context;

import mobile.xinhuamm.datamanager.RemoteApi;
import mobile.xinhuamm.model.BaseLiveResponse;
import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.live.CommentReportParam;
import mobile.xinhuamm.model.live.LikeReportParam;
import mobile.xinhuamm.model.live.LiveDetailResult;
import mobile.xinhuamm.model.live.ReportListResult;
import mobile.xinhuamm.model.news.NewsListResult;

/**
 * Lives, their reports, comments and likes, and the channels' news lists.
 */
public class NewsDataSource {

    private final Context mContext;

    public NewsDataSource(Context context) {
        mContext = context;
    }

    /**
     * A null password is sent as an empty value (password=) instead of the text null that query
     * would otherwise produce.
     */
    public LiveDetailResult getLiveDetail_na(long id, int upNum, String password) {
        return RemoteApi.get(mContext, "live/detail",
                RemoteApi.query("id", id, "upNum", upNum, "password", password == null ? "" : password),
                LiveDetailResult.class);
    }

    public ReportListResult getReportList(int page, long liveId) {
        return RemoteApi.get(mContext, "live/reports", RemoteApi.query("liveId", liveId, "page", page),
                ReportListResult.class);
    }

    public BaseLiveResponse addComment(CommentReportParam param) {
        return RemoteApi.post(mContext, "live/comment", param, BaseLiveResponse.class);
    }

    public BaseLiveResponse addLike(LikeReportParam param) {
        return RemoteApi.post(mContext, "live/like", param, BaseLiveResponse.class);
    }

    /**
     * Like deleteLive, this goes out as a GET with the live's id under the query name id, and
     * returns only Status and Message.
     */
    public BaseResponse closeLive(long liveId) {
        return RemoteApi.get(mContext, "live/close", RemoteApi.query("id", liveId), BaseResponse.class);
    }

    public BaseResponse deleteLive(long liveId) {
        return RemoteApi.get(mContext, "live/delete", RemoteApi.query("id", liveId), BaseResponse.class);
    }

    /**
     * mid picks the channel and page picks the page; the answer's Focus, Recommend and
     * AdvertBoxData come with page one only.
     */
    public NewsListResult getNewsList(long mid, int page) {
        return RemoteApi.get(mContext, "news/list", RemoteApi.query("mid", mid, "page", page),
                NewsListResult.class);
    }
}
