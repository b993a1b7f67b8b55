package com.sylevo.cp365.caipiaodata;

/**
 * Plain record of one operation; the numeric codes are kept as strings.
 */
public class MyLoveInfoData {
	public String operationTime;
	public String resume;
	public String handletype;//0 活动赠送
							//1 兑换扣除
							//2查询扣除
							//3 分享获取
							//4 充值获取

	public String getlovenum;//-1 (总标记 ，把操作原因标记为 分享或者充值)
	public String exchangelovenum;//-1 (把handletype 操作原因标记为 兑换或查询记录)

}
