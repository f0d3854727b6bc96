/*
 * An empty class with no members and no superclass besides Object.
 */
package com.dravator.d3015.wxapi;

public class WBShareActivity {
}
