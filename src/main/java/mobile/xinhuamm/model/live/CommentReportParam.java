/*
 * Request body for posting a comment on a report within a live event.
 */
package mobile.xinhuamm.model.live;

/**
 * 评论 参数
 *
 */
public class CommentReportParam {

    public long liveId;
    public long reportId;
    public long companyId;
    public String userType;
    public String content;
    public String reviewer;
    public String userId;

    public CommentReportParam(long liveId, long reportId, String content, String reviewer, String id) {
        super();
        this.liveId = liveId;
        this.reportId = reportId;
        this.content = content;
        this.reviewer = reviewer;
        this.userId = id;
        // The constructor always sets company 1 and user type "app"; callers supply only the ids,
        // the text and the reviewer.
        this.companyId = 1;
        this.userType = "app";
    }
}
