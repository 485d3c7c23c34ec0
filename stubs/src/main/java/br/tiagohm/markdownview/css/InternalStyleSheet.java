/*
 * Stand-in for br.tiagohm.markdownview (tiagohm's MarkdownView, not served by Maven Central):
 * a style sheet written as CSS rules, put inline into the rendered page.
 */
package br.tiagohm.markdownview.css;

import java.util.LinkedHashMap;
import java.util.Map;

public class InternalStyleSheet implements StyleSheet {

    private final Map<String, StringBuilder> rules = new LinkedHashMap<>();

    /** Adds declarations such as "color: #333" to the rule of a selector. */
    public InternalStyleSheet addRule(String selector, String... declarations) {
        StringBuilder rule = rules.get(selector);
        if (rule == null) {
            rule = new StringBuilder();
            rules.put(selector, rule);
        }
        for (String declaration : declarations) {
            rule.append(declaration).append(';');
        }
        return this;
    }

    @Override
    public String toHTML() {
        StringBuilder css = new StringBuilder("<style>\n");
        for (Map.Entry<String, StringBuilder> rule : rules.entrySet()) {
            css.append(rule.getKey()).append(" {").append(rule.getValue()).append("}\n");
        }
        return css.append("</style>\n").toString();
    }
}
