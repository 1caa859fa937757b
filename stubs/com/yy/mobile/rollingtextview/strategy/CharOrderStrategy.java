// Stand-in for the RollingTextView library (com.yy.mobile.rollingtextview), written for this
// project: decides which characters a position rolls through, and in which direction.
package com.yy.mobile.rollingtextview.strategy;

import java.util.List;

public interface CharOrderStrategy {
    Direction getDirection();

    /** The characters shown one after another when from changes to to (first from, last to). */
    List<Character> findPath(char from, char to, List<CharSequence> charOrders);
}
