// Stand-in for the RollingTextView library (com.yy.mobile.rollingtextview), written for this
// project: the direction in which characters roll.
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    /** Characters move upwards: the new one comes in from below. */
    SCROLL_UP,
    /** Characters move downwards: the new one comes in from above. */
    SCROLL_DOWN
}
