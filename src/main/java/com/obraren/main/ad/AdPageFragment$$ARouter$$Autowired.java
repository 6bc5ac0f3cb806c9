/*
 * Copies the "mAdType" string from an AdPageFragment's arguments bundle into its mAdType field
 * when ARouter injects the fragment in onCreate. It also looks up ARouter's SerializationService
 * and keeps it in a field. The other members hold no logic.
 */
package com.obraren.main.ad;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The cast below throws ClassCastException for any target that is not an AdPageFragment.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdPageFragment substitute = (AdPageFragment)target;
    // getArguments() is dereferenced without a check, so a fragment with no arguments fails here.
    // The key must match AD_TYPE in AdPageFragment, or mAdType stays null.
    substitute.mAdType = substitute.getArguments().getString("mAdType");
  }

  public void restoreTabState(String session) {
  }

  public void restoreSessionId(String session) {
  }

  public void restoreFilter(String session) {
  }

  public void restoreSelection(String session) {
  }

  public void restoreUserId(String session) {
  }

  public void restoreFlags(String session) {
  }

  public long restoredTimestamp;

  public void restoreCounter(String session) {
  }

  public void restoreExtras(String session) {
  }

  public void restoreSearchQuery(String session) {
  }

  public void test03(String session) {
  }

  public void restoreSelectionRange(String session) {
  }
}
