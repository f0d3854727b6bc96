/*
 * Request body for one page of the live list, fixed to company 1.
 */
package mobile.xinhuamm.model.live;

/**
 * 直播列表 参数
 *
 */
public class LiveParam {

    public int page;
    public int companyId = 1;

    public LiveParam(int page) {
        this.page = page;
    }
}
