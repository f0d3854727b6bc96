/*
 * Request body that carries a report id and the review state to set, one of the two constants.
 */
package mobile.xinhuamm.model.live;

/**
 * 报道审核 状态 参数
 *
 */
public class ApproveReportParam {

    public static final int STATE_PASS = 2;
    public static final int STATE_NOT_PASS = 8;
    public long reportId;
    public int state;
}
