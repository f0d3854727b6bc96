/*
 * Request body for liking a report; as with comments, the constructor fixes company id to 1 and
 * user type to "app".
 */
package mobile.xinhuamm.model.live;

/**
 * 点赞 参数
 *
 */
public class LikeReportParam {

    public long reportId;
    public long companyId;
    public String userType;
    public String reviewer;
    public String userId;

    public LikeReportParam(long reportId, String reviewer, String id) {
        this.reportId = reportId;
        this.reviewer = reviewer;
        this.userId = id;
        this.companyId = 1;
        this.userType = "app";
    }
}
