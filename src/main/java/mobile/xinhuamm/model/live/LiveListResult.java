/*
 * Response envelope whose data is a page of live events, paged through the base class counters.
 */
package mobile.xinhuamm.model.live;

import java.util.List;

import mobile.xinhuamm.model.BaseLiveResponse;

public class LiveListResult extends BaseLiveResponse {
    public List<Live> data;
}
