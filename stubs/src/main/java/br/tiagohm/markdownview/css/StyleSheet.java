/*
 * Stand-in for br.tiagohm.markdownview (tiagohm's MarkdownView, not served by Maven Central):
 * a style sheet that MarkdownView puts into the head of the page it renders.
 */
package br.tiagohm.markdownview.css;

public interface StyleSheet {

    /** The HTML that goes into the page's head, e.g. a style element. */
    String toHTML();
}
