/*
 * Copies routed launch extras into a TextOutlineActivity's package-visible fields, after fetching
 * the serialization service, although every field read here is a primitive.
 */
package com.tallaria.siweidaotu.ui.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TextOutlineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TextOutlineActivity substitute = (TextOutlineActivity)target;
    // Each read passes the field's current value as its default, so a missing extra leaves that
    // field unchanged.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.rootId = substitute.getIntent().getIntExtra("rootId", substitute.rootId);
    substitute.isSave = substitute.getIntent().getBooleanExtra("isSave", substitute.isSave);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
