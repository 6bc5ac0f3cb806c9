/*
 * Callback that receives the Date chosen whenever a time selection changes.
 */
package unnamed;

import java.util.Date;

public interface DateSelectListener {
    void onTimeSelectChanged(Date date);
}
