/*
 * Reports whether a timestamp in the format yyyy-MM-dd HH:mm:ss, read in the device's default time
 * zone, lies strictly after the current moment. Text that cannot be parsed is printed and gives
 * false.
 */
package com.sylevo.cp365.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 判断是否为未来时间
	 * 
	 * @param futureTime
	 * @return
	 */
	public static boolean isFutureTime(String futureTime) {
		boolean flag = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// 获取当前毫秒数
		long currentDate = System.currentTimeMillis();
		try {
			Date date = sdf.parse(futureTime);
			// 获取设置日期毫秒数
			long futureTimeMillis = date.getTime();
			// A time equal to the current millisecond gives false, because the difference must be
			// above zero.
			if ((futureTimeMillis - currentDate) > 0) {
				flag = true;
			} else {
				flag = false;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return flag;
	}
}
