// Stand-in for MZBannerView (com.zhouwei.mzbanner, JitPack only, not served here).
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
