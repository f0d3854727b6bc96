/*
 * Declares nothing of its own; a parsed answer holds only Status and Message.
 */
package mobile.xinhuamm.model.news;

import mobile.xinhuamm.model.BaseResponse;

public class SimpleNewsDetailResult extends BaseResponse {
}
