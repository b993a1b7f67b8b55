/*
 * Holds the reply to a request for the users who follow the doctor: a code and a data object with
 * the user list. No code here assigns any field, so each getter returns null until the object is
 * filled from the reply. Age, like every other value, is kept as a String.
 */
package com.sylevo.cp365.caibodata;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import java.util.List;

/**
 * Reply of AppClient.getAttentionMeList: the patients who follow the doctor.
 */
public class AttentionMeData {
    /**
     * The reply's status code, as text.
     */
    private String code;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<UsersEntity> users;

        public List<UsersEntity> getUsers() {
            return users;
        }

        /**
         * Indexed by the user's real name (pinyin letter from getBaseIndexTag()).
         */
        public static class UsersEntity extends BaseIndexPinyinBean {
            private String userRealName;
            private String userSex;
            private String userAge;
            private String userHeadPicUrl;

            /**
             * The index base class works from the text getTarget returns, so the user's real name
             * decides both the sorting and the index letter.
             */
            @Override
            public String getTarget() {
                return userRealName;
            }

            public String getUserRealName() {
                return userRealName;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getUserAge() {
                return userAge;
            }

            public String getUserHeadPicUrl() {
                return userHeadPicUrl;
            }
        }
    }
}
