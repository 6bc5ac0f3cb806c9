/*
 * Mutable holder for a report's id, name, url and type strings; each field stays null until its
 * setter is called.
 */
package unnamed;

public class ReportInfo {

    private String id;

    private String name;

    private String url;

    private String type;

    public void setType(String type) {
        this.type = type;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

}
