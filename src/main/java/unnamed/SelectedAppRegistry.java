package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps the user chose for the notification flash (kept in SpUtils under KEY_SELECT_APPS).
 */
public class SelectedAppRegistry {

    public static final String KEY_SELECT_APPS = "key_select_app_list";

    @SuppressWarnings("unchecked")
    public static List<String> getSelectAppList() {
        Object list = SpUtils.get(KEY_SELECT_APPS);
        return list instanceof List ? (List<String>) list : new ArrayList<String>();
    }
}
