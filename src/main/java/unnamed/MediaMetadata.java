/*
 * Holds descriptive fields for one media entry: title, URL, cover URL, author, description, date,
 * category, tag and a list of StringTriple items. Every field is set and read through plain
 * accessors with no checks, so any of them may be null until assigned.
 */
package unnamed;

import java.util.List;

public class MediaMetadata {

    private String title;
    private String url;
    /**
     * setItems keeps the caller's list reference and getItems returns that same list, so changes
     * made through either side are visible to the other.
     */
    private List<StringTriple> items;

    private String coverUrl;

    private String author;
    private String description;
    /**
     * Stored as a string; no date format is enforced here.
     */
    private String date;

    private String category;
    private String tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<StringTriple> items) {
        this.items = items;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<StringTriple> getItems() {
        return items;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
