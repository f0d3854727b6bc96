package com.dravator.xinhuasdk.media.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Util {

    /**
     * A modifiable list of the array's items; a null array gives an empty list.
     */
    public static List<String> toList(String[] items) {
        List<String> list = new ArrayList<>();
        if (items != null) {
            // Copied into an ArrayList because Arrays.asList on its own gives a fixed-size list.
            list.addAll(Arrays.asList(items));
        }
        return list;
    }
}
