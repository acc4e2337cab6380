// Stand-in for Nachos (com.hootsuite.android:nachos): what typing a terminator character does.
package com.hootsuite.nachos.terminator;

public interface ChipTerminatorHandler {
    /** The text from the previous chip up to the terminator becomes a chip; the terminator is dropped. */
    int BEHAVIOR_CHIPIFY_TO_TERMINATOR = 2;
}
