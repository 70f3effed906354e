/*
 * ARouter's injector for RemarksActivity, which copies the "remarks" String and the "visible"
 * boolean from the launching intent into its @Autowired fields. A missing extra keeps the field's
 * current value.
 */
package com.tallaria.siweidaotu.ui.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RemarksActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RemarksActivity substitute = (RemarksActivity)target;
    // When the intent carries no extras bundle at all, remarks keeps its value instead of being
    // read from a null Bundle.
    substitute.remarks = substitute.getIntent().getExtras() == null ? substitute.remarks : substitute.getIntent().getExtras().getString("remarks", substitute.remarks);
    substitute.visible = substitute.getIntent().getBooleanExtra("visible", substitute.visible);
  }
}
