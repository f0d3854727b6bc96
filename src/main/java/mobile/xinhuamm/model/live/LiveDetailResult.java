/*
 * Response envelope whose data is a single live event; status and error checks come from the base
 * class.
 */
package mobile.xinhuamm.model.live;

import mobile.xinhuamm.model.BaseLiveResponse;

public class LiveDetailResult extends BaseLiveResponse {
    public Live data;
}
