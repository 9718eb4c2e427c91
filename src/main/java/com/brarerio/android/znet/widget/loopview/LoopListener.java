package com.brarerio.android.znet.widget.loopview;

/**
 * 循环选中的对象
 * 
 */
public interface LoopListener {
	/**
	 * 选择中的Item
	 */
	public void onItemSelect(int item);
}
