/*
 * Fills MainActivity's path and isShare fields from the launching Intent when inject runs. When an
 * extra is missing, each field keeps the value it already had.
 */
package com.tallaria.siweidaotu.ui.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // getExtras is checked for null first because getString is called on the Bundle itself;
    // getBooleanExtra on the next line needs no such check.
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
    substitute.isShare = substitute.getIntent().getBooleanExtra("isShare", substitute.isShare);
  }
}
