/*
 * Empty class whose only role is to carry the BindingBuildInfo annotation.
 */
package com.brarerio.android.znet;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
