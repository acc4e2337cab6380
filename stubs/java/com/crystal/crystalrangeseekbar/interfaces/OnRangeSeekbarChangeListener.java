// Stand-in for crystalrangeseekbar (com.crystal:crystalrangeseekbar): told the selected range as it changes.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
