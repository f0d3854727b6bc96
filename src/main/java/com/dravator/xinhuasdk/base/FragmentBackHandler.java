/*
 * A one-method contract that lets a fragment handle the back key and report the outcome as a
 * boolean.
 */
package com.dravator.xinhuasdk.base;

/**
 * 当多个FragmentContainerActivity嵌套或FragmentContainerActivity与FullContainerActivity交叉嵌套时，
 * 子Fragment可以通过实现该接口或实现BackHandlerHelper.FragmentBackHandler的onBackPressed方法处理返回键按下事件，
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
