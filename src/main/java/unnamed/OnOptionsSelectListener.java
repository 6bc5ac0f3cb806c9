/*
 * Callback receiving three selected option indices and the view the selection came from.
 */
package unnamed;

import android.view.View;

public interface OnOptionsSelectListener {
	void onOptionsSelect(int options1, int option2, int options3, View v);
}
