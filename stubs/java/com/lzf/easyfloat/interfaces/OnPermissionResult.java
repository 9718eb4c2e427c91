// Stand-in for EasyFloat (com.lzf.easyfloat, JitPack only, not served here).
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
