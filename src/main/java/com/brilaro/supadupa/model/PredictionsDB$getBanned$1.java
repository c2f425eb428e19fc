/*
 * Comparator for the banned list: orders HitInfo records by hit count, highest first, after
 * checking that neither argument is null.
 */
package com.brilaro.supadupa.model;

import com.brilaro.supadupa.entity.HitInfo;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class PredictionsDB$getBanned$1 implements Comparator<HitInfo> {
    PredictionsDB$getBanned$1() {
    }

    @Override
    public int compare(HitInfo first, HitInfo second) {
        Intrinsics.checkParameterIsNotNull(first, "p0");
        Intrinsics.checkParameterIsNotNull(second, "p1");
        // Subtracting first from second gives descending order. For counts 3 and 7 it returns 4,
        // so 3 sorts after 7.
        return second.getHitCount() - first.getHitCount();
    }
}
