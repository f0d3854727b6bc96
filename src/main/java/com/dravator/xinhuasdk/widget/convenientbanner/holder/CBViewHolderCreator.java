/*
 * Factory interface whose createHolder supplies a holder of the given type.
 */
package com.dravator.xinhuasdk.widget.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    public Holder createHolder();
}
