// Stand-in for EasyFloat (com.lzf.easyfloat, JitPack only, not served here): ALL_TIME, a float
// shown over every app until dismissed, is the only pattern here.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
