/*
 * Attaches a device row's name label, connect/disconnect button and connecting spinner to its
 * holder. The holder's constructor calls bind on the inflated row, which must happen before
 * bindDevice reads these fields; unbind nulls all three.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MGPrintOrderActivity$DeviceListItemViewHodler$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGPrintOrderActivity.DeviceListItemViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.bt_connect_or_disconnect, "field 'btConnectOrDisconnect'");
    target.btConnectOrDisconnect = finder.castView(view, R.id.bt_connect_or_disconnect, "field 'btConnectOrDisconnect'");
    view = finder.findRequiredView(source, R.id.pb_connecting, "field 'pbConnecting'");
    target.pbConnecting = finder.castView(view, R.id.pb_connecting, "field 'pbConnecting'");
  }

  /**
   * Only the field references are cleared here; any click listener that bindDevice set stays on
   * the button view itself.
   */
  @Override public void unbind(T target) {

    target.tvDeviceName = null;
    target.btConnectOrDisconnect = null;
    target.pbConnecting = null;
  }
}
