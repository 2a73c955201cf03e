/*
 * Binds the three text views of an OtherCardBeneAdapter.ViewHolder to its layout and later clears
 * them. ButterKnife.bind in the holder constructor runs this constructor, and unbind may succeed
 * only once.
 */
package com.mellenex.fib.commadpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class OtherCardBeneAdapter$ViewHolder_ViewBinding implements Unbinder {
   public OtherCardBeneAdapter.ViewHolder target;

   @UiThread
   public OtherCardBeneAdapter$ViewHolder_ViewBinding(OtherCardBeneAdapter.ViewHolder target,
                                                      View source) {
      this.target = target;
      // A missing id, or a view that is not a TextView, throws IllegalStateException whose message
      // names the quoted field.
      target.tv_detail = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_detail, "field 'tv_detail'"), R.id.tv_detail, "field 'tv_detail'", TextView.class);
      target.tv_accountNum = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_accountNum, "field 'tv_accountNum'"), R.id.tv_accountNum, "field 'tv_accountNum'", TextView.class);
      target.reason = Utils.castView(Utils.findRequiredView(source,
            R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      OtherCardBeneAdapter.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // With target nulled, any later unbind call throws at the check above.
      this.target = null;

      target.tv_detail = null;
      target.tv_accountNum = null;
      target.reason = null;
   }
}
