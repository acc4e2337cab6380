// Stand-in for Nachos (com.hootsuite.android:nachos): one chip of a NachoTextView.
package com.hootsuite.nachos.chip;

public interface Chip {
    CharSequence getText();
}
