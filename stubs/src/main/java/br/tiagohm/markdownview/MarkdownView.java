/*
 * Stand-in for br.tiagohm.markdownview.MarkdownView (tiagohm's MarkdownView, not served by Maven
 * Central): a WebView that renders Markdown to HTML with the real org.commonmark parser and shows
 * it with the added style sheets.
 */
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import br.tiagohm.markdownview.css.StyleSheet;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.util.ArrayList;
import java.util.List;

public class MarkdownView extends WebView {

    private final List<StyleSheet> styleSheets = new ArrayList<>();

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarkdownView addStyleSheet(StyleSheet styleSheet) {
        if (styleSheet != null && !styleSheets.contains(styleSheet)) {
            styleSheets.add(styleSheet);
        }
        return this;
    }

    public void loadMarkdown(String text) {
        // Parses plain CommonMark with no extensions, unlike the library, which uses flexmark with
        // extensions such as tables, so those render as plain text here.
        Node document = Parser.builder().build().parse(text == null ? "" : text);
        String body = HtmlRenderer.builder().build().render(document);
        StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n")
                .append("<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n");
        for (StyleSheet styleSheet : styleSheets) {
            page.append(styleSheet.toHTML());
        }
        page.append("</head>\n<body>\n").append(body).append("</body>\n</html>\n");
        loadDataWithBaseURL("", page.toString(), "text/html", "UTF-8", "");
    }
}
