/*
 * Pretty-prints JSON text by scanning characters one at a time, without parsing. An opening
 * bracket starts a new line and adds one tab of indent. A closing bracket drops to a new line at
 * one tab less. A comma ends the line. Quotes are not tracked, so brackets and commas inside
 * string values are laid out the same way.
 */
package com.evvolin.torvitro.api.interceptor;

public class JsonUtils {
    public static void appendIndent(StringBuilder sb, int indentNum) {
        for (int i = 0; i < indentNum; i++) {
            sb.append('\t');
        }
    }

    public static String formatJson(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr))
            return "";
        // For example, {"a":[1,2]} becomes {, then a tab and "a":[, then two tabs and 1, then two
        // tabs and 2, then a tab and ], then }.
        int indentNum = 0;
        char last = 0;
        char current;
        int i = 0;
        int len = jsonStr.length();
        StringBuilder sb = new StringBuilder();
        while (i < len) {
            current = jsonStr.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indentNum++;
                    appendIndent(sb, indentNum);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // Extra closing brackets drive this below zero, and appendIndent then writes
                    // no tabs.
                    indentNum--;
                    appendIndent(sb, indentNum);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash is kept on the same line.
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indentNum);
                    }
                    break;
                default:
                    sb.append(current);
            }
            i++;
            last = current;
        }
        return sb.toString();
    }
}
