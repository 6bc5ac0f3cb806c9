/*
 * Callback that receives a selected date together with a view.
 */
package unnamed;

import android.view.View;

import java.util.Date;

public interface TimeSelectListener2 {
    void onTimeSelect(Date date, View v);
}
