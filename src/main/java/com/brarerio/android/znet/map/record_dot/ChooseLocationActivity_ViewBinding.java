/*
 * Connects ChooseLocationActivity's fields to the views with matching resource ids in the given
 * root. Clicks on four of those views go through debouncing listeners to the activity's single
 * onClick, which must tell them apart by view. unbind nulls the activity's fields, detaches the
 * listeners and drops every held reference. It may run only once per binding.
 */
package com.brarerio.android.znet.map.record_dot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public class ChooseLocationActivity_ViewBinding implements Unbinder{
   /**
    * Becomes null in unbind, which is how a second unbind is detected.
    */
   private ChooseLocationActivity target;

   /**
    * Kept only so unbind can detach the click listeners.
    */
   private View rslLocationView;
   private View ivCloseView;
   private View tvConfirmView;
   private View tvSearchView;

   @UiThread
   public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target){
      // Looks views up from the whole window's decor view, so the content view must already be
      // set.
      this(target,target.getWindow().getDecorView());
   }

   @UiThread
   public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target,View source){
      this.target=target;

      // Fails with an exception naming the field if the id is absent or the view has a different
      // type.
      target.mRslSearch= Utils.findRequiredViewAsType(source,R.id.rsl_search,"field 'mRslSearch'",
              RoundShadowLayout.class);

      View view=Utils.findRequiredView(source,R.id.rsl_location,"field 'mRslLocation' and method 'onClick'");
      target.mRslLocation=Utils.castView(view,R.id.rsl_location,"field 'mRslLocation'",RoundShadowLayout.class);
      rslLocationView=view;
      // ButterKnife's debouncing listener drops quick repeat clicks, so a double tap reaches
      // onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });


      target.mMapView=Utils.findRequiredViewAsType(source,R.id.map_view,"field 'mMapView'",
              MapView.class);
      target.mTvLocationHint=Utils.findRequiredViewAsType(source,R.id.tv_location_hint,"field 'mTvLocationHint'",
              TextView.class);

      target.mTvLocation=Utils.findRequiredViewAsType(source,R.id.tv_location,"field 'mTvLocation'",
              TextView.class);

      target.mTvLatLng=Utils.findRequiredViewAsType(source,R.id.tv_lat_lng,"field 'mTvLatLng'",
              TextView.class);

      view= Utils.findRequiredView(source,R.id.iv_close,"field 'mIvClose' and method 'onClick'");
      target.mIvClose=Utils.castView(view,R.id.iv_close,"field 'mIvClose'",ImageView.class);
      ivCloseView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });

      view=Utils.findRequiredView(source,R.id.tv_confirm,"field 'mTvConfirm' and method 'onClick'");
      target.mTvConfirm=Utils.castView(view,R.id.tv_confirm,"field 'mTvConfirm'",TextView.class);
      tvConfirmView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });

      // tv_search has a click handler but no activity field, so only the listener is bound.
      view=Utils.findRequiredView(source,R.id.tv_search,"method 'onClick'");
      tvSearchView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });

   }

   @Override
   @CallSuper
   public void unbind(){
      ChooseLocationActivity target=this.target;
      // A second call fails here, because the first call cleared target.
      if (target==null){
         throw new IllegalStateException("Bindings already cleared.");
      }
      // Cleared before the fields, so the reset happens even though the rest of this method runs
      // on the local copy.
      this.target=null;

      target.mRslSearch=null;
      target.mRslLocation=null;
      target.mMapView=null;
      target.mTvLocationHint=null;
      target.mTvLocation=null;
      target.mTvLatLng=null;
      target.mIvClose=null;
      target.mTvConfirm=null;
      // Each listener is removed before the reference is dropped, so the views stop calling the
      // activity.
      rslLocationView.setOnClickListener(null);
      rslLocationView=null;
      ivCloseView.setOnClickListener(null);
      ivCloseView=null;
      tvConfirmView.setOnClickListener(null);
      tvConfirmView=null;
      tvSearchView.setOnClickListener(null);
      tvSearchView=null;

   }
}
