package unnamed;

/**
 * One tab of the main screen, as the server's tab list gives it; url is the page's route.
 */
public class MainTabBean {

    public int id;
    public int index;
    public String title;
    public String url;
    public String iconSelected;
    public String iconUnSelect;
    public boolean tabDefaultSelected;
    public int aroundStyle;
    public String center;
}
