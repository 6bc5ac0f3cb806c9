/*
 * Callback that receives the main View through its single customLayout method.
 */
package unnamed;

import android.view.View;

public interface CustomLayoutCallback {

  void customLayout(View mainView);

}
