/*
 * Applies the appointment detail response to the detail screen. On code "0000" with data, it first
 * copies the entry's fields into the activity's shared fields and calls kdzxData. It then fills
 * the views, picking texts, colours and visibility from the order status, role type, service code
 * and user part id, and attaches click listeners that receive the data entry or the voice array.
 * On any other code it shows the response message instead. Every path that returns normally stops
 * the refresh indicator and closes the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

/**
 * Holds the activity so the callback can write its fields and views directly.
 */
class NurseMakeAppointmentDetailActivity$4 implements Action1
{
	final NurseMakeAppointmentDetailActivity activity;

	NurseMakeAppointmentDetailActivity$4(NurseMakeAppointmentDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void call(Object object)
	{
		// The cast assumes the subscribed stream emits MakeAppointmentDetailData; any other type
		// throws ClassCastException.
		MakeAppointmentDetailData detailData = (MakeAppointmentDetailData)object;
		Object[] logArgs = new Object[2];
		logArgs[0] = activity.logPrefix;
		logArgs[1] = detailData.toString();
		Log.i(NurseMakeAppointmentDetailActivity.TAG, String.format("%s预约详情 = %s", logArgs));
		// Stops the pull-to-refresh indicator before the code is checked, so it also stops on
		// error responses; the failure branch calls it again.
		activity.mPtrFrameLayout.refreshComplete();
		if (detailData.getCode().equals("0000"))
		{
			// With a success code but no data, no field or view is touched and only the dialog is
			// closed.
			if (detailData.getData() != null)
			{
				MakeAppointmentDetailData.DataEntity dataEntity = detailData.getData();
				activity.zType = dataEntity.getServiceCode();
				activity.consentUrl = dataEntity.getZQTYH_URL();
				activity.evaluationUrl = dataEntity.getYHPGB_URL();
				activity.title = dataEntity.getService();
				activity.patientId = dataEntity.getUserId();
				activity.patientName = dataEntity.getUserName();
				activity.name = dataEntity.getPatientName();
				activity.age = dataEntity.getPatientAge();
				activity.doctorId = dataEntity.getServerUserId();
				activity.doctorName = dataEntity.getServerUserName();
				activity.patientDepartment = dataEntity.getServerUserDepartment();
				activity.doctorHeadUrl = dataEntity.getServerUserHeadPicUrl();
				activity.patientHeadUrl = dataEntity.getUserHeadPicUrl();
				// A sex value of "0" gives the first label; any other value, including null, gives
				// the second.
				String sex = "男";
				if (!"0".equals(dataEntity.getPatientSex()))
					sex = "女";
				activity.patientSex = sex;
				// The age unit suffix is added only when an age is present, so an empty age gives
				// an empty string rather than the suffix alone.
				String age = TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁";
				activity.patientAge = age;
				activity.chufaConfirmedFlag = dataEntity.getIsGo();
				activity.chufaEnabledFlag = dataEntity.getVersionFlag();
				activity.reserved = dataEntity.getGoSize();
				activity.chufaVisibleFlag = dataEntity.getOrderStatus();
				// serviceCode is taken from the role type, not from the service code stored in
				// zType; the "002" check further down tests this value.
				activity.serviceCode = detailData.getData().getRoleType();
				// The service-record callback later parses totalSendCount as an int to compute the
				// remaining count, so it must hold a number by then.
				activity.totalSendCount = detailData.getData().getTimes();
				// Runs only after all the fields above hold this response's values.
				activity.kdzxData();
				activity.tvUserName.setText(dataEntity.getUserName());
				// Keeps the first ten characters of the creation time; a shorter value makes
				// substring throw.
				String createTime = detailData.getData().getCreateTime().substring(0, 10);
				activity.tvCreateTime.setText("发布时间 " + createTime);
				// Every ".0" in the order id is removed, so "123.0" is shown as "123".
				if (activity.orderId.contains(".0"))
					activity.tvOrderId.setText("预约号 " + activity.orderId.replace(".0", ""));
				else
					activity.tvOrderId.setText("预约号 " + activity.orderId);
				// Role type "003" shows priceOnly and every other role type shows price; the
				// currency unit is appended when absent, and then StringUtil.formatPrice formats
				// the result.
				if (dataEntity.getRoleType().equals("003"))
				{
					String priceOnly = dataEntity.getPriceOnly();
					if (!priceOnly.contains("元"))
					{
						priceOnly = priceOnly + "元";
					}
					activity.tvFeeNumber.setText(StringUtil.formatPrice(priceOnly));
				}
				else
				{
					String price = dataEntity.getPrice();
					if (!price.contains("元"))
					{
						price = price + "元";
					}
					activity.tvFeeNumber.setText(StringUtil.formatPrice(price));
				}
				// Green is the default status colour; statuses "0", "1" and "7" below switch it to
				// red.
				activity.tvFeeStatus.setTextColor(activity.getResources().getColor(R.color.text_all_green));
				// Disease names are joined with three spaces into serviceId, so names A, B and C
				// give "A   B   C"; the first name replaces any earlier value.
				if ((detailData.getData().getDiseaseList() != null) && (detailData.getData().getDiseaseList().size() > 0))
				{
					for (int i = 0; i < detailData.getData().getDiseaseList().size(); i++)
					{
						if (i == 0)
						{
							activity.serviceId = ((MakeAppointmentDetailData.DataEntity.DiseaseListData)detailData.getData().getDiseaseList().get(i)).getDiseaseName();
							continue;
						}
						activity.serviceId = (activity.serviceId + "   " + ((MakeAppointmentDetailData.DataEntity.DiseaseListData)detailData.getData().getDiseaseList().get(i)).getDiseaseName());
					}
					// Service code "003" picks a different heading for the same row; any other
					// code, or an empty one, uses the default heading.
					if (!TextUtils.isEmpty(detailData.getData().getServiceCode())
							&& "003".equals(detailData.getData().getServiceCode()))
					{
						activity.tv_disease_tip.setText("类 型");
					}
					else
					{
						activity.tv_disease_tip.setText("疾 病");
					}
					activity.tv_disease.setText(activity.serviceId);
					// Visibility values are View constants: 0 is VISIBLE, 4 is INVISIBLE, which
					// keeps the layout space, and 8 is GONE.
					activity.ll_disease.setVisibility(0);
					// the expand arrow is only needed when the disease text does not fit
					if (NurseMakeAppointmentDetailActivity.isEllipsized(activity.tv_disease))
						activity.iv_disease.setVisibility(0);
					else
						activity.iv_disease.setVisibility(4);
				}
				else
				{
					activity.ll_disease.setVisibility(8);
				}
				// The consent and evaluation row is shown by default and hidden again for statuses
				// "0", "3", "-1" and "7".
				activity.ll_consent_evaluation.setVisibility(0);
				if ("0".equals(dataEntity.getOrderStatus()))
				{
					activity.tvFeeStatus.setText("待抢约");
					activity.tvFeeStatus.setTextColor(activity.getResources().getColor(R.color.text_all_red));
					activity.ll_consent_evaluation.setVisibility(8);
				}
				else if ("1".equals(dataEntity.getOrderStatus()))
				{
					activity.tvFeeStatus.setText("待服务");
					activity.tvFeeStatus.setTextColor(activity.getResources().getColor(R.color.text_all_red));
				}
				else if ("2".equals(dataEntity.getOrderStatus()))
				{
					activity.tvFeeStatus.setText("已服务");
				}
				else if ("3".equals(dataEntity.getOrderStatus()))
				{
					activity.tvFeeStatus.setText("已取消");
					activity.ll_consent_evaluation.setVisibility(8);
				}
				else if ("-1".equals(dataEntity.getOrderStatus()))
				{
					activity.tvFeeStatus.setText("已过期");
					activity.ll_consent_evaluation.setVisibility(8);
				}
				else if ("5".equals(dataEntity.getOrderStatus()))
				{
					activity.tvFeeStatus.setText("已报价");
				}
				else if ("7".equals(dataEntity.getOrderStatus()))
				{
					activity.tvFeeStatus.setText("人工取消");
					activity.tvFeeStatus.setTextColor(activity.getResources().getColor(R.color.text_all_red));
					activity.ll_consent_evaluation.setVisibility(8);
				}
				else
				{
					// An unrecognised status leaves the status label empty in the default green.
					activity.tvFeeStatus.setText("");
				}
				activity.tvUserDiseaseExplain.setText(dataEntity.getDesc());
				// Without a mobile number, the phone, dial and message views keep whatever state
				// they already had.
				if (!TextUtils.isEmpty(dataEntity.getMobile()))
				{
					String mobile = StringUtil.maskText(dataEntity.getMobile(), 2, 4);
					activity.tvUserPhone.setText(mobile);
					activity.tvUserPhone.setVisibility(0);
					// Dial and message controls appear only for status "1", or for status "2" when
					// the communicate flag is non-empty and not "0"; both of these cases also load
					// the service records.
					if (!dataEntity.getOrderStatus().equals("0"))
					{
						if (dataEntity.getOrderStatus().equals("1"))
						{
							activity.img_dial.setOnClickListener(new NurseMakeAppointmentDetailActivity$4$1(this, dataEntity));
							activity.img_dial.setVisibility(0);
							activity.sixinLl.setVisibility(0);
							activity.loadServiceRecords();
						}
						else if (dataEntity.getOrderStatus().equals("2") && !TextUtils.isEmpty(dataEntity.getCommunicateFlag())
								&& !dataEntity.getCommunicateFlag().equals("0"))
						{
							activity.img_dial.setOnClickListener(new NurseMakeAppointmentDetailActivity$4$2(this, dataEntity));
							activity.img_dial.setVisibility(0);
							activity.sixinLl.setVisibility(0);
							activity.loadServiceRecords();
						}
						else
						{
							activity.img_dial.setVisibility(8);
							activity.sixinLl.setVisibility(8);
						}
					}
					else
					{
						activity.img_dial.setVisibility(8);
						activity.sixinLl.setVisibility(8);
					}
				}
				if (!TextUtils.isEmpty(dataEntity.getAddress()))
				{
					activity.tvUserAddress.setText(dataEntity.getAddress());
					activity.tvUserAddress.setVisibility(0);
					activity.tv_go_to_map.setVisibility(0);
				}
				// The map listener is attached even when the address is empty; in that case the
				// map link keeps its previous visibility.
				activity.tv_go_to_map.setOnClickListener(new NurseMakeAppointmentDetailActivity$4$3(this, dataEntity));
				// The relationship line joins relationship, a space, patient name, the sex label
				// padded with spaces, and the age with its suffix, so relationship R, name N and
				// age 30 give "R N <label> 30<suffix>"; activity.sex is set only here.
				if (!TextUtils.isEmpty(dataEntity.getRelationship()))
				{
					if ("0".equals(dataEntity.getPatientSex()))
					{
						activity.sex = "男";
						Object[] relationshipArgs = new Object[6];
						relationshipArgs[0] = dataEntity.getRelationship();
						relationshipArgs[1] = " ";
						relationshipArgs[2] = dataEntity.getPatientName();
						relationshipArgs[3] = " 男 ";
						String patientAge = TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁";
						relationshipArgs[4] = patientAge;
						relationshipArgs[5] = "";
						activity.tv_user_relationship.setText(String.format("%s%s%s%s%s%s", relationshipArgs));
					}
					else
					{
						activity.sex = "女";
						Object[] relationshipArgs = new Object[6];
						relationshipArgs[0] = dataEntity.getRelationship();
						relationshipArgs[1] = " ";
						relationshipArgs[2] = dataEntity.getPatientName();
						relationshipArgs[3] = " 女 ";
						String patientAge = TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁";
						relationshipArgs[4] = patientAge;
						relationshipArgs[5] = "";
						activity.tv_user_relationship.setText(String.format("%s%s%s%s%s%s", relationshipArgs));
					}
					activity.tv_user_relationship.setVisibility(0);
					activity.ll_relationship.setVisibility(0);
				}
				else
				{
					activity.ll_relationship.setVisibility(8);
					activity.tv_user_relationship.setVisibility(8);
				}
				// serviceName stays empty unless the service name contains a space, and the tool
				// remarks below then fall back to the whole service name.
				String serviceName = "";
				if (dataEntity.getService().contains(" "))
				{
					// Only the first two space-separated parts are used, and the text after the
					// first space plus the count is highlighted, so service "A B" with times 3
					// highlights "B3" and its unit.
					String[] serviceParts = dataEntity.getService().split(" ");
					serviceName = serviceParts[0];
					String serviceDetail = serviceParts[1];
					activity.tvMakeAppointmentType.setText(StringUtil.highlightText(serviceName + " " + serviceDetail + dataEntity.getTimes() + "次",
							serviceDetail + dataEntity.getTimes() + "次", "#DF000000", 12));
				}
				else
				{
					// Without a space, the whole name is followed by a space and the count, and
					// only the count with its unit is highlighted.
					activity.tvMakeAppointmentType.setText(StringUtil.highlightText(dataEntity.getService() + " " + dataEntity.getTimes() + "次",
							dataEntity.getTimes() + "次", "#DF000000", 12));
				}
				// Tool and medicine remarks are built only when serviceCode, which came from the
				// role type, is "002".
				if (activity.serviceCode.equals("002"))
				{
					StringBuffer remarks = new StringBuffer();
					if (!StringUtil.isNullOrEmpty((Object)dataEntity.getIsHasTool()))
					{
						activity.tv_no_tools_tips.setVisibility(8);
						// A tool flag of "0" gives the without-tools text and shows the
						// missing-tools tip unless the order status is "0"; any other non-empty
						// flag gives the with-tools text.
						if (dataEntity.getIsHasTool().equals("0"))
						{
							if (!TextUtils.isEmpty(serviceName))
								remarks.append(String.format("没有%s工具", serviceName));
							else
								remarks.append(String.format("没有%s工具", dataEntity.getService()));
							if (!dataEntity.getOrderStatus().equals("0"))
								activity.tv_no_tools_tips.setVisibility(0);
						}
						else if (!TextUtils.isEmpty(serviceName))
						{
							remarks.append(String.format("有%s工具", serviceName));
						}
						else
						{
							remarks.append(String.format("有%s工具", dataEntity.getService()));
						}
					}
					// The medicine line is prefixed with a newline so that it sits under the tool
					// text.
					if (!StringUtil.isNullOrEmpty((Object)dataEntity.getIsHasMedicina()))
					{
						if (dataEntity.getIsHasMedicina().equals("0"))
							remarks.append("\n没有必备药品");
						else
							remarks.append("\n有必备药品");
					}
					activity.tv_user_remarks.setText(remarks.toString());
					// The remarks view is hidden when neither flag produced any text.
					activity.tv_user_remarks.setVisibility(!TextUtils.isEmpty(remarks.toString()) ? 0 : 8);
				}
				// The date row is filled only when both service times are non-empty; otherwise
				// tvUserDate keeps its previous state.
				if ((!TextUtils.isEmpty(detailData.getData().getServiceTimeStart())) && (!TextUtils.isEmpty(detailData.getData().getServiceTimeEnd())))
				{
					String serviceTimeStart = detailData.getData().getServiceTimeStart();
					String serviceTimeEnd = detailData.getData().getServiceTimeEnd();
					// Equal times are shown only if they contain a space; user part ids "001" and
					// "002" see the full value, and others see only the part before the first
					// space.
					if (serviceTimeStart.equals(serviceTimeEnd))
					{
						if (serviceTimeStart.contains(" "))
						{
							if ((!activity.userPartId.equals("001")) && (!activity.userPartId.equals("002")))
							{
								String[] startParts = serviceTimeStart.split(" ");
								activity.tvUserDate.setText(startParts[0]);
							}
							else
							{
								activity.tvUserDate.setText(serviceTimeStart);
							}
							activity.tvUserDate.setVisibility(0);
						}
					}
					else if (!serviceTimeStart.equals(serviceTimeEnd))
					{
						// On the same day, the last three characters of each time part are cut, so
						// "D 08:30:00" and "D 10:00:00" give "D 08:30--10:00". On different days
						// only the date parts are joined, as "D1--D2". If either value lacks a
						// space, nothing is set.
						String[] startParts = serviceTimeStart.split(" ");
						String[] endParts = serviceTimeEnd.split(" ");
						if ((startParts.length > 1) && (endParts.length > 1) && (startParts[0].equals(endParts[0])))
						{
							Object[] dateArgs = new Object[4];
							dateArgs[0] = startParts[0];
							dateArgs[1] = startParts[1].substring(0, -3 + startParts[1].length());
							dateArgs[2] = "--";
							dateArgs[3] = endParts[1].substring(0, -3 + endParts[1].length());
							activity.tvUserDate.setText(String.format("%s %s%s%s", dateArgs));
							activity.tvUserDate.setVisibility(0);
						}
						else if ((startParts.length > 1) && (endParts.length > 1) && (!startParts[0].equals(endParts[0])))
						{
							Object[] dateArgs = new Object[3];
							dateArgs[0] = startParts[0];
							dateArgs[1] = "--";
							dateArgs[2] = endParts[0];
							activity.tvUserDate.setText(String.format("%s%s%s", dateArgs));
							activity.tvUserDate.setVisibility(0);
						}
					}
				}
				// Positions 0 to 3 of the array match ll_voice children 0 to 3, and each listener
				// receives the whole array.
				String[] voices = { dataEntity.getVoice1(), dataEntity.getVoice2(), dataEntity.getVoice3(), dataEntity.getVoice4() };
				// durations of a minute or more are shown as "60"
				if (!TextUtils.isEmpty(dataEntity.getVoice1()))
				{
					activity.ll_voice.setVisibility(0);
					// A duration under 60 is shown as its Double value, so 12.0 appears as
					// "12.0'"; only a non-empty first voice makes the ll_voice container itself
					// visible.
					activity.voice_1_time.setText((activity.getAudioDuration(voices[0]) < 60.0 ? (Object)Double.valueOf(activity.getAudioDuration(voices[0])) : "60") + "'");
					activity.voice_1.setVisibility(0);
					activity.voice_1_time.setVisibility(0);
					activity.ll_voice.getChildAt(0).setVisibility(0);
					activity.ll_voice.getChildAt(0).setOnClickListener(new NurseMakeAppointmentDetailActivity$4$4(this, voices));
				}
				if (!TextUtils.isEmpty(dataEntity.getVoice2()))
				{
					activity.voice_2_time.setText((activity.getAudioDuration(voices[1]) < 60.0 ? (Object)Double.valueOf(activity.getAudioDuration(voices[1])) : "60") + "'");
					activity.voice_2.setVisibility(0);
					activity.voice_2_time.setVisibility(0);
					activity.ll_voice.getChildAt(1).setVisibility(0);
					activity.ll_voice.getChildAt(1).setOnClickListener(new NurseMakeAppointmentDetailActivity$4$5(this, voices));
				}
				if (!TextUtils.isEmpty(dataEntity.getVoice3()))
				{
					activity.voice_3_time.setText((activity.getAudioDuration(voices[2]) < 60.0 ? (Object)Double.valueOf(activity.getAudioDuration(voices[2])) : "60") + "'");
					activity.voice_3.setVisibility(0);
					activity.voice_3_time.setVisibility(0);
					activity.ll_voice.getChildAt(2).setVisibility(0);
					activity.ll_voice.getChildAt(2).setOnClickListener(new NurseMakeAppointmentDetailActivity$4$6(this, voices));
				}
				if (!TextUtils.isEmpty(dataEntity.getVoice4()))
				{
					activity.voice_4_time.setText((activity.getAudioDuration(voices[3]) < 60.0 ? (Object)Double.valueOf(activity.getAudioDuration(voices[3])) : "60") + "'");
					activity.voice_4.setVisibility(0);
					activity.voice_4_time.setVisibility(0);
					activity.ll_voice.getChildAt(3).setVisibility(0);
					activity.ll_voice.getChildAt(3).setOnClickListener(new NurseMakeAppointmentDetailActivity$4$7(this, voices));
				}
				// Action buttons are offered only for status "0": order type "0" shows both
				// tv_user_chat and tv_hulue, types "1" and "2" show only tv_user_chat with a
				// different label and listener, and other types leave both unchanged.
				if ("0".equals(dataEntity.getOrderStatus()))
				{
					if ("0".equals(dataEntity.getOrderType()))
					{
						activity.tv_user_chat.setVisibility(0);
						activity.tv_hulue.setVisibility(0);
						activity.tv_user_chat.setText("接单");
						activity.tv_user_chat.setOnClickListener(new NurseMakeAppointmentDetailActivity$4$8(this, dataEntity));
						activity.tv_hulue.setOnClickListener(new NurseMakeAppointmentDetailActivity$4$9(this, dataEntity));
					}
					else if (("1".equals(dataEntity.getOrderType())) || ("2".equals(dataEntity.getOrderType())))
					{
						activity.tv_user_chat.setVisibility(0);
						activity.tv_hulue.setVisibility(8);
						activity.tv_user_chat.setText("抢约");
						activity.tv_user_chat.setOnClickListener(new NurseMakeAppointmentDetailActivity$4$10(this, dataEntity));
					}
				}
				else
				{
					activity.tv_user_chat.setVisibility(8);
					activity.tv_hulue.setVisibility(8);
				}
				// Role type "002" shows the user status row, plus the insurance row when insurance
				// status is "0" or "1"; other role types hide both rows.
				if ("002".equals(dataEntity.getRoleType()))
				{
					activity.ll_user_status.setVisibility(0);
					if ("0".equals(dataEntity.getInsuranceStatus1()))
						activity.ll_order_insurance.setVisibility(0);
					else if ("1".equals(dataEntity.getInsuranceStatus1()))
						activity.ll_order_insurance.setVisibility(0);
					else
						activity.ll_order_insurance.setVisibility(8);
				}
				else
				{
					activity.ll_user_status.setVisibility(8);
					activity.ll_order_insurance.setVisibility(8);
				}
			}
			// Reached for any success code, whether or not data was present.
			activity.closeDialog();
		}
		else
		{
			// On a non-success code, the server message is shown, and refreshComplete is repeated
			// here even though it already ran above.
			activity.showToast(detailData.getMessage());
			activity.mPtrFrameLayout.refreshComplete();
			activity.closeDialog();
		}
	}
}
