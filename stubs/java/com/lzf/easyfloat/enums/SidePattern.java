// Stand-in for EasyFloat (com.lzf.easyfloat, JitPack only, not served here): RESULT_SIDE moves a
// dragged float to the nearer screen side when it is let go.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_SIDE
}
