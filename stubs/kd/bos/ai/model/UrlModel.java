// Stand-in for the bill platform's AI link model, which can't be had here.
package kd.bos.ai.model;

/**
 * Mutable holder for a link's title, content, URL and iframe flag.
 */
public class UrlModel {

    private String title;
    private String content;
    private String url;
    private boolean iframe;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getIframe() {
        return iframe;
    }

    public void setIframe(boolean iframe) {
        this.iframe = iframe;
    }
}
