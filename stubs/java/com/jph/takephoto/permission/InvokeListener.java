/**
 * Stand-in for com.jph.takephoto.permission.InvokeListener (library TakePhoto, not served by any
 * registry here): asked before every call on the TakePhoto proxy; WAIT defers the call.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
