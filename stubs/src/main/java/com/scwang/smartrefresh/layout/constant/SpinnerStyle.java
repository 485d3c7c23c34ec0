// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the registry.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves against the content: Translate and Scale move the content with the header,
 * FixedBehind and FixedFront keep the content in place (header below or above it), MatchLayout
 * lays the header over the whole layout.
 */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
