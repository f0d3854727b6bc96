/*
 * Common envelope for live-service responses: a status flag, error code and message, and paging
 * counters, with helpers that read them, while subclasses add a typed data field.
 */
package mobile.xinhuamm.model;

public class BaseLiveResponse {
    public static final String STATUS_FLAG_SUCCESS = "0";
    public final static String STATUS_FLAG_TOKEN_INVALIDATE = "token_not_login";
    public String status;
    public String errCode;
    public String errMsg;
    public int currentpage;
    public int pagecount;
    public int totalcount;
    public int totalpage;


    public boolean isSucc() {
        // A null status counts as failure, and only the exact string "0" counts as success.
        return status != null && status.equals(STATUS_FLAG_SUCCESS);
    }

    public boolean hasMore() {
        // Example: current page 2 of 5 gives true; with both counters left at 0 it gives false.
        return currentpage < totalpage;
    }

    public boolean isTokenValidate() {
        return errCode != null && errCode.equals(STATUS_FLAG_TOKEN_INVALIDATE);
    }

    //token 验证失败
    public boolean isTokenInValidate() {
        return errCode != null && errCode.equals(STATUS_FLAG_TOKEN_INVALIDATE);
    }

    public static String getStatusFlagSuccess() {
        return STATUS_FLAG_SUCCESS;
    }
}
