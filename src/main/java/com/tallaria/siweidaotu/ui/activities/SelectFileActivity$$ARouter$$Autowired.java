/*
 * ARouter's injector for SelectFileActivity, which fills "dir" as a String and "selectDir" and
 * "moveRoot" as booleans from the launching intent. Each field keeps its current value when its
 * extra is missing.
 */
package com.tallaria.siweidaotu.ui.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectFileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectFileActivity substitute = (SelectFileActivity)target;
    // With no extras bundle, dir is left as is instead of being read from a null Bundle.
    substitute.dir = substitute.getIntent().getExtras() == null ? substitute.dir : substitute.getIntent().getExtras().getString("dir", substitute.dir);
    substitute.selectDir = substitute.getIntent().getBooleanExtra("selectDir", substitute.selectDir);
    substitute.moveRoot = substitute.getIntent().getBooleanExtra("moveRoot", substitute.moveRoot);
  }
}
