/*
 * Binds the order-list fragment's own views after the base binder has bound its fields. bind finds
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. It also gives the go-to-medical text view a debounced click listener that calls the
 * fragment's onClick. unbind calls the base first, then nulls the same four fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class OrderMedicalFragment$$ViewBinder<T extends OrderMedicalFragment>
  extends BaseFragment$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The base binder runs first so its fields are set before these lookups. A missing required id
    // makes findRequiredView fail with the quoted field description.
    super.bind(finder, target, source);
    target.includeRecyclerview = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'"), R.id.include_recyclerview, "field 'includeRecyclerview'"));
    target.ptrframelayout = ((PtrFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.ptrframelayout, "field 'ptrframelayout'"), R.id.ptrframelayout, "field 'ptrframelayout'"));
    // This view is kept in a local because it fills the field and also receives the click
    // listener.
    View view = (View)finder.findRequiredView(source, R.id.tv_goto_medical, "field 'tvGotoMedical' and method 'onClick'");
    target.tvGotoMedical = ((TextView)finder.castView(view, R.id.tv_goto_medical, "field 'tvGotoMedical'"));
    view.setOnClickListener(new GotoMedicalClickListener(this, target));
    target.llNoOrder = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder'"), R.id.ll_no_order, "field 'llNoOrder'"));
  }

  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    target.includeRecyclerview = null;
    target.ptrframelayout = null;
    target.tvGotoMedical = null;
    target.llNoOrder = null;
  }

  /**
   * DebouncingOnClickListener collapses rapid repeat taps into one doClick, which only forwards to
   * the target fragment's onClick.
   */
  private static class GotoMedicalClickListener extends DebouncingOnClickListener {
    final OrderMedicalFragment$$ViewBinder binder;
    final OrderMedicalFragment target;

    GotoMedicalClickListener(OrderMedicalFragment$$ViewBinder binder, OrderMedicalFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick();
    }
  }
}
