/*
 * Int constants 0 to 4 for the names _all, data, list, news and node.
 */
package com.dravator.xinhuasdk;

public class BR {
  public static final int _all = 0;
  public static final int data = 1;
  public static final int list = 2;
  public static final int news = 3;
  public static final int node = 4;
}
