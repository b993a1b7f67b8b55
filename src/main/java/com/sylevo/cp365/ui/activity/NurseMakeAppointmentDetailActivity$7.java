/*
 * Success callback for the service-record request. On code "0000" with at least one record, it
 * stores the record count in sentCount, writes the remaining and used counts as HTML with the
 * number in red at 16sp, hands the data to addServiceData and shows baseLl. With an empty list it
 * skips those steps, and both cases then call initWebView. Any other code only shows the response
 * message.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.util.HtmlFontUtil;

import rx.functions.Action1;

class NurseMakeAppointmentDetailActivity$7 implements Action1
{
	final NurseMakeAppointmentDetailActivity activity;

	NurseMakeAppointmentDetailActivity$7(NurseMakeAppointmentDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void call(Object object)
	{
		NurseServiceRecordData recordData = (NurseServiceRecordData)object;
		if (recordData.getCode().equals("0000"))
		{
			if (recordData.getList().size() > 0)
			{
				activity.sentCount = ("" + recordData.getList().size());
				TextView remainView = activity.remainTv;
				HtmlFontUtil remainFontUtil = activity.mFontUtil;
				HtmlFontUtil remainTagFontUtil = activity.mFontUtil;
				String remainColor = "#ff3b30";
				int remainTextSize = activity.getDensityBySP(16);
				// Remaining is totalSendCount, set by the detail callback, minus the record count,
				// so "5" with 2 records gives "3"; a non-numeric totalSendCount makes parseInt
				// throw NumberFormatException.
				String remainCount = "" + (Integer.parseInt(activity.totalSendCount) - recordData.getList().size());
				String remainHtml = "剩余服务" + HtmlFontUtil.getFontTag(remainColor, remainTextSize, remainCount) + "次";
				CharSequence remainText = remainFontUtil.fromHtml(remainHtml);
				remainView.setText(remainText);
				TextView usedView = activity.usedTv;
				HtmlFontUtil usedFontUtil = activity.mFontUtil;
				HtmlFontUtil usedTagFontUtil = activity.mFontUtil;
				String usedColor = "#ff3b30";
				int usedTextSize = activity.getDensityBySP(16);
				String usedCount = "" + recordData.getList().size();
				String usedHtml = "已服务" + HtmlFontUtil.getFontTag(usedColor, usedTextSize, usedCount) + "次";
				CharSequence usedText = usedFontUtil.fromHtml(usedHtml);
				usedView.setText(usedText);
				activity.addServiceData(recordData);
				activity.baseLl.setVisibility(View.VISIBLE);
			}
			// Runs for every success response, even with no records, so the web view is set up
			// either way.
			activity.initWebView();
			return;
		}

        // A failed response skips initWebView and only shows the message.
        activity.showToast(recordData.getMessage());
	}
}
