package com.sylevo.cp365.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class CaiboContract {
	public final static String AUTHORITY = "com.sylevo.o2o.hulianwangyy_guizhou.provider.sqlite.provider";
	public final static Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
	
	public interface AccountColumns extends BaseColumns{
		String USER_ID = "user_id";
		String NICK_NAME = "nick_name";
		String USER_NAME = "user_name";
		String USER_MOBILE = "userMobile";
		String TYPE = "userType";
		String USER_ACCOUNT_STATUS = "userAccountStatus";
		String HOSPITAL_NAME = "hospitalName";
		String FIRST_DEPT_CODE = "firstDepartmentId";
		String SECOND_DEPT_CODE = "secondDepartmentId";
		String FIRST_DEPT_TEXT = "firstDepartmentName";
		String SECOND_DEPT_TEXT = "secondDepartmentName";
		String HOSPITAL = "hospital";
		String OVERALL_HEAD_IMG = "overallHeadImg";
		String PROFESSION_NAME = "professionName";
		String ROLE_PROFESSION_CODE = "roleProfessionCode";
		String USER_PART_ID = "userPartId";
		String DEPARTMENTS_ID = "departmentsId";
		String SKILL_SYMPTOM = "skilledSymptom";
		String USER_STATUS = "userStatus";
		String ID_CARD_NO = "userIdCardNo";
		String TRUE_NAME = "true_name";
	}
	
	public static class Accounts implements AccountColumns{
		public static final Uri CONTENT_URI = CaiboContract.CONTENT_URI.buildUpon().appendPath("accounts").build();
		
		public static String getAccountId(Uri uri){
			return uri.getPathSegments().get(1);
		}
		
		/**
		 * The id becomes one encoded path segment, so passing the result to getAccountId gives the
		 * same id back.
		 */
		public static Uri buildUri(String id){
			return Accounts.CONTENT_URI.buildUpon().appendPath(id).build();
		}
	}
}
