/*
 * Response envelope whose data is a page of reports.
 */
package mobile.xinhuamm.model.live;

import java.util.List;

import mobile.xinhuamm.model.BaseLiveResponse;

public class ReportListResult extends BaseLiveResponse {

    public List<ReportData> data;
}
