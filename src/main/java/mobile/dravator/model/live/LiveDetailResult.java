package mobile.dravator.model.live;

import mobile.dravator.model.BaseLiveResponse;

/**
 * data holds one live event; it may be null when isSucc is false.
 */
public class LiveDetailResult extends BaseLiveResponse {
    public Live data;
}
