/*
 * Handles the service-record response for the appointment detail screen: code "0000" with records
 * fills the counters and shows baseLl, an empty list changes nothing, and other codes toast the
 * server message.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.util.HtmlFontUtil;

import rx.functions.Action1;

class MakeAppointmentDetailActivity$7
  implements Action1<NurseServiceRecordData>
{
  final MakeAppointmentDetailActivity activity;

  MakeAppointmentDetailActivity$7(MakeAppointmentDetailActivity activity)
  {
    this.activity = activity;
  }
  
  public void call(NurseServiceRecordData recordData)
  {
	  if(recordData.getCode().equals("0000")){
		  if(recordData.getList().size()>0){
				// Remaining is the parsed statusCode minus the record count, so statusCode "5"
				// with 2 records shows 3 remaining and 2 used.
				this.activity.remainTv.setText(this.activity.mFontUtil.fromHtml("剩余服务" + HtmlFontUtil.getFontTag("#ff3b30", this.activity.getDensityBySP(16), Integer.parseInt(this.activity.statusCode) - recordData.getList().size() + "") + "次"));
				this.activity.usedTv.setText(this.activity.mFontUtil.fromHtml("已服务" + HtmlFontUtil.getFontTag("#ff3b30", this.activity.getDensityBySP(16), recordData.getList().size() + "") + "次"));
				this.activity.sendNurseneedInfo(recordData);
					this.activity.baseLl.setVisibility(View.VISIBLE);
			  }
	  }else{
		  this.activity.showToast(recordData.getMessage());
	  }
	  
  }
}
