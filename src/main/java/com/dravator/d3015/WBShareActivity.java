/*
 * Declares no members, so all its behaviour comes from the inherited WBShareCallBackActivity.
 */
package com.dravator.d3015;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
