/*
 * Load-more callback for the order list. It asks nextPageNo for the next page, marks loading
 * complete when that returns 0, and otherwise requests that page through requestPage.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.customview.RecyclerViewUtil;

class OrderMedicalFragment$3  implements RecyclerViewUtil.RecyclerCallBack {
    final OrderMedicalFragment fragment;

    OrderMedicalFragment$3(OrderMedicalFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onLoadMore()
  {
    // e.g. 40 loaded orders gives page 3, while 35 gives 0 because the last page was partial.
    if (OrderMedicalFragment.nextPageNo(this.fragment) == 0) {

        this.fragment.recyclerViewUtil.setLoadComplete(true);
    }
    else
    {
        OrderMedicalFragment.requestPage(this.fragment, OrderMedicalFragment.nextPageNo(this.fragment));
    }
  }
}
