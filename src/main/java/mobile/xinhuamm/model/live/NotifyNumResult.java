/*
 * Response envelope that carries a list of notification counts, each a type and a number.
 */
package mobile.xinhuamm.model.live;

import java.util.List;

import mobile.xinhuamm.model.BaseLiveResponse;

public class NotifyNumResult extends BaseLiveResponse {

    public List<NotifyNumData> data;
}
