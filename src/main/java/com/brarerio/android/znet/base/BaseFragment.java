/*
 * Binds a BaseViewModel's HUD and toast LiveData to this fragment. Map events with "label" and
 * "show" entries drive a progress HUD that is created lazily, and each non-empty string becomes a
 * centred toast. addBaseObserver holds the current activity weakly, and if that reference has been
 * cleared, onChanged fetches getActivity() again before building the HUD. onDestroyView dismisses
 * the HUD and drops it so a later view builds a fresh one.
 */
package com.brarerio.android.znet.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.StringUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.znet.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BaseFragment extends Fragment{

    protected String TAG = getClass().getSimpleName();

    /**
     * Created on the first HUD event and reset to null in onDestroyView.
     */
    protected KProgressHUD hud;

    WeakReference<Activity> weakReference ;

    public void addBaseObserver(BaseViewModel viewModel){
        if(viewModel == null){
            return;
        }
        weakReference = new WeakReference<>(getActivity());
        // The fragment itself is the lifecycle owner, so these observers follow the fragment's
        // lifecycle rather than its view's.
        viewModel.getHudData().observe(BaseFragment.this, new Observer<Map>() {
            @Override
            public void onChanged(@Nullable Map maps) {
                if(hud == null){
                    if(weakReference == null || weakReference.get() == null){
                        weakReference = new WeakReference<>(getActivity());
                    }
                    hud = HUDUtils.createLight(weakReference.get());
                }

                // A map without "label" clears any earlier label. For example, {"show": true}
                // shows the HUD with no text.
                if(maps.containsKey("label")){
                    hud.setLabel((String) maps.get("label"));
                }else{
                    hud.setLabel(null);
                }
                // A map without "show" only changes the label. Showing is skipped while the
                // fragment is detached or the HUD is already visible, so it is never shown twice.
                if(maps.containsKey("show")){
                    boolean show = (boolean) maps.get("show");
                    if(show){
                        if (getActivity() == null) {
                            return;
                        }
                        if (getContext() == null) {
                            return;
                        }
                        if (hud.isShowing()) {
                            return;
                        }
                        hud.show();
                    }else{
                        hud.dismiss();
                    }
                }
            }
        });

        viewModel.getToastData().observe(BaseFragment.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Null or empty strings produce no toast.
                if(!StringUtils.isEmptyString(s)){
                    ToastUtil.toastCenter(getActivity(), s);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing and nulling the HUD here makes the next event recreate it against whatever
        // activity is current then.
        if(hud != null){
            hud.dismiss();
            hud = null;
        }
        if(weakReference != null && weakReference.get() != null){
            weakReference.clear();
            weakReference = null;
        }
    }
}
