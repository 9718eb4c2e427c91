/*
 * Declares nothing: a final class with only the implicit public constructor.
 */
package com.brarerio.android.znet.util;

public final class ZnetUtilMarker {

}
