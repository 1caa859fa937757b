/*
 * Three constants that ProviderMultiEntity's type field uses to mark an entry's kind.
 */
package com.britevel.jisucle.clear.space

enum class MultiType() {
    title,
    style1,
    style2;
}
