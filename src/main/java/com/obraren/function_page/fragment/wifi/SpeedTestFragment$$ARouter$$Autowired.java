/*
 * Copies the string argument "isHideBackIcon" from the fragment's arguments Bundle into the target
 * fragment's public field of the same name when ARouter injects it, after first looking up
 * ARouter's SerializationService.
 */
package com.obraren.function_page.fragment.wifi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpeedTestFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpeedTestFragment substitute = (SpeedTestFragment)target;
    substitute.isHideBackIcon = substitute.getArguments().getString("isHideBackIcon");
  }
}
