// Stand-in for the RollingTextView library (com.yy.mobile.rollingtextview), written for this
// project: factory of CharOrderStrategy. CarryBitAnimation rolls a character forward through its
// char order, wrapping around like an odometer wheel (8 -> 9 -> 0 -> 1).
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.List;

public final class Strategy {
    private Strategy() {
    }

    /**
     * In this stub each position's path depends only on its own old and new character, so no
     * position rolls extra turns for a carry from the positions to its right, as the library's
     * carry-bit animation does.
     */
    public static CharOrderStrategy CarryBitAnimation(final Direction direction) {
        return new CharOrderStrategy() {
            @Override
            public Direction getDirection() {
                return direction;
            }

            @Override
            public List<Character> findPath(char from, char to, List<CharSequence> charOrders) {
                List<Character> path = new ArrayList<>();
                path.add(from);
                for (CharSequence order : charOrders) {
                    int start = indexOf(order, from);
                    int end = indexOf(order, to);
                    if (start < 0 || end < 0) continue;
                    for (int i = start; i != end; ) {
                        i = (i + 1) % order.length();
                        path.add(order.charAt(i));
                    }
                    return path;
                }
                if (from != to) path.add(to);
                return path;
            }
        };
    }

    private static int indexOf(CharSequence s, char c) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == c) return i;
        }
        return -1;
    }
}
