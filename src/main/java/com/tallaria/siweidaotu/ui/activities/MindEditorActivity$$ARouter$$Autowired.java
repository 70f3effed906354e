/*
 * Copies launch extras into a MindEditorActivity: inject casts the target and fills path and
 * isOpen. Each field keeps its current value when its extra is absent.
 */
package com.tallaria.siweidaotu.ui.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MindEditorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MindEditorActivity substitute = (MindEditorActivity)target;
    // The null check is needed because getString is called on the extras bundle itself.
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
    substitute.isOpen = substitute.getIntent().getBooleanExtra("isOpen", substitute.isOpen);
  }
}
