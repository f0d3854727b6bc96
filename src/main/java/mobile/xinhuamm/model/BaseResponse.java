package mobile.xinhuamm.model;

/**
 * Base of the answers whose fields are capitalised; Status 1 means success, Message is the
 * server's text.
 */
public class BaseResponse {
    public static final int STATUS_SUCCESS = 1;

    /**
     * Gson leaves Status at 0 when the answer omits it, so a missing status counts as failure.
     */
    public int Status;
    public String Message;

    public boolean isSuccessful() {
        return Status == STATUS_SUCCESS;
    }
}
