/*
 * Builds the CSS that the app's Markdown views render with. Each call returns a new sheet, so
 * rules a caller adds stay on its own copy.
 */
package com.dradetix.android.ui.widget.markdown;

import br.tiagohm.markdownview.css.InternalStyleSheet;
import br.tiagohm.markdownview.css.StyleSheet;

/**
 * Style sheets of the Markdown views.
 */
public class MarkDownRule {

    /**
     * Body text; images are scaled to the view's width.
     */
    public static StyleSheet generateStandardStyle() {
        // Zero body margin and padding put the text at the view's edges. max-width 100% with
        // height auto shrinks wide images while keeping their proportions.
        return new InternalStyleSheet()
                .addRule("body", "margin: 0", "padding: 0", "color: #333333", "font-size: 16px", "line-height: 1.6")
                .addRule("img", "max-width: 100%", "height: auto")
                .addRule("h1, h2, h3", "color: #222222");
    }

    /**
     * The summary, a quote block on a light grey background.
     */
    public static StyleSheet generateStandardQuoteStyle() {
        // Outside the quote box, text keeps the default colour at 14px.
        return new InternalStyleSheet()
                .addRule("body", "margin: 0", "padding: 0", "font-size: 14px")
                .addRule("blockquote", "margin: 0", "padding: 8px 12px", "color: #666666",
                        "background: #F5F5F5", "border-left: 4px solid #CCCCCC");
    }
}
