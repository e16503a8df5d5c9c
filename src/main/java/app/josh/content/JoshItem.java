/*
 * Mutable record of one entry: a title shown in the list, a subtitle, and the body text.
 */
package app.josh.content;

public class JoshItem {

    public String title;
    public String subtitle;
    public String content;

    public JoshItem(String title, String subtitle, String content) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }
}
