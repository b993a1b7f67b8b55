/*
 * Maps a numeric bank code to that bank's customer-service phone number, returned as a display
 * string.
 */
package com.sylevo.cp365.caipiaodata;

public class BankPhone
{
	String phonenumber;
	/**
	 * Looks the code up in a fixed switch. Any code without a case, including zero and negatives,
	 * falls to default and returns an empty string rather than null, so an empty result means an
	 * unknown code. Numbers mix short hotlines and dashed long-distance forms.
	 */
	public static String GetBankPhone(int bankcode)
	{
       String bankphone="";
       switch (bankcode) {
		case 102:  // 工商银行
			bankphone="95588";
			break;
		case 103:  // 农业银行
			bankphone="95599";
			break;
		case 104:  // 中国银行
			bankphone="95566";
			break;
		case 105:  // 建设银行
			bankphone="95533";
			break;
		case 201:
			bankphone="86-10-68306688";
			break;
		case 202:
			bankphone="010-83579988";
			break;
		case 301: //交通银行
			bankphone="95559";
			break;
		case 302: //中信银行
			bankphone="95558";
			break;
		case 303: //光大银行
			bankphone="95595";
			break;
		case 304: //华夏银行
			bankphone="95577";
			break;
		case 305: //民生银行
			bankphone="95568";
			break;
		case 306: //广发银行
			bankphone="400-830-8003";
			break;
		case 307: //平安银行
			bankphone="95501";
			break;
		case 308: //招商银行
			bankphone="95555";
			break;
		case 309: //兴业银行
			bankphone="95561";
			break;
		case 310: //浦发银行
			bankphone="95528";
			break;
		case 403: //邮政储蓄银行
			bankphone="95580";
			break;
		default:
			break;
		}
		return bankphone;
	}
}
